package com.drarerex.android.radio10gold.view.adapters.connecteddevices

import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.appx_connect.AppXConnectDevice
import com.drarerex.android.radio10gold.databinding.IconLabelBinding

/**
 * One device of the connected-devices list: the cast icon and the device's name. A tap goes to
 * controller.
 */
class ConnectedDevicesViewHolder(
    val binding: IconLabelBinding,
    val controller: ConnectedDevicesItemListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(device: AppXConnectDevice) {
        binding.tvConnectedDevices.text = device.deviceName
    }
}
