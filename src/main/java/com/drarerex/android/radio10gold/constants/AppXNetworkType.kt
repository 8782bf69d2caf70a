package com.drarerex.android.radio10gold.constants

/**
 * The kind of connection the device has, as logged by the no-internet screen.
 */
enum class AppXNetworkType {
    WIFI,
    MOBILE,
    NO_NETWORK
}
