package com.drarerex.android.appx_connect.utils

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings

/**
 Observes the system settings' changes for notifying when the music stream volume changes.

 @param context The context from which the observer is being started.
 @param listener The [VolumeChangeListener]. It notifies when the system volume changes.
 */
internal class VolumeObserver(
    private val context: Context,
    private val listener: VolumeChangeListener
) : ContentObserver(Handler(Looper.getMainLooper())) {
    private val audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Seeded at construction, so the first onChange compares against the volume at that moment.
     */
    private var lastVolume: Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    init {
        // Registering with descendants set to true means any system setting change calls onChange,
        // not only volume changes.
        context.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            this
        )
    }

    /**
     * Stops observing; no volume change is reported after this.
     */
    fun disable() {
        context.contentResolver.unregisterContentObserver(this)
    }

    override fun onChange(selfChange: Boolean) {
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Drops unrelated setting changes. The listener gets the new and old values before
        // lastVolume is updated.
        if (currentVolume != lastVolume) {
            listener.onVolumeChanged(currentVolume, lastVolume)
            lastVolume = currentVolume
        }
    }
}
