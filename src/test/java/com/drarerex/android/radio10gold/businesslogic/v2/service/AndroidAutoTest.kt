/*
 * Checks the Android Auto side of AppXPlayerService under Robolectric: the browse root and its
 * children, playing a station from a media id, and voice search by station name. setUp marks
 * onboarding as done and turns off autoplay of the main station. It then switches the connect
 * layer to a FakeDevice, opens a station through the deeplink provider and waits until
 * "radio_stations" is stored in preferences. Only then is the service built. Each test drives the
 * service's MediaSessionCallback directly, and idles the main looper or polls with waitFor before
 * it reads the player and session state.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.service

import android.content.Context
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.session.PlaybackStateCompat
import androidx.test.core.app.ApplicationProvider
import com.drarerex.android.appx_connect.AppXConnectDeviceType
import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.v2.player.FakeDevice
import com.drarerex.android.radio10gold.businesslogic.v2.player.LocalContent
import com.drarerex.android.radio10gold.view.settings.waitFor
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Android Auto: the browse tree built from the stations that the app keeps from its default
 * station collection, play from a media id and voice search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppXApp::class)
class AndroidAutoTest {
    /**
     * Built fresh in each setUp, after the station list is already in preferences.
     */
    private lateinit var service: AppXPlayerService
    /**
     * Created in setUp and stopped after each test by stop().
     */
    private lateinit var content: LocalContent

    @After
    fun stop() = content.stop()

    @Before
    fun setUp() {
        ApplicationProvider.getApplicationContext<AppXApp>()
        content = LocalContent()
        val component = AppXApp.applicationComponent
        val prefs = component.sharedPreferencesProvider.get()
        // commit writes synchronously, so both flags are stored before the deeplink and the
        // service are set up below.
        prefs.edit().putBoolean("on_boarding_complete", true).putBoolean("autoplay_main_station", false).commit()
        component.appxConnectProvider.get().switchDevice(FakeDevice())
        // The app's start opens the main station from the remote config's station collection.
        component.deeplinkProvider.get().openStation("station-one", "Station One")
        // Blocks until the key exists, so the service built below finds the stored stations
        // already there.
        waitFor("the stations kept for Android Auto") { prefs.contains("radio_stations") }
        // Robolectric drops the platform media router's shared state between tests; asking for the
        // service sets it up again for the route callback the service adds.
        component.application.getSystemService(Context.MEDIA_ROUTER_SERVICE)
        // create() runs the service's onCreate, and get() returns the instance whose session and
        // managers every test uses.
        service = Robolectric.buildService(AppXPlayerService::class.java).create().get()
    }

    // What onLoadChildren sends for a node.
    private fun children(parentId: String): List<MediaItem> = service.autoMediaManager.getItemsForRoot(parentId)

    @Test
    fun browseTreeAndPlayFromMediaId() {
        assertEquals("/", service.onGetRoot("com.example.auto", 1, null).rootId)
        assertEquals(listOf("recently_played", "radio_stations"), children("/").map { it.mediaId })
        // Station media ids take the form "<id>|<parent node>", so the same station under another
        // node has another id, as the recently played check below shows.
        assertEquals(listOf("st-1|radio_stations", "st-2|radio_stations"), children("radio_stations").map { it.mediaId })

        // The idle that follows runs what this call queued on the main looper before the player is
        // read.
        service.MediaSessionCallback().onPlayFromMediaId("st-2|radio_stations", null)
        ShadowLooper.idleMainLooper()
        assertEquals("station-two", service.appXPlayerManager.currentItem?.slug)
        // Playing st-2 lists it under recently_played, with the parent part of its id changed to
        // that node.
        assertEquals(listOf("st-2|recently_played"), children("recently_played").map { it.mediaId })
    }

    @Test
    fun voiceSearchPlaysAMatchOrShowsAnError() {
        val controls = service.MediaSessionCallback()
        controls.onPlayFromSearch("two", null)
        ShadowLooper.idleMainLooper()
        assertEquals("station-two", service.appXPlayerManager.currentItem?.slug)

        controls.onPlayFromSearch("polka", null)
        ShadowLooper.idleMainLooper()
        // Waits 1700 ms of real time after the looper idles, before it reads the session's error
        // state.
        Thread.sleep(TimeUnit.MILLISECONDS.toMillis(1700))
        val state = service.mediaSession!!.controller.playbackState
        assertEquals(PlaybackStateCompat.STATE_ERROR, state.state)
        // The error message carries the search text as it was given.
        assertEquals("Station polka is not found", state.errorMessage)
    }

    @Test
    fun voiceSearchWhileAStationPlaysPlaysTheFoundStationOnThePhone() {
        val connect = AppXApp.applicationComponent.appxConnectProvider.get()
        // Moves playback from the FakeDevice set in setUp to the discovered device of type PHONE.
        connect.switchDevice(connect.discoveredDevices.first { it.type == AppXConnectDeviceType.PHONE })
        val controls = service.MediaSessionCallback()
        val player = service.appXPlayerManager
        controls.onPlayFromMediaId("st-1|radio_stations", null)
        waitFor("station one playing") { player.appXConnectPlayState.value?.first == AppXConnectPlayState.PLAYING }
        // skip(1) drops the first value the stream hands a new subscriber, so states records only
        // what follows the search.
        val states = player.appXConnectPlayState.skip(1).test()

        controls.onPlayFromSearch("two", null)
        // Both conditions must hold: the slug can change before the new station reaches PLAYING.
        waitFor("the found station playing") { player.currentItem?.slug == "station-two" && states.values().lastOrNull()?.first == AppXConnectPlayState.PLAYING }
        controls.onPause()
        waitFor("the found station paused") { service.mediaSession!!.controller.playbackState?.state == PlaybackStateCompat.STATE_PAUSED }
    }
}
