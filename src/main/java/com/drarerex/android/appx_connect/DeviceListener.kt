package com.drarerex.android.appx_connect

/**
 * Hears the devices as the player switches between them: found while it connects to one, connected,
 * lost while it leaves one, and updated once that one is disconnected.
 */
interface DeviceListener {
    fun onDeviceFound(device: AppXConnectDevice)

    fun onDeviceConnected(device: AppXConnectDevice)

    fun onDeviceLost(device: AppXConnectDevice)

    fun onDeviceUpdated(device: AppXConnectDevice)
}
