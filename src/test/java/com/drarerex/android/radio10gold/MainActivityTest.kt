package com.drarerex.android.radio10gold

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.children
import com.drarerex.android.radio10gold.businesslogic.v2.consent.ConsentManager2
import com.drarerex.android.radio10gold.constants.TabNavigationMap
import com.drarerex.android.radio10gold.view.settings.ScreenHost
import com.drarerex.android.repositories.ApiConfig
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.contentserver.ContentServer
import java.nio.file.Path
import java.time.Duration

/** The app started from the launcher as a user starts it, against the content server on the ports its remote config names. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        private lateinit var server: ContentServer

        @BeforeClass @JvmStatic
        fun serve() {
            server = ContentServer(Path.of(ContentServer.DEFAULT_DATA), 8080, 8081, 300).start()
            ApiConfig.initialized = false // other classes point the process-wide clients at their own servers
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    @Before
    fun firstStart() {
        AppXApp.State.isMainScreenStarted = false
        AppXApp.State.isActivityRecreated = false
        MainActivity.playerFragmentReady = false
        ConsentManager2.flowFinished = false
        ConsentManager2.sdk = null
    }

    @After
    fun close() = ScreenHost.closeAll()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun until(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "waited for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private val launcher get() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Starts the app as the launcher does, accepts the consent banner on a first start, and waits for the main screen and its player. */
    private fun launch(intent: Intent = launcher, firstStart: Boolean = true): MainActivity {
        val controller = ScreenHost.track(Robolectric.buildActivity(MainActivity::class.java, intent).setup())
        if (firstStart) {
            until("the consent banner") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        val activity = controller.get()
        until("the main screen and its player") { MainActivity.playerFragmentReady && activity.navigationReady }
        return activity
    }

    private fun MainActivity.tab(index: Int) = supportFragmentManager.findFragmentByTag(index.toString())

    @Test
    fun launchShowsTheMainScreenAndReopensTheLastTab() {
        val activity = launch()
        val tabs = activity.viewBinding.bottomNavigation
        assertEquals(listOf("Home", "Discover", "Podcasts"), tabs.menu.children.map { it.title.toString() }.toList())
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals(activity.getGreetingTitle(), activity.viewBinding.greetingTitle.text)
        assertEquals(View.VISIBLE, activity.viewBinding.settingsButton.visibility)
        assertTrue(activity.tab(0)!!.isVisible)
        until("the main station, played at start") { activity.getPlayerManager().isPlaying() }
        assertEquals("station-one", activity.getPlayerManager().currentItem?.slug)

        activity.findViewById<View>(TabNavigationMap.tabsByIndex[2]!!.first)!!.performClick()
        ScreenHost.closeAll()
        val next = launch(firstStart = false)
        assertEquals(TabNavigationMap.tabsByIndex[2]!!.first, next.viewBinding.bottomNavigation.selectedItemId)
        assertTrue(next.tab(2)!!.isVisible)
    }
}
