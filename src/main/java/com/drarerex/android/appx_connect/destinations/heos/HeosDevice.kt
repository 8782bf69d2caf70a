// Stand-in for a HEOS speaker (no HEOS protocol, no audio): see ReceiverDevice.
package com.drarerex.android.appx_connect.destinations.heos

import com.drarerex.android.appx_connect.AppXConnectDeviceType
import com.drarerex.android.appx_connect.destinations.ReceiverDevice

class HeosDevice(name: String) : ReceiverDevice(name, "heos") {
    override fun getType(): AppXConnectDeviceType = AppXConnectDeviceType.HEOS
}
