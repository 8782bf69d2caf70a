/*
 * Drives the player fragment inside a bare activity against the app's own player manager, with
 * playback switched to a FakeDevice that keeps the commands, track and position it receives. setUp
 * starts LocalContent, initializes the manager and switches the device before the host activity is
 * built, so the fragment's first render already sees that device. tearDown destroys every tracked
 * activity before stopping the content. Each test acts through the fragment's views and checks
 * both what the device got and what the views show. It idles the main looper after clicks so that
 * posted updates land before the asserts.
 */
package com.drarerex.android.radio10gold.view.player

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.model.v2.PlaybackRequest
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase.EpisodePlayer
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.businesslogic.v2.player.FakeDevice
import com.drarerex.android.radio10gold.businesslogic.v2.player.LocalContent
import com.drarerex.android.radio10gold.view.settings.ScreenHost
import com.drarerex.android.radio10gold.view.settings.find
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.ScheduleObservables
import com.drarerex.android.radio10gold.view.settings.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Holds the player in its sheet container as MainActivity does, and keeps what the player asks of the sheet. */
class PlayerSheetHost : AppCompatActivity(), PlayerSheetListener, PlayerHost {
    /**
     * Every direction the fragment reports through onPlayerSwipe, in order, so a test can compare
     * the whole sequence with one list.
     */
    val moves = mutableListOf<PlayerBottomSheetDirection>()
    /**
     * Counts playerViewCreated calls; the station test expects exactly 1 after setup.
     */
    var ready = 0
    /**
     * Built once per activity instance and added in onCreate; tests reach it as host.player.
     */
    val player = PlayerFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the fragment's views inflate with the app's
        // themed attributes.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // The only view is a FrameLayout given the playerNestedScrollView id, so the commit below
        // has a container to attach the fragment to.
        setContentView(FrameLayout(this).apply { id = R.id.playerNestedScrollView })
        supportFragmentManager.commit { add(R.id.playerNestedScrollView, player) }
    }

    override fun onPlayerSwipe(direction: PlayerBottomSheetDirection) { moves += direction }

    override fun playerViewCreated() { ready++ }
}

/**
 * The mini and expanded player and the sleep timer, on what the app's player plays from the
 * content server stand-in on a fake device.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerFragmentTest {
    /**
     * Started first in setUp and stopped last in tearDown, after the activities are gone.
     */
    private lateinit var content: LocalContent
    /**
     * The app-wide manager from the component; tests start playback through it and read its
     * activeIndex and currentItem.
     */
    private lateinit var player: AppXPlayerManager
    private lateinit var host: PlayerSheetHost
    /**
     * Tests set its trackDuration and position, push positions in through notifyPosition, and read
     * back its commands and track.
     */
    private val device = FakeDevice()
    /**
     * A getter, so it always names the fragment of the current host rather than one captured
     * earlier.
     */
    private val screen get() = host.player

    @Before
    fun setUp() {
        content = LocalContent()
        val component = AppXApp.applicationComponent
        player = component.playerProvider.get().apply { initialize() }
        component.appxConnectProvider.get().switchDevice(device)
        // setup drives the activity through create, start and resume; track registers the
        // controller so closeAll in tearDown destroys it.
        host = ScreenHost.track(Robolectric.buildActivity(PlayerSheetHost::class.java).setup()).get()
        // Runs the work the fragment posted while starting, so its views are laid out before a
        // test reads them.
        idle()
    }

    @After
    fun tearDown() {
        ScreenHost.closeAll()
        content.stop()
    }

    /**
     * Runs every task already due on the paused main looper, without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun text(id: Int) = screen.find<TextView>(id).text.toString()
    private fun description(id: Int) = screen.find<View>(id).contentDescription.toString()
    private fun string(id: Int) = host.getString(id)

    /**
     * Loads the tech-talk podcast, blocking up to ten seconds, and plays its first episode. It
     * returns only once the expanded player shows that episode's title, or it fails after
     * waitFor's ten seconds.
     */
    private fun playEpisode() {
        val podcast = AppXApp.applicationComponent.observableFactoryProvider.get().slugObservable("tech-talk")
            .timeout(10, TimeUnit.SECONDS).blockingFirst()
        // Set before playing, so the duration the player reads is 2100; the seek test asserts it
        // as the seek bar's max.
        device.trackDuration = 2100
        EpisodePlayer(player).playEpisode(podcast.episodes[0], podcast, podcast.episodes.size - 1)
        waitFor("the episode in the player") { text(R.id.expandedFirstLineTrackInfo) == podcast.episodes[0].title }
    }

    @Test
    fun miniPlayerExpandsAndTheExpandedPlayerFollowsAStation() {
        // The idle in setUp has already created the view, and it must have been announced exactly
        // once.
        assertEquals(1, host.ready)
        // Loads the all-stations collection, failing if nothing arrives within ten seconds.
        val stations = ScheduleObservables().createObservable("all-stations", null, true)
            .timeout(10, TimeUnit.SECONDS).blockingFirst()
        player.setCurrentPlayout(PlaybackRequest(stations, "Stations"))
        player.playItem(0)
        player.play()

        // The mini player names what plays, with its latest track, and offers to stop it.
        waitFor("the station's latest track") {
            // The expected text is built from the first entry of the current item's playout, so
            // the wait passes only once that track exists and the mini line reads artist, dash,
            // title.
            val track = player.currentItem?.playout()?.firstOrNull()?.track
            track != null && text(R.id.miniSecondLineTrackInfo) == "${track.artistName} - ${track.title}"
        }
        assertTrue(text(R.id.miniPlayerFirstLineTextView).isNotEmpty())
        // The second line sits below the first, and the texts end before the play button.
        val firstLine = screen.find<View>(R.id.miniPlayerFirstLineTextView)
        // top >= bottom lets the two lines touch but not overlap.
        assertTrue(screen.find<View>(R.id.miniSecondLineTrackInfo).top >= firstLine.bottom)
        assertTrue(firstLine.right <= screen.find<View>(R.id.miniAppxPlayButton).left)
        // While a station plays, the mini button offers stop.
        assertEquals(string(R.string.descMiniButtonStop), description(R.id.miniAppxPlayButton))

        // A tap on the mini container asks the sheet to open, so the host records exactly one TOP.
        screen.find<View>(R.id.miniPlayerContainer).performClick()
        assertEquals(listOf(PlayerBottomSheetDirection.TOP), host.moves)
        assertEquals(player.currentItem?.playout()?.firstOrNull()?.track?.title, text(R.id.expandedFirstLineTrackInfo))

        val pager = screen.find<ViewPager2>(R.id.expandedPlayerViewPager)
        // One page per station in the playout, starting at the one that was played.
        assertEquals(stations.items!!.size, pager.adapter!!.itemCount)
        assertEquals(0, pager.currentItem)
        // The station's page names the show that its schedule has on air.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        // The first page's holder is reached through the pager's inner RecyclerView; its show
        // title must equal the first station's scheduled show.
        assertEquals(stations.items!![0].schedule()!!.show!!.title, page.findViewById<TextView>(R.id.expandedShowTitle)!!.text.toString())
        assertTrue(screen.find<RecyclerView>(R.id.expandedPlayoutRecyclerView).adapter!!.itemCount > 0)
        // A swipe plays the next station.
        pager.currentItem = 1
        // The page change reaches the player through posted work, so the looper is idled before
        // the active index and the device's track are checked.
        idle()
        assertEquals(1, player.activeIndex.value)
        assertEquals("station-two", device.track?.id)

        // A station is stopped rather than paused, so the device's last command is stop and the
        // button then offers play.
        screen.find<View>(R.id.expandedAppxPlayButton).performClick()
        idle()
        assertEquals("stop", device.commands.last())
        assertEquals(string(R.string.descExpandedButtonPlay), description(R.id.expandedAppxPlayButton))

        screen.find<View>(R.id.chevronMinimize).performClick()
        // Minimizing appends BOTTOM after the earlier TOP.
        assertEquals(listOf(PlayerBottomSheetDirection.TOP, PlayerBottomSheetDirection.BOTTOM), host.moves)
    }

    @Test
    fun expandedPlayerSeeksSkipsAndPausesAnEpisode() {
        playEpisode()
        val seekBar = screen.find<SeekBar>(R.id.expandedProgressBar)
        assertEquals(2100, seekBar.max)
        // An episode that plays offers pause, unlike the station's stop.
        assertEquals(string(R.string.descExpandedButtonPause), description(R.id.expandedAppxPlayButton))

        // A reported 125 seconds moves the seek bar to 125 and labels it 02:05, that is 2 minutes
        // and 5 seconds.
        device.notifyPosition(125)
        idle()
        assertEquals(125, seekBar.progress)
        assertEquals("02:05", text(R.id.expandedProgressBarLeftLabel))

        // From 100, skip forwards adds 30 to give 130, then skip backwards takes 15 to give 115;
        // both reach the device without idling.
        device.position = 100
        screen.find<View>(R.id.expandedSkipForwards).performClick()
        assertEquals(130, device.position)
        screen.find<View>(R.id.expandedSkipBackwards).performClick()
        assertEquals(115, device.position)
        // Setting progress alone does not seek; calling the fragment's onStopTrackingTouch hands
        // the bar's 600 to the device.
        seekBar.progress = 600
        screen.onStopTrackingTouch(seekBar)
        assertEquals(600, device.position)

        // Unlike the station, an episode is paused, not stopped.
        screen.find<View>(R.id.expandedAppxPlayButton).performClick()
        idle()
        assertEquals("pause", device.commands.last())
        assertEquals(string(R.string.descExpandedButtonPlay), description(R.id.expandedAppxPlayButton))
    }

    @Test
    fun sleepTimerStartsFromItsSheetAndTurnsOff() {
        playEpisode()
        // The fragment keeps one sheet instance, so the same object is checked with isAdded after
        // each choice.
        val sheet = screen.sleepTimerActionSheet
        // Opens the sheet by tapping the timer icon, then returns the text view of each row the
        // list has laid out.
        fun rows(): List<TextView> {
            screen.find<View>(R.id.sleeptimer).performClick()
            idle()
            val list = sheet.requireView().findViewById<RecyclerView>(R.id.lvSleepTimerList)!!
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.sleepTimerItemText)!! }
        }

        val times = rows()
        // With no timer running there are eight choices, from 5 to 120 minutes.
        assertEquals(listOf(5, 10, 15, 30, 45, 60, 90, 120).map { "$it minuten" }, times.map { it.text.toString() })
        (times[0].parent as View).performClick()
        // Choosing a row closes the sheet and shows the countdown label.
        idle()
        assertFalse(sheet.isAdded)
        val label = screen.find<TextView>(R.id.tvSleepTimerLabel)
        assertEquals(View.VISIBLE, label.visibility)
        // Three seconds into the five-minute timer, 05:00 has counted down to 04:57; the pattern
        // accepts any 04:5x to allow for tick timing.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertTrue(label.text.toString(), label.text.matches(Regex("04:5\\d")))

        // With a timer running, the first row is the turn-off choice instead of a time.
        val turnOff = rows()[0]
        assertEquals(string(R.string.sleep_timer_turn_off), turnOff.text.toString())
        (turnOff.parent as View).performClick()
        idle()
        assertEquals(View.GONE, label.visibility)
        // Five minutes pass after turning the timer off, and the device must not have received
        // pause.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.MINUTES)
        assertFalse(device.commands.contains("pause"))

        // Cancel only closes the sheet.
        rows()
        // rows() has reopened the sheet; its cancel text is checked before the tap.
        val cancel = sheet.requireView().findViewById<TextView>(R.id.tvSleepTimerCancel)!!
        assertEquals(string(R.string.cancel), cancel.text.toString())
        cancel.performClick()
        idle()
        assertFalse(sheet.isAdded)
    }
}
