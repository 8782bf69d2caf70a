/*
 * Progress event kinds, each carrying its lowercase string value.
 */
package com.drarerex.android.repositories

enum class AppXProgressEventType(val value: String) {
    HEARTBEAT("heartbeat"),
    START("start"),
    STOP("stop")
}
