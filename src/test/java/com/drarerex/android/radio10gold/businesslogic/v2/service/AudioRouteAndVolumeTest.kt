/*
 * Checks two listeners of the player. One is the media router callback held by the audio manager
 * provider, which pauses the FakeDevice when a route other than the built-in one is unselected.
 * The other is VolumeLevelChangedBroadcastReceiver, which emits "up" or "down" on its
 * volumeSubject only while playback is on. Routes are built and renamed by reflection. Volume
 * changes come from setting the music stream level and sending the platform's volume-changed
 * broadcast.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.service

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import androidx.mediarouter.media.MediaRouter
import androidx.test.core.app.ApplicationProvider
import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.v2.player.FakeDevice
import com.drarerex.android.radio10gold.businesslogic.v2.volume.VolumeLevelChangedBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The audio route and the volume keys, as the player's listeners see them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppXApp::class)
class AudioRouteAndVolumeTest {

    @Test
    fun unselectingAnotherRoutePausesPlayback() {
        val app = ApplicationProvider.getApplicationContext<AppXApp>()
        val audio = AppXApp.applicationComponent.audioManagerProvider.get()
        val player = audio.playerManager
        player.initialize()
        val device = FakeDevice()
        AppXApp.applicationComponent.appxConnectProvider.get().switchDevice(device)
        val router = MediaRouter.getInstance(app)
        // mName is private, so it is opened by reflection to rename routes.
        val name = MediaRouter.RouteInfo::class.java.getDeclaredField("mName").apply { isAccessible = true }
        // The built-in route goes on playing, whatever its name in the device's language.
        name.set(router.defaultRoute, "Telefoon")
        audio.mediaRouterCallback.onRouteUnselected(audio.mediaRouter, router.defaultRoute, MediaRouter.UNSELECT_REASON_UNKNOWN)
        // No command reached the device, so unselecting the built-in route leaves playback
        // running.
        assertEquals(emptyList<String>(), device.commands)
        // RouteInfo's constructor is not public; this builds a second route on the default route's
        // provider, with descriptor id and unique id "speaker".
        val route = MediaRouter.RouteInfo::class.java
            .getDeclaredConstructor(MediaRouter.ProviderInfo::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.newInstance(router.defaultRoute.provider, "speaker", "speaker")
        name.set(route, "Bluetooth speaker")
        audio.mediaRouterCallback.onRouteUnselected(audio.mediaRouter, route, MediaRouter.UNSELECT_REASON_UNKNOWN)
        // Unselecting a route other than the default sends exactly one "pause" to the device.
        assertEquals(listOf("pause"), device.commands)
    }

    @Test
    fun volumeDirectionIsReportedWhilePlaying() {
        val app = ApplicationProvider.getApplicationContext<AppXApp>()
        val player = AppXApp.applicationComponent.playerProvider.get()
        player.initialize()
        val receiver = VolumeLevelChangedBroadcastReceiver(app, player)
        receiver.setup()
        // test() records every direction emitted from this point on.
        val directions = receiver.volumeSubject.test()
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // One press: sets STREAM_MUSIC to the given level without flags, broadcasts the change,
        // runs the main looper so the receiver handles it, then moves the system clock 2 s forward
        // so each press falls at a later time.
        fun press(volume: Int) {
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
            app.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION"))
            shadowOf(Looper.getMainLooper()).idle()
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        }
        // The player is not yet playing at level 3, so this press adds nothing to the two values
        // asserted below.
        press(3)
        player.onPlayStateChanged(AppXConnectPlayState.PLAYING, null)
        press(5)
        press(4)
        // 3 to 5 reads as up and 5 to 4 as down.
        assertEquals(listOf("up", "down"), directions.values())
        receiver.dispose()
        // Set up at volume 4 while playing, the first press down reads as down.
        val next = VolumeLevelChangedBroadcastReceiver(app, player).apply { setup() }
        val nextDirections = next.volumeSubject.test()
        press(3)
        assertEquals(listOf("down"), nextDirections.values())
        next.dispose()
    }
}
