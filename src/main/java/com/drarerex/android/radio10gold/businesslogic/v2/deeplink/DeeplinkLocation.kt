package com.drarerex.android.radio10gold.businesslogic.v2.deeplink

/**
 * value is the path segment as written in the link.
 */
enum class DeeplinkLocation(val value: String) {
    PODCASTS("podcasts")
}
