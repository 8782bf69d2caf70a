/*
 * Query parameter names a deeplink may carry, each held in value.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.deeplink

enum class DeeplinkQueryParameters(val value: String) {
    STATION("station"),
    PLAY("play"),
    EXPANDED_PLAYER("expandedplayer"),
    PODCAST("podcast")
}
