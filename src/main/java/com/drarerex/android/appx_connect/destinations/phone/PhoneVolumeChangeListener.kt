package com.drarerex.android.appx_connect.destinations.phone

internal class PhoneVolumeChangeListener(private val device: PhoneDevice) : com.drarerex.android.appx_connect.utils.VolumeChangeListener {
    override fun onVolumeChanged(newVolume: Int, oldVolume: Int) {
        device.apply {
            stateListener?.onStopped()
            // Only a change from zero to above zero restarts playback. Any other change just
            // reports stopped.
            if (oldVolume == 0 && newVolume > 0) {
                play()
            }
        }
    }
}
