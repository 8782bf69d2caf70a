package com.drarerex.android.appx_connect.utils

/**
 * Used for listening to the system volume changes.
 */
internal fun interface VolumeChangeListener {
    /**
     * Gets triggered from the [VolumeObserver]
     */
    fun onVolumeChanged(newVolume: Int, oldVolume: Int)
}
