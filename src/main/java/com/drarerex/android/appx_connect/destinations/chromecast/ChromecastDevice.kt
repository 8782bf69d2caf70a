// Stand-in for a Chromecast receiver (no casting protocol, no audio): see ReceiverDevice.
package com.drarerex.android.appx_connect.destinations.chromecast

import com.drarerex.android.appx_connect.AppXConnectDeviceType
import com.drarerex.android.appx_connect.destinations.ReceiverDevice

class ChromecastDevice(name: String) : ReceiverDevice(name, "chromecast") {
    override fun getType(): AppXConnectDeviceType = AppXConnectDeviceType.CHROMECAST
}
