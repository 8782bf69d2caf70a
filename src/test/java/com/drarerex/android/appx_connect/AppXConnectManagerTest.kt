/*
 * Drives AppXConnectManager under Robolectric and records every callback in one Events object,
 * which serves as playback and device listener and, in two tests, as session listener. Work the
 * manager posts to the main looper runs only on idle or idleFor, so each check follows the idle
 * call that lets a step finish. idleFor also moves the looper clock that the position counts in.
 * The tests cover the state sequence on the phone, volume reporting, switching between discovered
 * devices, and streams that retry or fail.
 */
package com.drarerex.android.appx_connect

import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.drarerex.android.appx_connect.model.AppXConnectError
import com.drarerex.android.appx_connect.model.AppXConnectErrorContext
import com.drarerex.android.radio10gold.view.settings.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppXConnectManagerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var manager: AppXConnectManager
    /**
     * JUnit builds a new test instance for each test, so every test starts with an empty recorder.
     */
    private val events = Events()

    /**
     * errors gets exactly one entry per state change, null when there is no error, so
     * errors.last() belongs to states.last(). devices records each event as verb and name so their
     * order can be asserted.
     */
    private class Events : PlaybackListener, DeviceListener, DeviceSessionListener {
        val states = mutableListOf<AppXConnectPlayState>()
        val errors = mutableListOf<AppXConnectError?>()
        val positions = mutableListOf<Int>()
        val devices = mutableListOf<String>()
        var volumeChanges = 0

        override fun onPlayStateChanged(playbackState: AppXConnectPlayState, slug: String?, error: AppXConnectError?) {
            states += playbackState
            errors += error
        }

        override fun onPositionChanged(position: Int, slug: String?) {
            positions += position
        }

        override fun onLoading() = Unit
        override fun onDeviceFound(device: AppXConnectDevice) { devices += "found ${device.deviceName}" }
        override fun onDeviceConnected(device: AppXConnectDevice) { devices += "connected ${device.deviceName}" }
        override fun onDeviceLost(device: AppXConnectDevice) { devices += "lost ${device.deviceName}" }
        override fun onDeviceUpdated(device: AppXConnectDevice) { devices += "updated ${device.deviceName}" }
        override fun onDeviceAdded(device: AppXConnectDevice) { devices += "added ${device.deviceName}" }
        override fun onStopped() = Unit
        override fun onVolumeChanged() { volumeChanges++ }
        override fun getDeviceName(): String? = null
    }

    private fun track(stream: String, seekable: Boolean = true) = AppXConnectTrack(
        id = "clip", streamUrl = stream, streamHdUrl = null, seekable = seekable,
        metadata = AppXConnectMetadata("audio/mpeg", "clip", 0, 600, "Show", "Clip", null)
    )

    private val audio = context.getSystemService(AudioManager::class.java)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        // Sets a known music volume before the manager is built, so the volume checks start from 5
        // and not from whatever was set before.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        manager = AppXConnectManager(context)
        manager.addPlaybackListener(events)
        manager.addDeviceListener(events)
    }

    @Test
    fun playsOnThePhoneAndReportsEachState() {
        assertEquals(AppXConnectDeviceType.PHONE, manager.currentDevice.type)
        manager.prepareTrack(track("https://streams.example/clip.mp3"))
        manager.play()
        // play reports LOADING at once; PLAYING arrives only after the main looper runs the posted
        // work.
        assertEquals(listOf(AppXConnectPlayState.LOADING), events.states)
        idle()
        assertEquals(AppXConnectPlayState.PLAYING, events.states.last())
        waitFor("a position") { events.positions.isNotEmpty() }

        // Five seconds of looper time give position 5, so the position counts whole seconds of
        // playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(5, manager.position)
        manager.seekTo(60)
        waitFor("position 60") { events.positions.last() == 60 }

        // pause reports PAUSED without any idle, and a second play goes through LOADING again.
        // stop ends with STOPPED and resets the position to 0.
        manager.pause()
        manager.play()
        idle()
        manager.stop()
        assertEquals(
            listOf(AppXConnectPlayState.LOADING, AppXConnectPlayState.PLAYING, AppXConnectPlayState.PAUSED,
                AppXConnectPlayState.LOADING, AppXConnectPlayState.PLAYING, AppXConnectPlayState.STOPPED),
            events.states
        )
        assertEquals(0, manager.position)
    }

    @Test
    fun phoneVolumeChangesReachTheSessionAndRestartPlayFromZero() {
        manager.startDiscovery(emptyList(), events)
        manager.prepareTrack(track("https://streams.example/live", seekable = false))
        manager.play()
        idle()
        manager.pause()

        // Each volume change is paired with a change notice on the speaker volume settings URI,
        // and the test expects one onVolumeChanged per notice. Muting counts one change, reads 0
        // and leaves the paused session paused.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        context.contentResolver.notifyChange(Settings.System.getUriFor("volume_music_speaker"), null)
        idle()
        assertEquals(1, events.volumeChanges)
        assertEquals(AppXConnectPlayState.PAUSED, events.states.last())
        assertEquals(0, manager.volume)

        // Raising the volume from 0 to 4 counts a second change and moves the paused session back
        // to PLAYING.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0)
        context.contentResolver.notifyChange(Settings.System.getUriFor("volume_music_speaker"), null)
        idle()
        assertEquals(2, events.volumeChanges)
        assertEquals(AppXConnectPlayState.PLAYING, events.states.last())
        assertEquals(4, manager.volume)
    }

    @Test
    fun switchesToADiscoveredReceiverAndBackToThePhone() {
        // The discovered list starts with the phone, then the receivers in the requested order, so
        // index 0 is the phone and index 2 the Chromecast. Receivers are first reported as added,
        // by name.
        manager.startDiscovery(listOf(AppXConnectDeviceType.HEOS, AppXConnectDeviceType.CHROMECAST), events)
        idle()
        val found = manager.discoveredDevices.map { it.type }
        assertEquals(listOf(AppXConnectDeviceType.PHONE, AppXConnectDeviceType.HEOS, AppXConnectDeviceType.CHROMECAST), found)
        val phone = manager.discoveredDevices[0]
        val chromecast = manager.discoveredDevices[2]
        assertEquals(listOf("added Keuken", "added Woonkamer"), events.devices)
        events.devices.clear()

        manager.prepareTrack(track("https://streams.example/clip.mp3"))
        manager.play()
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // After 30 s of play, the track is prepared again with its start position set to the
        // current position, so the switch resumes at 30.
        manager.prepareTrack(track("https://streams.example/clip.mp3").let {
            it.copy(metadata = it.metadata.copy(startPosition = manager.position))
        })
        events.states.clear()

        manager.switchDevice(chromecast)
        idle()
        // A switch reports the old device as lost, then updated, and the new one as found, then
        // connected. It then replays the track on the new device through LOADING and PLAYING.
        assertEquals(listOf("lost Deze telefoon", "updated Deze telefoon", "found Woonkamer", "connected Woonkamer"), events.devices)
        assertEquals(listOf(AppXConnectPlayState.LOADING, AppXConnectPlayState.PLAYING), events.states)
        assertEquals(chromecast, manager.currentDevice)
        assertEquals(30, manager.position)
        manager.pause()
        assertEquals(AppXConnectPlayState.PAUSED, events.states.last())

        events.devices.clear()
        events.states.clear()
        manager.switchDevice(phone)
        idle()
        assertEquals(listOf("lost Woonkamer", "updated Woonkamer", "found Deze telefoon", "connected Deze telefoon"), events.devices)
        assertEquals(listOf(AppXConnectPlayState.LOADING, AppXConnectPlayState.PLAYING), events.states)
        manager.stop()
    }

    @Test
    fun retriesAStreamErrorAndReportsAFatalOne() {
        val network = shadowOf(context.getSystemService(ConnectivityManager::class.java)!!)
        // With no active network, play stays in LOADING and reports no ERROR.
        network.setActiveNetworkInfo(null)
        manager.prepareTrack(track("https://streams.example/live", seekable = false))
        manager.play()
        idle()
        assertEquals(listOf(AppXConnectPlayState.LOADING), events.states)

        network.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        // Once a Wi-Fi network is active, the stream is retried: a second LOADING, then PLAYING,
        // with no error attached.
        waitFor("playing") { events.states.last() == AppXConnectPlayState.PLAYING }
        assertEquals(listOf(AppXConnectPlayState.LOADING, AppXConnectPlayState.LOADING, AppXConnectPlayState.PLAYING), events.states)
        assertNull(events.errors.last())

        // An empty stream URL fails for good: the state ends in ERROR with code 404 and the
        // PLAYER_TRITON context.
        manager.prepareTrack(track("", seekable = false))
        manager.play()
        idle()
        assertEquals(AppXConnectPlayState.ERROR, events.states.last())
        assertEquals(404, events.errors.last()?.code)
        assertEquals(AppXConnectErrorContext.PLAYER_TRITON, events.errors.last()?.context)
    }
}
