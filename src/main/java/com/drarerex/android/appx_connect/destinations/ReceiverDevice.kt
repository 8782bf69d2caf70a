// Stand-in for a cast receiver on the network (no casting protocol, no audio): it keeps the state it is told and reports it.
package com.drarerex.android.appx_connect.destinations

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.drarerex.android.appx_connect.AppXConnectDevice
import com.drarerex.android.appx_connect.AppXConnectDeviceType
import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.appx_connect.AppXConnectTrack
import com.drarerex.android.appx_connect.destinations.chromecast.ChromecastDevice
import com.drarerex.android.appx_connect.destinations.heos.HeosDevice
import com.drarerex.android.radio538.R

/**
 * A receiver connects and starts playing one turn of the main thread after it is told to, and then
 * reports its position every second while the track has positionEnabled.
 */
abstract class ReceiverDevice(name: String, kind: String) : AppXConnectDevice() {

    /**
     * The start and the once-a-second ticker both run on this main-looper handler, and halt()
     * removes both, so a start still queued cannot report PLAYING after a pause, stop or new load.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var track: AppXConnectTrack? = null
    private var state = AppXConnectPlayState.IDLE
    private var volume = MAX_VOLUME / 2
    /**
     * positionMs holds the position saved when playback last halted; playingSince is the
     * elapsedRealtime at which the current run began, or -1 while not playing.
     */
    private var positionMs = 0L
    private var playingSince = -1L

    private val started = Runnable {
        playingSince = SystemClock.elapsedRealtime()
        report(AppXConnectPlayState.PLAYING)
        handler.post(ticker)
    }

    /**
     * Posts itself again only while PLAYING with positionEnabled, so a pause or a live track ends
     * the loop; with a resume position of 30, it reports 30 at once and 31 a second later.
     */
    private val ticker: Runnable = object : Runnable {
        override fun run() {
            if (state == AppXConnectPlayState.PLAYING && positionEnabled) {
                notifyPosition(getPlaybackPosition())
                handler.postDelayed(this, 1000)
            }
        }
    }

    init {
        // A Chromecast named Kitchen gets the id "chromecast:Kitchen", and the manager compares
        // these ids to skip receivers it already holds.
        deviceId = "$kind:$name"
        deviceName = name
        address = name
    }

    private fun report(newState: AppXConnectPlayState) {
        state = newState
        notifyStateChanged(newState, null)
    }

    private fun halt() {
        handler.removeCallbacks(started)
        handler.removeCallbacks(ticker)
        // Adds the time played to positionMs before playingSince is cleared, so a paused position
        // stays where it was.
        positionMs = positionMillis()
        playingSince = -1
    }

    override fun connect() {
        handler.post { deviceListener?.onDeviceConnected(this) }
    }

    override fun disconnect() {
        halt()
        state = AppXConnectPlayState.IDLE
        deviceListener?.onDeviceUpdated(this)
    }

    override fun load(track: AppXConnectTrack) {
        halt()
        this.track = track
        positionEnabled = track.positionEnabled
        // The resume position is in seconds and becomes milliseconds here, so 90 gives 90000; a
        // live track has no resumeInfo and starts at 0.
        positionMs = (track.resumeInfo?.position ?: 0) * 1000L
        state = AppXConnectPlayState.IDLE
    }

    override fun play() {
        // Ignored with no track, or while already starting or playing, so a repeated play() does
        // not post a second start.
        if (track == null || state == AppXConnectPlayState.PLAYING || state == AppXConnectPlayState.LOADING) return
        report(AppXConnectPlayState.LOADING)
        handler.post(started)
    }

    override fun pause() {
        if (state == AppXConnectPlayState.PLAYING || state == AppXConnectPlayState.LOADING) {
            halt()
            report(AppXConnectPlayState.PAUSED)
        }
    }

    override fun stop() {
        if (state != AppXConnectPlayState.IDLE && state != AppXConnectPlayState.STOPPED) {
            halt()
            positionMs = 0
            report(AppXConnectPlayState.STOPPED)
        }
    }

    override fun getVolumeLevel(): Int = volume

    override fun getMaxVolumeLevel(): Int = MAX_VOLUME

    override fun setVolumeLevel(volume: Int) {
        // Clamped, so 150 becomes 100 and -5 becomes 0; the discovery listener is told even when
        // the value did not change.
        this.volume = volume.coerceIn(0, MAX_VOLUME)
        stateListener?.onVolumeChanged()
    }

    /**
     * While playing, adds the time since playingSince: 30000 ms saved plus 2500 ms running gives
     * 32500, reported as 32 s.
     */
    private fun positionMillis(): Long =
        positionMs + if (playingSince < 0) 0 else SystemClock.elapsedRealtime() - playingSince

    override fun getPlaybackPosition(): Int = (positionMillis() / 1000).toInt()

    override fun seekTo(seconds: Int) {
        positionMs = seconds.coerceAtLeast(0) * 1000L
        // Resetting playingSince while playing keeps the time played before the seek out of the
        // new position.
        if (playingSince >= 0) playingSince = SystemClock.elapsedRealtime()
    }

    override fun getDuration(): Int? = track?.metadata?.duration

    companion object {
        const val MAX_VOLUME = 100

        /**
         * The receivers of a kind that the network offers: here those named in the app's resources.
         */
        @JvmStatic
        fun discover(context: Context, type: AppXConnectDeviceType): List<AppXConnectDevice> = when (type) {
            AppXConnectDeviceType.CHROMECAST ->
                context.resources.getStringArray(R.array.connect_chromecast_receivers).map { ChromecastDevice(it) }
            AppXConnectDeviceType.HEOS ->
                context.resources.getStringArray(R.array.connect_heos_receivers).map { HeosDevice(it) }
            // Discovery never returns the phone; the manager creates it itself.
            AppXConnectDeviceType.PHONE -> emptyList()
        }
    }
}
