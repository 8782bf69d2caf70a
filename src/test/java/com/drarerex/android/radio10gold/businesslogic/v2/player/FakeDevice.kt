/*
 * A fake AppXConnectDevice for player tests. Every load, play, pause, stop and seek is appended to
 * commands as a string. play, pause and stop also report the matching play state at once through
 * notifyStateChanged. Position and duration are plain fields that the test sets. seekTo stores the
 * seconds exactly as given, and connect calls back onDeviceConnected synchronously.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.player

import com.drarerex.android.appx_connect.AppXConnectDevice
import com.drarerex.android.appx_connect.AppXConnectDeviceType
import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.appx_connect.AppXConnectTrack

/**
 * A playback device for tests: it reports each command back as a state, and its position and
 * duration are set by the test.
 */
class FakeDevice(private val deviceType: AppXConnectDeviceType = AppXConnectDeviceType.CHROMECAST) : AppXConnectDevice() {
    /**
     * The last track loaded. Tests read its id to see what the player sent to the device.
     */
    var track: AppXConnectTrack? = null
    /**
     * Returned by getPlaybackPosition and overwritten by seekTo, so skips can be checked as
     * absolute positions.
     */
    var position = 0
    var trackDuration = 0
    val commands = ArrayList<String>()

    init {
        // Including the type in the id and the name keeps fakes of different types distinct.
        deviceId = "fake-$deviceType"
        deviceName = "Fake $deviceType"
    }

    /**
     * Connecting succeeds immediately; nothing is reported if no listener is set.
     */
    override fun connect() { deviceListener?.onDeviceConnected(this) }
    override fun disconnect() {}
    override fun getType() = deviceType
    override fun load(track: AppXConnectTrack) { this.track = track; commands.add("load ${track.id}") }
    override fun play() { commands.add("play"); notifyStateChanged(AppXConnectPlayState.PLAYING, null) }
    override fun pause() { commands.add("pause"); notifyStateChanged(AppXConnectPlayState.PAUSED, null) }
    override fun stop() { commands.add("stop"); notifyStateChanged(AppXConnectPlayState.STOPPED, null) }
    /**
     * Volume is fixed at 5 of 10, and setVolumeLevel changes nothing.
     */
    override fun getVolumeLevel(): Int = 5
    override fun getMaxVolumeLevel() = 10
    override fun setVolumeLevel(volume: Int) {}
    override fun getPlaybackPosition(): Int = position
    override fun seekTo(seconds: Int) { commands.add("seek $seconds"); position = seconds }
    override fun getDuration(): Int = trackDuration
}
