/*
 * Runs the whole app under Robolectric against one ContentServer, which is shared by the class and
 * restarted only by the test that changes its data. Before each test, the process-wide flags of
 * the app, activity and consent manager are reset, so every test is a first start. start builds an
 * activity through ScreenHost and keeps its controller in running, and launch adds the consent
 * answer and waits for the main screen. until drives the main looper and the real clock until a
 * condition holds, failing after 30 s. The tests cover tabs, rotation, autoplay, links, the player
 * sheet, messages, start failures and force update.
 */
package com.drarerex.android.radio10gold

import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.drarerex.android.appx_connect.AppXConnectPlayState
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio10gold.businesslogic.model.AppXRemoteConfig
import com.drarerex.android.radio10gold.startup.StartupManager
import com.drarerex.android.radio10gold.view.splashscreen.StartScreensTest.Step
import com.drarerex.android.radio10gold.businesslogic.model.MessageModel
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.businesslogic.v2.service.AppXPlayerService
import com.drarerex.android.radio10gold.constants.MessageType
import com.drarerex.android.radio10gold.view.player.PlayerState
import com.drarerex.android.radio10gold.view.player.PlayerFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.drarerex.android.radio10gold.businesslogic.v2.consent.ConsentManager2
import com.drarerex.android.radio10gold.constants.TabNavigationMap
import com.drarerex.android.radio10gold.view.settings.ScreenHost
import com.drarerex.android.radio10gold.view.settings.find
import com.drarerex.android.radio10gold.view.settings.pushnotificationssettings.PushNotificationsPopUpDialog
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.ApiConfig
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.contentserver.ContentServer
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration

/** The app started from the launcher as a user starts it, against the content server on the ports its remote config names. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        private lateinit var server: ContentServer

        @BeforeClass @JvmStatic
        fun serve() {
            // Ports 8080 and 8081 match the ones the app's remote config points to; the server
            // keeps running across all tests of the class.
            server = ContentServer(Path.of(ContentServer.DEFAULT_DATA), 8080, 8081, 300).start()
            ApiConfig.initialized = false // other classes point the process-wide clients at their own servers
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    @Before
    fun firstStart() {
        // These static flags outlive an activity, so a flag left set by an earlier test would let
        // launch return before this run's screen and player are ready.
        AppXApp.State.isMainScreenStarted = false
        AppXApp.State.isActivityRecreated = false
        MainActivity.playerFragmentReady = false
        // Clearing the consent state makes the consent flow run again, which is why launch waits
        // for the consent banner by default.
        ConsentManager2.flowFinished = false
        ConsentManager2.sdk = null
    }

    /**
     * Runs after every test, failed ones included, for the controllers that start registered with
     * ScreenHost.track.
     */
    @After
    fun close() = ScreenHost.closeAll()

    private val app get() = RuntimeEnvironment.getApplication()

    /** Polls with a deadline; idle = false leaves what the app posted to the main thread queued. */
    private fun until(what: String, idle: Boolean = true, done: () -> Boolean) {
        // 30 s of wall-clock time, not looper time; on expiry, check throws IllegalStateException
        // naming what was awaited.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "waited for $what" }
            // Each round moves the looper clock 50 ms, so delayed posts fire, then sleeps 20 ms of
            // real time for work on other threads.
            if (idle) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private val launcher get() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /**
     * setup takes the activity through create, start and resume. The controller is kept in running
     * for tests that later pause it or deliver a new intent.
     */
    private fun start(intent: Intent = launcher) = ScreenHost.track(Robolectric.buildActivity(MainActivity::class.java, intent).setup()).also { running = it }

    private lateinit var running: ActivityController<MainActivity>

    /** Starts the app as the launcher does, accepts the consent banner on a first start, and waits for the main screen and its player. */
    private fun launch(intent: Intent = launcher, firstStart: Boolean = true): MainActivity {
        val activity = start(intent).get()
        if (firstStart) {
            until("the consent banner") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        until("the main screen and its player") { MainActivity.playerFragmentReady && activity.navigationReady }
        return activity
    }

    /** The screen that the start shows in place of the main screen. */
    private fun startScreenOf(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentByTag("startup") as? NavHostFragment)?.navController?.currentDestination?.id

    /**
     * The empty bottom navigation menu shows that the start stopped at this screen and never
     * filled the main tabs.
     */
    private fun assertStartEndsAt(screen: Int, activity: MainActivity) {
        until("the start screen ${app.resources.getResourceEntryName(screen)}") { startScreenOf(activity) == screen }
        assertEquals(0, activity.viewBinding.bottomNavigation.menu.size())
    }

    /**
     * The first element of the play state pair is the state; a missing value counts as not
     * playing.
     */
    private val AppXPlayerManager.playing get() = playState().value?.first == AppXConnectPlayState.PLAYING

    /**
     * Tab fragments are tagged with their index as a string.
     */
    private fun MainActivity.tab(index: Int) = supportFragmentManager.findFragmentByTag(index.toString())

    @Test
    fun launchShowsTheMainScreenAndReopensTheLastTab() {
        val activity = launch()
        val tabs = activity.viewBinding.bottomNavigation
        assertEquals(listOf("Home", "Discover", "Podcasts"), tabs.menu.children.map { it.title.toString() }.toList())
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals(activity.getGreetingTitle(), activity.viewBinding.greetingTitle.text)
        assertEquals(View.VISIBLE to View.VISIBLE, activity.viewBinding.settingsButton.visibility to activity.viewBinding.contactStudioButton.visibility)
        assertTrue(activity.tab(0)!!.isVisible)
        // Autoplay is on by default, so the main station starts without any click.
        until("the main station, played at start") { activity.getPlayerManager().playing }
        assertEquals("station-one", activity.getPlayerManager().currentItem?.slug)

        // tabsByIndex maps a tab index to a pair whose first element is the id of its bottom
        // navigation item; clicking it selects tab 2.
        activity.findViewById<View>(TabNavigationMap.tabsByIndex[2]!!.first)!!.performClick()
        ScreenHost.closeAll()
        // A fresh launch without the consent step must reopen the tab that was last selected.
        val next = launch(firstStart = false)
        assertEquals(TabNavigationMap.tabsByIndex[2]!!.first, next.viewBinding.bottomNavigation.selectedItemId)
        assertTrue(next.tab(2)!!.isVisible)
        next.viewBinding.settingsButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = next.getNavigationUtils().getNavController()!!
        assertEquals(R.id.settings_navigation, tab.currentDestination?.parent?.id)
        // The terms open in the web view, whose own settings button opens the settings again.
        val screen = { next.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!! }
        screen().find<View>(R.id.terms).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen().find<View>(R.id.settingsButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.settingsFragment, tab.currentDestination?.id)
    }

    @Test
    fun rotationRestoresTheMainScreenAndThePlayer() {
        val activity = launch()
        activity.findViewById<View>(TabNavigationMap.tabsByIndex[1]!!.first)!!.performClick()
        until("the main station playing") { activity.getPlayerManager().playing }
        // The push pop-up and the sleep-timer sheet are open as it turns.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        shadowOf(Looper.getMainLooper()).idle()
        activity.viewBinding.settingsButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            .find<View>(R.id.pushNotificationsContainer).performClick()
        activity.findViewById<View>(R.id.sleeptimer)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate builds a new MainActivity instance, as a configuration change does, and sets
        // isActivityRecreated.
        activity.recreate() // as a rotation or a night mode change does
        shadowOf(Looper.getMainLooper()).idle()
        val next = AppXApp.mainActivity!!
        assertTrue(next !== activity && AppXApp.State.isActivityRecreated)
        until("the restored player") { MainActivity.playerFragmentReady && next.getPlayerManager().playing }
        assertEquals(listOf("Home", "Discover", "Podcasts"), next.viewBinding.bottomNavigation.menu.children.map { it.title.toString() }.toList())
        assertEquals(TabNavigationMap.tabsByIndex[1]!!.first, next.viewBinding.bottomNavigation.selectedItemId)
        assertEquals("station-one", next.getPlayerManager().currentItem?.slug)

        // The pop-up and the sleep timer sheet must survive the recreation: single() fails unless
        // exactly one pop-up was restored.
        val popUp = next.supportFragmentManager.fragments.filterIsInstance<PushNotificationsPopUpDialog>().single()
        popUp.find<View>(R.id.dismissLabel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popUp.isAdded)
        val sheet = next.supportFragmentManager.fragments.filterIsInstance<PlayerFragment>().single().sleepTimerActionSheet
        // The first row of the sleep timer list is expected to read "5 minuten". Clicking its
        // parent row sets the timer, closes the sheet and shows the timer label.
        val row = sheet.find<RecyclerView>(R.id.lvSleepTimerList).getChildAt(0).findViewById<TextView>(R.id.sleepTimerItemText)!!
        assertEquals("5 minuten", row.text.toString())
        (row.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
        assertEquals(View.VISIBLE, next.findViewById<View>(R.id.tvSleepTimerLabel)!!.visibility)
    }

    @Test
    fun mainStationWaitsWhenAutoplayIsOff() {
        // Autoplay is switched off in the profile store before launch, so the first start already
        // reads it.
        AppXApp.applicationComponent.profileIdStoreProvider.get().setAutoplaySettings(false)
        val player = launch().getPlayerManager()
        until("the main station in the player") { player.currentItem?.slug == "station-one" }
        // A 500 ms grace period gives a wrongly started playback time to show before asserting
        // that nothing plays.
        val settled = System.currentTimeMillis() + 500
        until("the player to settle") { System.currentTimeMillis() > settled }
        assertFalse(player.playing)
    }

    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    @Test
    fun schemeLinkToAStationPlaysItOnItsTab() {
        // The link names station-two and play=true, so that station should play instead of the
        // main station, on the Discover tab, index 1.
        val activity = launch(link("appxradio://discover?station=station-two&play=true"))
        until("the linked station playing") { activity.getPlayerManager().currentItem?.slug == "station-two" && activity.getPlayerManager().playing }
        // Waiting one more second checks that the main station's autoplay does not replace the
        // linked station afterwards.
        val settled = System.currentTimeMillis() + 1000
        until("the main station's start to settle") { System.currentTimeMillis() > settled }
        assertEquals("station-two", activity.getPlayerManager().currentItem?.slug)
        assertEquals(TabNavigationMap.tabsByIndex[1]!!.first, activity.viewBinding.bottomNavigation.selectedItemId)
    }

    @Test
    fun stationLinkToARunningAppPlaysTheLinkedStation() {
        val player = launch().getPlayerManager()
        until("the main station playing") { player.playing }
        // skip(1) drops the first state the stream delivers, so only states after the link count.
        val states = player.playState().skip(1).test()
        // pause, newIntent, resume mirrors how a link reaches an activity that is already running.
        running.pause().newIntent(link("appxradio://discover?station=station-two&play=true")).resume()
        until("the linked station playing after the link") { player.currentItem?.slug == "station-two" && states.values().lastOrNull()?.first == AppXConnectPlayState.PLAYING }
    }

    @Test
    fun appDomainLinkToAPodcastOpensItsPage() {
        // A link on the app's own domain opens the podcast page in the app, with the slug from the
        // path as the page argument.
        val activity = launch(link("https://appxradio.test/podcasts/tech-talk"))
        val tab = activity.getNavigationUtils().getNavController()!!
        until("the podcast page") { tab.currentDestination?.id == R.id.podcastPageFragment }
        assertEquals("tech-talk", tab.currentBackStackEntry?.arguments?.getString("slug"))
    }

    @Test
    fun otherHttpsLinkOpensOutsideTheApp() {
        val activity = launch(link("https://example.org/news"))
        // nextStartedActivity takes intents off the started queue until it returns null. first
        // picks the VIEW intent, and throws NoSuchElementException if there is none.
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://example.org/news"), opened.action to opened.data)
    }

    @Test
    fun playerSheetExpandsOverTheTabsAndBackCollapsesIt() {
        val activity = launch()
        val sheet = activity.bottomSheetBehavior!!
        val tabs = activity.viewBinding.bottomNavigation
        until("the main station in the mini player") { activity.getPlayerManager().playing }
        assertTrue(activity.playerFragment!!.isVisible)
        // At rest the player shows as the collapsed mini player above the visible tabs.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED to View.VISIBLE, sheet.state to tabs.visibility)

        activity.findViewById<View>(R.id.miniPlayerContainer)!!.performClick()
        until("the expanded player") { sheet.state == BottomSheetBehavior.STATE_EXPANDED }
        // Expanding the sheet hides the tabs, and back collapses the sheet again without finishing
        // the activity.
        assertEquals(PlayerState.EXPANDED to View.GONE, activity.playerState to tabs.visibility)

        activity.onBackPressed()
        until("the mini player") { sheet.state == BottomSheetBehavior.STATE_COLLAPSED }
        assertEquals(PlayerState.MINIMIZED to View.VISIBLE, activity.playerState to tabs.visibility)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun messagesShowAsTheAppsToast() {
        val activity = launch()
        // A voice search miss in Android Auto leaves the player (navigateBackEvents): the sheet locks, the app goes on.
        Robolectric.buildService(AppXPlayerService::class.java).create().get().MediaSessionCallback().onPlayFromSearch("polka", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.bottomSheetBehavior!!.isSwipeEnabled)
        // The app's toast uses its own view, so its text is read from the toastText view and not
        // from the Toast text.
        val toastText = { ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toastText)!!.text.toString() }
        activity.getNavigationManager().messageEvents.onNext(MessageModel("no signal", MessageType.ERROR))
        shadowOf(Looper.getMainLooper()).idle()
        // The message text is shown with its first letter in upper case: "no signal" becomes "No
        // signal".
        assertEquals("No signal", toastText())
        activity.getNavigationManager().messageEvents.onNext(MessageModel("saved", MessageType.INFO))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Saved", toastText())
    }

    @Test
    fun noNetworkAtStartShowsTheNoInternetScreen() {
        // A null active network makes the start report no connection.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val controller = start()
        assertStartEndsAt(R.id.noInternetScreenFragment, controller.get())
        controller.pause().stop().destroy() // the user leaves from there
    }

    @Test
    fun retryOnTheNoInternetScreenWaitsForTheNetwork() {
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The online network info is kept so it can be restored later in the test.
        val online = app.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo
        network.setActiveNetworkInfo(null)
        val activity = start().get()
        assertStartEndsAt(R.id.noInternetScreenFragment, activity)
        val retry = { activity.supportFragmentManager.findFragmentByTag("startup")!!.childFragmentManager.primaryNavigationFragment!!.find<View>(R.id.btnRetry) }
        val first = retry()
        first.performClick()
        // Retry without a network shows the screen anew, so the button is a new view; comparing
        // identity with first tells that apart from the old screen.
        until("the no-internet screen again with its Retry button") { retry() !== first && retry().visibility == View.VISIBLE }
        network.setActiveNetworkInfo(online)
        retry().performClick()
        until("the main screen") { activity.navigationReady }
    }

    @Test
    fun appDomainLinkWithATabOpensThePodcastInThatTab() {
        val activity = launch()
        running.pause().newIntent(link("https://appxradio.test/discover/podcasts/tech-talk")).resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the link opens its page 100 ms after asking for its tab
        assertEquals(TabNavigationMap.tabsByIndex[1]!!.first, activity.viewBinding.bottomNavigation.selectedItemId)
        // The link must both select tab 1 and open the podcast page in that tab's own navigation
        // graph.
        assertEquals(R.id.podcastPageFragment, (activity.tab(1) as NavHostFragment).navController.currentDestination?.id)
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON) // the server serves an empty tab navigation before the app starts
    fun emptyNavigationAtStartShowsTheErrorScreen() {
        // Copies the default data with an empty navigations array in the first collection, then
        // serves the copy on the same ports in place of the default server.
        val data = JsonParser.parseString(Files.readString(Path.of(ContentServer.DEFAULT_DATA))).asJsonObject
        data.getAsJsonArray("collections")[0].asJsonObject.add("navigations", JsonArray())
        val file = Files.createTempFile("no-tabs", ".json").also { Files.writeString(it, data.toString()) }
        server.stop()
        server = ContentServer(file, 8080, 8081, 300).start()
        try {
            assertStartEndsAt(R.id.errorScreenFragment, start().get())
        } finally {
            // finally brings the default data back, so later tests see the usual server even when
            // this one fails.
            server.stop()
            server = ContentServer(Path.of(ContentServer.DEFAULT_DATA), 8080, 8081, 300).start()
        }
    }

    @Test
    fun remoteConfigAskingForANewerVersionShowsForceUpdate() {
        // Waits for the app's own startup to finish, without running main-looper tasks, before the
        // test changes its results.
        until("the app's remote config fetch", idle = false) { AppXApp.startupManager.isStartupCompleted() }
        // Sets the private forceUpdate field by reflection to version 8.2.0, which the test
        // expects the app to treat as newer than its own.
        AppXRemoteConfig::class.java.getDeclaredField("forceUpdate").apply { isAccessible = true }
            .set(AppXApp.appXRemoteConfig, AppXRemoteConfig.ForceUpdate("8.2.0", "Update", "Update"))
        // The app's workers may tell their completion before the splash listens: the splash's start runs steps of the same names.
        AppXApp.startupManager = StartupManager().apply { addWorkers(listOf(Step("FirebaseRemoteConfigStartupWorker"), Step("Other"))) }
        val activity = start().get()
        // The workers start only after the activity exists, so the splash is already listening
        // when they report.
        AppXApp.startupManager.startWorker()
        assertStartEndsAt(R.id.forceUpdateFragment, activity)
    }
}
