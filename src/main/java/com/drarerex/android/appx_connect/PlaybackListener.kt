package com.drarerex.android.appx_connect

import com.drarerex.android.appx_connect.model.AppXConnectError

/**
 * Hears the playback of the current device. The slug is the slug of the track it plays.
 */
interface PlaybackListener {
    fun onPlayStateChanged(playbackState: AppXConnectPlayState, slug: String?, error: AppXConnectError?)

    /**
     * The position is in seconds.
     */
    fun onPositionChanged(position: Int, slug: String?)

    /**
     * The device finished its track and is ready to load the next one.
     */
    fun onLoading()

    fun onStopped()
}
