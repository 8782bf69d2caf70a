package com.drarerex.android.appx_connect

/**
 * The playback states a device reports to the playback listeners.
 */
enum class AppXConnectPlayState {
    IDLE,
    LOADING,
    PLAYING,
    PAUSED,
    STOPPED,
    COMPLETED,
    ERROR
}
