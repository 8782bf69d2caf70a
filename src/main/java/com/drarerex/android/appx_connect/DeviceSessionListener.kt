package com.drarerex.android.appx_connect

/**
 * Given to discovery: hears each device that discovery adds, and each device's volume changes
 * through onVolumeChanged().
 */
interface DeviceSessionListener {
    fun onDeviceAdded(device: AppXConnectDevice)

    fun onVolumeChanged()

    fun getDeviceName(): String?
}
