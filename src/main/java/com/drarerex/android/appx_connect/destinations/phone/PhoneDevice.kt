/*
 * Plays a track on this handset by building a TritonPlayer in load() and turning the player's
 * state callbacks into AppXConnectPlayState notifications in onStateChanged(). While the player
 * reports PLAYING, a one-second Timer running ProgressTimerTask reports position changes, and
 * errors 211, 217 and 408 start a RetryTimerTask instead of being reported. When a resume position
 * arrives for the same track id as the previous load, it is kept until the next PLAYING callback
 * and then applied through seekTo(). Volume is read and set on the music stream through
 * AudioManager, and play, pause, stop and seek do nothing until load() has created a player.
 */
package com.drarerex.android.appx_connect.destinations.phone

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.util.Log
import com.drarerex.android.appx_connect.AppXConnectDevice
import com.drarerex.android.appx_connect.AppXConnectDeviceType
import com.drarerex.android.appx_connect.AppXConnectLogger
import com.drarerex.android.appx_connect.AppXConnectManager
import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.appx_connect.AppXConnectTrack
import com.drarerex.android.appx_connect.model.AppXConnectError
import com.drarerex.android.appx_connect.model.AppXConnectErrorContext
import com.drarerex.android.appx_connect.utils.VolumeObserver
import com.drarerex.android.appx_connect.utils.isPlayerError
import com.tritondigital.player.MediaPlayer
import com.tritondigital.player.TritonPlayer
import com.tritondigital.util.AuthUtil
import java.util.Timer
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

/**
 * Plays tracks on this handset through the TritonPlayer and receives its state callbacks in
 * onStateChanged().
 */
class PhoneDevice(private val context: Context, internal val mainCoroutine: CoroutineScope) : AppXConnectDevice(), MediaPlayer.OnStateChangedListener {

    /**
     * This block comes before the property initializers, so it runs first; each instance gets a
     * new random deviceId, and the name and address are fixed strings.
     */
    init {
        deviceId = UUID.randomUUID().toString()
        deviceName = "Deze telefoon"
        address = "Deze telefoon"
    }

    /**
     * The listener holds this device; disconnect() disables the observer.
     */
    private val volumeObserver = VolumeObserver(context, PhoneVolumeChangeListener(this))
    private var progressTimer: Timer? = null
    private var retryTimer: Timer? = null
    private var player: TritonPlayer? = null

    /**
     * Track id from the previous load(), compared with the next track's id to decide whether its
     * resume position applies.
     */
    private var stationId: String? = null
    /**
     * Set by load() and consumed, together with pendingSeekSeconds, by the next PLAYING callback.
     */
    private var seekPending: Boolean = false
    private var pendingSeekSeconds: Int? = null
    /**
     * Position in seconds last sent by ProgressTimerTask; it is internal so that the task can read
     * and write it.
     */
    internal var lastPosition: Int? = null

    /**
     * A null state sends no notification, and error reaches listeners only together with a
     * non-null state.
     */
    override fun onStateChanged(mediaPlayer: MediaPlayer?, newState: Int) {
        var error: AppXConnectError? = null
        val state = when (newState) {

            MediaPlayer.STATE_PLAYING -> {
                // Cancelling first means a repeated STATE_PLAYING never leaves two tickers running.
                progressTimer?.cancel()
                if (positionEnabled) {
                    progressTimer = Timer().apply {
                        this.scheduleAtFixedRate(ProgressTimerTask(this@PhoneDevice), 0, 1000)
                    }
                }
                AppXConnectPlayState.PLAYING
            }

            MediaPlayer.STATE_COMPLETED -> {
                progressTimer?.cancel()
                AppXConnectPlayState.COMPLETED
            }

            // Released gives no state, so listeners hear nothing for it.
            MediaPlayer.STATE_RELEASED -> {
                progressTimer?.cancel()
                null
            }

            MediaPlayer.STATE_STOPPED -> {
                progressTimer?.cancel()
                AppXConnectPlayState.STOPPED
            }

            // The ticker keeps running here, but ProgressTimerTask notifies only when the position
            // changes.
            MediaPlayer.STATE_PAUSED -> {
                AppXConnectPlayState.PAUSED
            }

            MediaPlayer.STATE_CONNECTING -> {
                AppXConnectPlayState.LOADING
            }

            else -> {
                // An error is built only when isPlayerError accepts the player's lastErrorCode. Otherwise
                // nothing is reported.
                if (mediaPlayer != null && isPlayerError(mediaPlayer.lastErrorCode)) {
                    // Carries the raw code, the player's debug text for it and the Triton player
                    // context.
                    error = AppXConnectError(
                        code = mediaPlayer.lastErrorCode,
                        message = MediaPlayer.debugErrorToStr(mediaPlayer.lastErrorCode),
                        context = AppXConnectErrorContext.PLAYER_TRITON
                    )
                    if (AppXConnectLogger.isLoggingEnabled) {
                        Log.println(Log.ERROR, "AppXConnect", "AppXConnect: " + "ERROR | Code: " + mediaPlayer.lastErrorCode)
                    }
                    when(mediaPlayer.lastErrorCode) {
                        211, 217, 408 -> { // Retry these errors after a delay instead of reporting them
                            if (AppXConnectLogger.isLoggingEnabled) {
                                Log.println(Log.ERROR, "AppXConnect", "AppXConnect: retry playing in phone device")
                            }
                            // Each retry replaces the previous retry Timer and calls play() again after 4000 ms.
                            // Nothing here limits how many retries happen.
                            retryTimer?.cancel()
                            retryTimer = Timer().apply {
                                schedule(RetryTimerTask(this@PhoneDevice), 4000)
                            }
                            // For these codes error stays set, but the null state means neither
                            // state nor error is sent.
                            null
                        }
                        else -> AppXConnectPlayState.ERROR
                    }
                } else null
            }
        }
        state?.let {
            notifyStateChanged(
                it,
                error
            )
        }
        // This runs after PLAYING has been notified. For example, loading the same id again with a
        // resume position of 90 sets pendingSeekSeconds to 90, and here seekTo(90) sends 90000 ms
        // to the player. Both pending fields are cleared even when no seek happens.
        if (state == AppXConnectPlayState.PLAYING && seekPending && positionEnabled) {
            pendingSeekSeconds?.let {
                // seekTo takes seconds and hands the player milliseconds.
                seekTo(it)
            }
            pendingSeekSeconds = null
            seekPending = false
        }
    }

    /**
     * Only reports the connection; no player exists until load() is called.
     */
    override fun connect() {
        deviceListener?.onDeviceConnected(this)
    }

    override fun disconnect() {
        // The listener was set to this device in load(). It is cleared before the player is released.
        progressTimer?.cancel()
        progressTimer = null
        player?.setOnStateChangedListener(null)
        player?.release()
        player = null
        volumeObserver.disable()
        deviceListener?.onDeviceUpdated(this)
    }

    /**
     * Reads the same stream that setVolumeLevel() writes, so both use the same scale from 0 to
     * getMaxVolumeLevel().
     */
    override fun getVolumeLevel(): Int? {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    override fun getMaxVolumeLevel(): Int {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    override fun getType(): AppXConnectDeviceType {
        return AppXConnectDeviceType.PHONE
    }

    override fun pause() {
        player?.pause()
    }

    override fun play() {
        player?.play()
    }

    /**
     * The old player's listener is detached before it is released, so its final callbacks never
     * reach onStateChanged().
     */
    override fun load(track: AppXConnectTrack) {
        player?.setOnStateChangedListener(null)
        player?.release()
        positionEnabled = track.positionEnabled
        // A resume position arms a seek only for the same track id and a position above zero; a
        // different id disarms it, and a missing resume position leaves both pending fields as
        // they were.
        track.resumeInfo?.position?.let { sec ->
            if (stationId == track.id) {
                if (sec > 0) {
                    seekPending = true
                    pendingSeekSeconds = sec
                }
            } else{
                seekPending = false
            }
        }
        // This is updated after the comparison above, so that comparison sees the previous track's
        // id.
        stationId = track.id
        var stream = track.streamUrl
        // When authentication is on, the authenticated URL is used if present; otherwise streamUrl
        // is kept.
        if (track.useAuthentication)
            stream = track.authenticatedStreamUrl ?: stream
        val params = Bundle()
        // A full http or https URL is passed as is; any other value is treated as a station and
        // gets broadcaster, token and targeting parameters from the Triton settings.
        if (stream.startsWith("http://") || stream.startsWith("https://"))
            params.putString("stream_url", stream)
        else {
            AppXConnectManager.getTritonSettings().let { settings ->
                settings.broadcasterName?.let {
                    params.putString("station_broadcaster", it)
                }
                if (track.useAuthentication)
                    // A JWT is built only when both tokenKey and tokenID are set; otherwise the
                    // token is an empty string.
                    params.putString(
                        "auth_token",
                        settings.tokenKey?.let { key ->
                            AppXConnectManager.getTritonSettings().tokenID?.let { id ->
                                AuthUtil.createJwtToken(
                                    key,
                                    id,
                                    true,
                                    "",
                                    emptyMap()
                                )
                            }
                        } ?: ""
                    )
                // The same string serves as both station name and mount.
                params.putString("station_name", stream)
                params.putString("station_mount", stream)
                // gdpr is always set, and dist, ttag and gdpr_consent are added only when the
                // settings have them.
                val targetParams = HashMap<String, String>().apply {
                    put("gdpr", "1")
                    settings.distKey?.let { key ->
                        put("dist", key)
                    }
                    settings.ttag?.let { ttag ->
                        put("ttag", ttag)
                    }
                    settings.consentString?.let { s ->
                        put("gdpr_consent", s)
                    }
                }
                // HashMap is Serializable, which putSerializable needs.
                params.putSerializable("targeting_params", targetParams)
            }
        }
        // The new player reports its state changes to onStateChanged().
        player = TritonPlayer(context, params).also {
            it.setOnStateChangedListener(this)
        }
    }

    override fun getDuration(): Int? {
        // Converts the player's milliseconds to whole seconds by integer division, so 90500 gives
        // 90; returns null when there is no player.
        return player?.let { it.duration / 1000 }
    }

    override fun getPlaybackPosition(): Int? {
        // Uses the same millisecond to second truncation as getDuration(); ProgressTimerTask
        // compares these values with lastPosition.
        return player?.let { it.position / 1000 }
    }

    override fun setVolumeLevel(volume: Int) {
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).apply {
            // Sets the music stream volume to volume with no flags. A SecurityException is logged
            // instead of thrown.
            try {
                setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
            } catch (e: SecurityException) {
                AppXConnectLogger.logError(e)
            }
        }
    }

    /**
     * Seconds become milliseconds, so 90 becomes 90000.
     */
    override fun seekTo(seconds: Int) {
        player?.seekTo(seconds * 1000)
    }

    override fun stop() {
        player?.stop()
    }
}
