/*
 * Robolectric tests of the start-up screens: error, no internet, force update and splash. Each
 * test builds a ScreenHost on a navigation graph at one destination and drives the fragment's
 * views. It then checks the result through AppXApp's subjects, the activity's started intents or
 * the nav controller's current destination. The splash tests share global state
 * (AppXApp.startupManager, ConsentManager2.flowFinished and the remote config). So they first wait
 * for the app's own startup workers to finish, which keeps those workers from completing the
 * startup subject mid-test.
 */
package com.drarerex.android.radio10gold.view.splashscreen

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.model.AppXRemoteConfig
import com.drarerex.android.radio10gold.businesslogic.v2.consent.ConsentManager2
import com.drarerex.android.radio10gold.startup.AppXStartupWorkerStatus
import com.drarerex.android.radio10gold.startup.StartupManager
import com.drarerex.android.radio10gold.startup.StartupWorker
import com.drarerex.android.radio10gold.view.errorscreen.ErrorScreenFragment
import com.drarerex.android.radio10gold.view.forceupdate.ForceUpdateFragment
import com.drarerex.android.radio10gold.view.nointernet.NoInternetFragment
import com.drarerex.android.radio10gold.view.settings.ScreenHost
import com.drarerex.android.radio10gold.view.settings.find
import com.drarerex.android.radio538.R
import com.drarerex.android.radio10gold.view.settings.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartScreensTest {

    /**
     * Runs after each test so that no host opened by one test is still alive in the next.
     */
    @org.junit.After
    fun close() = ScreenHost.closeAll()

    /**
     * A getter, so each read returns the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun errorScreenRetryShowsTheSpinnerUntilTheNavigationArrives() {
        val host = ScreenHost(R.navigation.error_screen_navigation, R.id.errorScreenFragment)
        // Subscribed before the tap, so the observer records the retry that the button pushes onto
        // navigationSubject.
        val retries = AppXApp.navigationSubject.test()
        val screen = host.screen<ErrorScreenFragment>()
        screen.find<View>(R.id.btnRetry).performClick()
        // Pairs let one assertion check both views: straight after the tap the spinner shows and
        // the retry button is hidden.
        assertEquals(View.VISIBLE to View.GONE, screen.find<View>(R.id.progressBar).visibility to screen.find<View>(R.id.btnRetry).visibility)
        // One value means one tap sends exactly one retry.
        assertEquals(1, retries.values().size)
        // An emission on the player view provider's navigationSubject, even an empty list, is what
        // the screen waits for before it swaps the spinner back for the button.
        AppXApp.LOCATOR.applicationComponent.playerViewProvider.get().navigationSubject.onNext(emptyList())
        assertEquals(View.GONE to View.VISIBLE, screen.find<View>(R.id.progressBar).visibility to screen.find<View>(R.id.btnRetry).visibility)
    }

    @Test
    fun noInternetScreenTellsSoAndRetries() {
        val host = ScreenHost(R.navigation.error_screen_navigation, R.id.noInternetFragment)
        val retries = AppXApp.navigationSubject.test()
        val screen = host.screen<NoInternetFragment>()
        // The message view must carry the no-internet string, not a generic error text.
        assertEquals(app.getString(R.string.there_is_no_internet_connection), screen.find<TextView>(R.id.tvErrorMessageSomethingWentWrong).text)
        screen.find<View>(R.id.btnRetry).performClick()
        assertEquals(View.VISIBLE, screen.find<View>(R.id.progressBar).visibility)
        assertEquals(1, retries.values().size)
    }

    @Test
    fun forceUpdateShowsTheConfigAndOpensTheStore() {
        // Read before the screen opens, so the expected texts are whatever the remote config holds
        // in this run.
        val config = AppXApp.LOCATOR.appXRemoteConfig.forceUpdate
        val host = ScreenHost(R.navigation.splash_screen, R.id.forceUpdateFragment)
        val screen = host.screen<ForceUpdateFragment>()
        assertEquals(config.description, screen.find<TextView>(R.id.tvDesc).text)
        val button = screen.find<TextView>(R.id.btnForceUpdate)
        assertEquals(config.buttonText, button.text)
        button.performClick()
        // nextStartedActivity takes the intent the button fired; the store link is built from the
        // app's package name.
        val store = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to Uri.parse("market://details?id=${app.packageName}"), store.action to store.data)
    }

    @Test
    fun splashCompletesStartupOnceConsentAndWorkersAreDone() {
        val appStartup = AppXApp.startupManager
        waitFor("the app's startup") { appStartup.allWorkersCompleted() }
        // Reset so the splash has to wait for consent; a true value left behind by another test
        // would let startup complete at once.
        ConsentManager2.flowFinished = false
        val startup = AppXApp.startupSubject.test()
        val host = ScreenHost(R.navigation.splash_screen, R.id.splashScreenFragment)
        // All workers are done but consent is not, so startup must still be pending.
        startup.assertNotComplete()
        ConsentManager2.notifyFlowFinished()
        // Idling runs the main-thread work posted by the consent notice before the check.
        host.idle()
        startup.assertComplete()
    }

    @Test
    fun aNewerMinimumVersionLeadsToForceUpdate() {
        waitFor("the app's startup") { AppXApp.startupManager.allWorkersCompleted() }
        // Consent counts as done, so only the version check can keep the splash from completing.
        ConsentManager2.flowFinished = true
        // forceUpdate is overwritten in place by reflection; the test counts minimum version "8.2"
        // as newer than the installed app.
        AppXRemoteConfig::class.java.getDeclaredField("forceUpdate").apply { isAccessible = true }
            .set(AppXApp.LOCATOR.appXRemoteConfig, AppXRemoteConfig.ForceUpdate("8.2", "", ""))
        val startup = AppXApp.startupSubject.test()
        // A fresh manager with two Step workers replaces the app's. One of them carries the
        // remote-config worker's name.
        val steps = StartupManager().apply {
            addWorkers(listOf(Step("FirebaseRemoteConfigStartupWorker"), Step("Other")))
            AppXApp.startupManager = this
        }
        val host = ScreenHost(R.navigation.splash_screen, R.id.splashScreenFragment)
        // Started only after the host exists, so the splash is already observing when the workers
        // finish.
        steps.startWorker()
        // Idling inside the condition lets posted navigation run between polls.
        waitFor("the force-update screen") { host.idle(); host.nav.currentDestination?.id == R.id.forceUpdateFragment }
        assertEquals(R.id.forceUpdateFragment, host.nav.currentDestination?.id)
        // Startup stays incomplete because the app is routed to force update.
        startup.assertNotComplete()
    }

    /**
     * A worker with no dependencies that reports DONE as soon as it starts; super.start() runs
     * first so the base class handles the start before completion.
     */
    class Step(override val name: String) : StartupWorker() {
        override val dependencies = emptyList<String>()
        override fun start() {
            super.start()
            complete(AppXStartupWorkerStatus.DONE)
        }
    }
}
