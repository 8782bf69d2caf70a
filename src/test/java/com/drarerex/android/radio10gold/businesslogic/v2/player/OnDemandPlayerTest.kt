/*
 * Exercises the app's player manager with a three-clip collection parsed from JSON and played on a
 * FakeDevice under Robolectric. setUp attaches the device, sets the playout, selects item 0 and
 * gives the device a 300-second duration. Each test then drives play and pause, seek and skip,
 * next and previous, or the sleep timer. It checks both the manager's observable state and the
 * commands or position that reached the device.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.player

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.model.v2.PlaybackRequest
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collections.ClipCollectionModel
import com.drarerex.android.repositories.models.collections.CollectionType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * On-demand playback through the app's player manager, played on a fake device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppXApp::class)
class OnDemandPlayerTest {
    private lateinit var player: AppXPlayerManager
    /**
     * A fresh device for each test instance, so commands and position start empty.
     */
    private val device = FakeDevice()

    /**
     * Each clip n gets slug "episode-n" and a 300-second duration, matching the device duration
     * set in setUp. Fields missing from the JSON keep whatever Gson leaves, null for object
     * fields.
     */
    private fun clip(n: Int): ClipModel = Gson().fromJson(
        """{"id":"c$n","type":"CLIP","title":"Episode $n","slug":"episode-$n","images":[],"configs":[],"parentConfigs":[],
           "media":[{"id":"m$n","source":"AUDIO_MP3","uri":"https://audio.invalid/$n.mp3"}],"durationSeconds":300}""",
        ClipModel::class.java
    )

    @Before
    fun setUp() {
        ApplicationProvider.getApplicationContext<AppXApp>()
        val component = AppXApp.applicationComponent
        player = component.playerProvider.get()
        player.initialize()
        component.appxConnectProvider.get().switchDevice(device)
        val clips = ClipCollectionModel("Podcast", "podcast", CollectionType.CLIPCOLLECTION, listOf(clip(0), clip(1), clip(2)), true)
        player.setCurrentPlayout(PlaybackRequest(clips, "Podcast"))
        player.playItem(0)
        // Set after playItem; until then the device reports a duration of 0.
        device.trackDuration = 300
    }

    @Test
    fun playPauseResumeSeekAndSkip() {
        player.play()
        assertEquals(AppXConnectPlayState.PLAYING, player.appXConnectPlayState.value?.first)
        // The device receives the clip's slug as the track id, not its id "c0".
        assertEquals("episode-0", device.track?.id)
        player.pause()
        assertEquals(AppXConnectPlayState.PAUSED, player.appXConnectPlayState.value?.first)
        player.play()
        assertEquals(AppXConnectPlayState.PLAYING, player.appXConnectPlayState.value?.first)

        player.seekTo(100)
        assertEquals(100, device.position)
        player.performControl(AppXPlayerControls.SKIP_FORWARD)
        // Skip forward moves 30 seconds: 100 → 130.
        assertEquals(130, device.position)
        player.performControl(AppXPlayerControls.SKIP_BACKWARDS)
        // Skip backwards moves 15 seconds: 130 → 115.
        assertEquals(115, device.position)
    }

    @Test
    fun skipIsClampedAtZeroAndSeekPastTheEndCompletes() {
        // Subscribed first, so the skip emission is captured.
        val skips = player.appXConnectSkip.test()
        device.position = 5
        // 5 − 15 would be −10, so the result is clamped. The skip emission carries 0 and the
        // device is sought to 0.
        player.performControl(AppXPlayerControls.SKIP_BACKWARDS)
        assertEquals(Pair(AppXPlayerControls.SKIP_BACKWARDS, 0), skips.values().last())
        assertEquals(0, device.position)

        player.play()
        // 310 is past the 300-second duration.
        player.seekTo(310)
        // The item completes instead of seeking, and completion moves on to the next one, which plays.
        assertFalse(device.commands.contains("seek 310"))
        // Completion advanced the active index from 0 to 1.
        assertEquals(1, player.activeIndex.value)
        assertEquals(AppXConnectPlayState.PLAYING, player.appXConnectPlayState.value?.first)
    }

    @Test
    fun nextAndPreviousStayWithinTheCollection() {
        // previous at index 0 stays at 0, and hasPrevious is false there.
        player.previous()
        assertEquals(0, player.activeIndex.value)
        assertFalse(player.playerCapabilities.value!!.hasPrevious)
        // Two calls to next reach the last index, 2, where hasNext turns false. A third next
        // leaves the index at 2.
        player.next(false)
        player.next(false)
        assertEquals(2, player.activeIndex.value)
        assertFalse(player.playerCapabilities.value!!.hasNext)
        player.next(false)
        assertEquals(2, player.activeIndex.value)
        player.previous()
        assertEquals(1, player.activeIndex.value)
    }

    @Test
    fun sleepTimerPausesPlaybackWhenItEnds() {
        player.play()
        val ticks = player.timerTick.test()
        val finished = player.timerFinished.test()
        // A timer of 3. Advancing the main looper's fake clock by 4 seconds is enough for it to
        // end, and its end pauses playback.
        player.setSleepTimer(3)
        player.startSleepTimer()
        // idleFor advances Robolectric's clock and runs main-looper tasks that become due, so no
        // real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
        assertTrue(ticks.values().isNotEmpty())
        finished.assertValueCount(1)
        assertEquals(AppXConnectPlayState.PAUSED, player.appXConnectPlayState.value?.first)
    }

    @Test
    fun aSleepTimerSetAgainReplacesTheRunningOne() {
        player.play()
        val finished = player.timerFinished.test()
        player.setSleepTimer(3)
        player.startSleepTimer()
        // Starting a new timer before the first ends replaces it. After the same 4 seconds nothing
        // has finished and playback continues.
        player.setSleepTimer(60)
        player.startSleepTimer()
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
        finished.assertNoValues()
        assertEquals(AppXConnectPlayState.PLAYING, player.appXConnectPlayState.value?.first)
    }
}
