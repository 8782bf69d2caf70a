package com.drarerex.android.appx_connect

/**
 * The kinds of device that AppX Connect can play on: this handset or a cast receiver.
 */
enum class AppXConnectDeviceType {
    PHONE,
    CHROMECAST,
    HEOS
}
