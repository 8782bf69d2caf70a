/*
 * Shows a list of devices in a RecyclerView, where each row is an inflated IconLabelBinding
 * showing one device's name, and a tap on a row reports that device to the listener given to the
 * adapter.
 */
package com.drarerex.android.radio10gold.view.adapters.connecteddevices

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.appx_connect.AppXConnectDevice
import com.drarerex.android.radio10gold.databinding.IconLabelBinding

/**
 * The devices that discovery found. devices is the manager's own list, so a refresh shows the
 * devices found since.
 */
class ConnectedDevicesAdapter(
    private val context: Context,
    val devices: List<AppXConnectDevice>,
    private val listener: ConnectedDevicesItemListener
) : RecyclerView.Adapter<ConnectedDevicesViewHolder>() {

    override fun getItemCount() = devices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectedDevicesViewHolder {
        val binding = IconLabelBinding.inflate(LayoutInflater.from(context), parent, false)
        return ConnectedDevicesViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: ConnectedDevicesViewHolder, position: Int) {
        holder.bind(devices[position])
        // The click handler is set again on every bind and replaces the one a recycled row had
        // before. It reaches the listener through holder.controller, which is the same listener
        // the adapter passed in onCreateViewHolder.
        holder.itemView.setOnClickListener { holder.controller.onDeviceSelected(devices[position]) }
    }
}
