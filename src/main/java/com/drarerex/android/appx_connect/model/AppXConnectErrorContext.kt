package com.drarerex.android.appx_connect.model

/**
 * Helper class to help disseminate where the error code came from within AppX Connect.
 */
enum class AppXConnectErrorContext(val stringValue: String) {
    /**
     * Each entry tags an error with the player that raised it.
     */
    PLAYER_TRITON("player-triton"),
    PLAYER_CHROMECAST("player-chromecast"),
    PLAYER_HEOS("player-heos")
}
