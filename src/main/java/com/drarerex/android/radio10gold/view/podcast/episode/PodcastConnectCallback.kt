/*
 * Device listener for the episode page: a connected device's type is passed to the fragment to
 * show the watch-episode button, while found, updated and lost events are ignored.
 */
package com.drarerex.android.radio10gold.view.podcast.episode

import com.drarerex.android.appx_connect.AppXConnectDevice
import com.drarerex.android.appx_connect.DeviceListener

data class PodcastConnectCallback(val fragment: PodcastEpisodePageFragment): DeviceListener {
    override fun onDeviceConnected(device: AppXConnectDevice) {
        fragment.showWatchEpisodeButton(device.type)
    }

    override fun onDeviceUpdated(device: AppXConnectDevice) { }

    override fun onDeviceFound(device: AppXConnectDevice) { }

    override fun onDeviceLost(device: AppXConnectDevice) { }
}
