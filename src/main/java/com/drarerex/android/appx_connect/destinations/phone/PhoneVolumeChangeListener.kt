package com.drarerex.android.appx_connect.destinations.phone

internal class PhoneVolumeChangeListener(private val device: PhoneDevice) : com.drarerex.android.appx_connect.utils.VolumeChangeListener {
    override fun onVolumeChanged(newVolume: Int, oldVolume: Int) {
        device.apply {
            stateListener?.onVolumeChanged()
            // Every change is reported; only a change from zero to above zero also restarts
            // playback.
            if (oldVolume == 0 && newVolume > 0) {
                play()
            }
        }
    }
}
