/*
 * Plays the "all-stations" collection fetched from a local ContentServer through the app's player
 * manager on a FakeDevice. It then waits for a fetched schedule and for the playout to change
 * through a realtime event. LocalContent is created once the app exists, waits for ApiConfig to be
 * initialized and then points it at the server. @After closes the realtime client, clears its
 * subscriptions and stops the server.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.player

import androidx.test.core.app.ApplicationProvider
import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.model.v2.PlaybackRequest
import com.drarerex.android.repositories.ScheduleObservables
import com.drarerex.android.radio10gold.view.settings.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * A live station through the app's player manager against the content server stand-in: it plays
 * on the device, its playout and schedule are fetched, and the realtime playout events reach it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppXApp::class)
class LiveStationPlayerTest {
    private lateinit var content: LocalContent

    @After
    fun stop() = content.stop()

    @Test
    fun playsAndFollowsThePlayout() {
        // Obtains the application first, so LocalContent can wait for the app's own ApiConfig
        // setup before overriding it.
        ApplicationProvider.getApplicationContext<AppXApp>()
        content = LocalContent()
        val component = AppXApp.applicationComponent
        val player = component.playerProvider.get()
        player.initialize()
        val device = FakeDevice()
        component.appxConnectProvider.get().switchDevice(device)

        // Blocks for the first emission, or fails with a TimeoutException after 10 seconds.
        val stations = ScheduleObservables().createObservable("all-stations", null, true)
            .timeout(10, TimeUnit.SECONDS).blockingFirst()
        player.setCurrentPlayout(PlaybackRequest(stations, "Stations"))
        player.playItem(0)
        // Subscribed before play(), so any schedule update that play triggers is recorded.
        val schedules = player.activeScheduleUpdated.test()
        player.play()
        assertEquals(AppXConnectPlayState.PLAYING, player.appXConnectPlayState.value?.first)
        // The device is loaded with a track whose id is the first station's "station-one".
        assertEquals("station-one", device.track?.id)

        waitFor("the fetched schedule") { schedules.values().isNotEmpty() }
        assertNotNull(player.currentItem?.schedule())
        // A snapshot of the playout ids; the wait below succeeds only once a realtime event has
        // changed this list.
        val fetched = player.currentItem!!.playout().map { it.id }
        waitFor("a playout event") { player.currentItem!!.playout().map { it.id } != fetched }
    }
}
