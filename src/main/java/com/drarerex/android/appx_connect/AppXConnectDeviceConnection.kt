package com.drarerex.android.appx_connect

/**
 * The steps a device goes through while the player switches to it or away from it.
 */
enum class AppXConnectDeviceConnection {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED
}
