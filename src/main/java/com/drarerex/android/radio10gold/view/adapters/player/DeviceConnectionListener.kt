/*
 * Passes device connections on to the player adapter so it can update one connect button, handing
 * it the connected device's type together with the button given at construction.
 */
package com.drarerex.android.radio10gold.view.adapters.player

import com.drarerex.android.appx_connect.AppXConnectDevice
import com.drarerex.android.appx_connect.AppXConnectDeviceType
import com.drarerex.android.appx_connect.DeviceListener
import com.drarerex.android.radio10gold.view.ui.customviews.AppXButton

class DeviceConnectionListener(
    val parentAdapter: PlayerAdapter2,
    val connectButton: AppXButton
) : DeviceListener {

    /**
     * Found, lost and updated events are ignored, so the button changes only when a device
     * connects.
     */
    override fun onDeviceFound(device: AppXConnectDevice) = Unit

    override fun onDeviceLost(device: AppXConnectDevice) = Unit

    override fun onDeviceConnected(device: AppXConnectDevice) {
        val deviceType: AppXConnectDeviceType = device.type
        parentAdapter.updateButtonForDevice(
            deviceType, connectButton
        )
    }

    override fun onDeviceUpdated(device: AppXConnectDevice) = Unit

}
