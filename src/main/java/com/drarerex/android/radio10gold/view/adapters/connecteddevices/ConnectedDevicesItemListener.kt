package com.drarerex.android.radio10gold.view.adapters.connecteddevices

import com.drarerex.android.appx_connect.AppXConnectDevice

/**
 * Told which device the user picked in the connected-devices list.
 */
interface ConnectedDevicesItemListener {
    fun onDeviceSelected(device: AppXConnectDevice)
}
