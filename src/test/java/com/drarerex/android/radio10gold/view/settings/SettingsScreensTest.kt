/*
 * Opens each settings screen through ScreenHost, either inside the overview tab graph or directly
 * in the settings graph. It taps rows, switches and buttons and checks what they store in the
 * shared preferences, where they navigate, and which dialogs or activities they start. Each test
 * builds its own hosts, and close runs closeAll after each test so no activity outlives it. Some
 * tests change process-wide state: the default night mode, the notification setting in the shadow,
 * and ApiConfig.apolloClient. The theme test sets night mode back to following the system before
 * it ends.
 */
package com.drarerex.android.radio10gold.view.settings

import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.constants.ThemeSettings
import com.drarerex.android.radio10gold.view.settings.autoplay.AutoplaySettingsFragment
import com.drarerex.android.radio10gold.view.settings.pushnotificationssettings.PushNotificationsPopUpDialog
import com.drarerex.android.radio10gold.view.settings.pushnotificationssettings.PushNotificationsSettingsFragment
import com.drarerex.android.radio10gold.view.settings.themesettings.ThemeSettingsFragment
import com.drarerex.android.radio10gold.view.webview.AppxWebViewFragment
import com.drarerex.android.radio538.R
import androidx.appcompat.widget.SwitchCompat
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.cache.http.HttpCache
import com.drarerex.android.radio10gold.view.settings.devoptions.DeveloperOptionsFragment
import com.drarerex.android.radio10gold.view.settings.devoptions.LogsFragment
import com.drarerex.android.radio10gold.view.settings.devoptions.StartupLogsActivity
import com.drarerex.android.repositories.ApiConfig
import okhttp3.Interceptor
import okhttp3.Response
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowAlertDialog
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    @org.junit.After
    fun close() = ScreenHost.closeAll()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each access fetches the preferences from the component again.
     */
    private val prefs get() = AppXApp.LOCATOR.applicationComponent.profileIdStoreProvider.get().preferences

    /**
     * Starts the tab graph at its nested settings navigation, so the settings fragment is the
     * primary navigation fragment.
     */
    private fun settings() = ScreenHost(R.navigation.overview_navigation_tab_2, R.id.settings_navigation)

    @Test
    fun rowsShowTheirStateAndOpenTheirScreens() {
        val host = settings()
        val screen = host.screen<SettingsFragment>()
        // Checked first, before any tap changes what the screen shows.
        assertTextsApart(screen.requireView())
        assertEquals(ThemeSettings.AUTOMATIC.value, screen.find<TextView>(R.id.stateDarkThemeText).text)
        assertEquals(app.getString(R.string.on), screen.find<TextView>(R.id.stateAutoplayText).text)
        assertEquals("Version 8.1.0 (1500000106)", screen.find<TextView>(R.id.tvDeveloperOptionsDescription).text)
        assertEquals(View.GONE, screen.find<View>(R.id.developerOptionsContainer).visibility)
        assertEquals(View.VISIBLE, screen.find<View>(R.id.editConsentContainer).visibility)

        // Each row must reach its destination; popping after each one returns to settings for the
        // next row.
        for ((row, destination) in listOf(
            R.id.pushNotificationsContainer to R.id.pushNotificationsSettingsFragment,
            R.id.darkThemeContainer to R.id.themeSettingsFragment,
            R.id.autoplayContainer to R.id.autoplaySettingsFragment,
            R.id.terms to R.id.appxWebViewFragment
        )) {
            // The fragment is fetched again on each pass because popping back gives it a new view.
            host.screen<SettingsFragment>().find<View>(row).performClick()
            host.idle()
            assertEquals(destination, host.nav.currentDestination?.id)
            host.nav.popBackStack()
            host.idle()
        }
        // The consent row opens an alert dialog rather than navigating, so its title is read from
        // the latest dialog.
        host.screen<SettingsFragment>().find<View>(R.id.editConsentContainer).performClick()
        assertEquals("Privacy settings", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        host.screen<SettingsFragment>().find<View>(R.id.privacy).performClick()
        host.idle()
        assertEquals(app.getString(R.string.privacy_policy_url),
            host.nav.currentBackStackEntry?.arguments?.getString(AppxWebViewFragment.WebViewActivityDestinationURL))
    }

    @Test
    fun choosingAThemeSavesTicksAndAppliesIt() {
        // A plain FragmentActivity, which the night mode change does not recreate
        val host = ScreenHost(R.navigation.settings_navigation, R.id.themeSettingsFragment, null, FragmentActivity::class.java)
        host.screen<ThemeSettingsFragment>().find<View>(R.id.darkOption).performClick()
        host.idle()
        val root = host.screen<ThemeSettingsFragment>()
        // The dark option is both saved in the theme manager and applied as the default night
        // mode.
        assertEquals(ThemeSettings.DARK, AppXApp.LOCATOR.applicationComponent.themeManagerProvider.get().getThemeSettings())
        assertTrue(root.find<View>(R.id.darkOption).findViewById<android.widget.CompoundButton>(R.id.radioButton)!!.isChecked)
        assertFalse(root.find<View>(R.id.autoOption).findViewById<android.widget.CompoundButton>(R.id.radioButton)!!.isChecked)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) // as a new process starts
        (app as AppXApp).onCreate() // the next run
        // onCreate must read the saved choice and set night mode to yes again.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Restored so that later tests in this process start from the system default.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    @Config(qualifiers = "+night")
    fun darkThemeShowsLightTextsOnADarkBackground() {
        // The +night qualifier puts the configuration in night mode before the activity is built.
        // The window background must then have luminance below 0.2 and the state text above 0.5.
        val screen = settings().screen<SettingsFragment>()
        val background = (screen.requireActivity().window.decorView.background as ColorDrawable).color
        assertTrue(Color.luminance(background) < 0.2f && Color.luminance(screen.find<TextView>(R.id.stateDarkThemeText).currentTextColor) > 0.5f)
    }

    @Test
    fun pushSwitchKeepsItsPreferenceAndThePopUpOpensTheSystemSettings() {
        // Stored as false and committed at once, so the switch starts off and the tap's effect is
        // plain to see.
        prefs.edit().putBoolean("push_notification_enabled", false).commit()
        val host = ScreenHost(R.navigation.settings_navigation, R.id.pushNotificationsSettingsFragment)
        val switch = host.screen<PushNotificationsSettingsFragment>().find<SwitchCompat>(R.id.notificationsSwitch)
        assertFalse(switch.isChecked)
        switch.performClick()
        assertTrue(prefs.getBoolean("push_notification_enabled", false))

        // With notifications off at system level, tapping the push row keeps the user on settings
        // and shows the pop-up instead.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val settings = ScreenHost(R.navigation.settings_navigation, R.id.settingsFragment)
        settings.screen<SettingsFragment>().find<View>(R.id.pushNotificationsContainer).performClick()
        settings.idle()
        assertEquals(R.id.settingsFragment, settings.nav.currentDestination?.id)
        // The fragment keeps the shown dialog; the cast fails if the dialog is of another type.
        val dialog = settings.screen<SettingsFragment>().pushNotificationsDialog as PushNotificationsPopUpDialog
        dialog.find<View>(R.id.openSettingsLabel).performClick()
        // The pop-up's label starts the system's app notification settings and records that they
        // were opened.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(settings.activity).nextStartedActivity.action)
        assertTrue(prefs.getBoolean("was_pn_settings_screen_opened", false))
    }

    @Test
    fun autoplaySwitchKeepsItsPreference() {
        val host = ScreenHost(R.navigation.settings_navigation, R.id.autoplaySettingsFragment)
        val switch = host.screen<AutoplaySettingsFragment>().find<SwitchCompat>(R.id.autoplaySwitch)
        // Checked by default; a tap stores false under autoplay_main_station.
        assertTrue(switch.isChecked)
        switch.performClick()
        assertFalse(prefs.getBoolean("autoplay_main_station", true))
    }

    @Test
    fun developerOptionsStoreTheEnvironmentClearTheCacheAndOpenTheLogs() {
        // A cache that only records clear is built into the client, so the clear button's call can
        // be seen.
        val cache = RecordingHttpCache()
        ApiConfig.apolloClient = ApolloClient.builder().serverUrl("http://127.0.0.1:1/").httpCache(cache).build()
        val host = ScreenHost(R.navigation.settings_navigation, R.id.developerOptionsFragment)
        val list = host.screen<DeveloperOptionsFragment>().find<RecyclerView>(R.id.rvEnvironments)
        // One row per environment in the remote config.
        assertEquals(AppXApp.LOCATOR.appXRemoteConfig.appXEnvironments.size, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        host.idle()
        // Tapping the first row stores its index, 0; the default of -1 tells that apart from
        // nothing stored.
        assertEquals(0, prefs.getInt("environment_index_key", -1))
        host.screen<DeveloperOptionsFragment>().find<View>(R.id.clearApolloCacheButton).performClick()
        assertTrue(cache.cleared)

        host.screen<DeveloperOptionsFragment>().find<View>(R.id.openLogsButton).performClick()
        host.idle()
        assertEquals(R.id.logsFragment, host.nav.currentDestination?.id)
        (app as AppXApp).addStartupLog("Startup completed")
        host.screen<LogsFragment>().find<View>(R.id.startupLogsButton).performClick()
        val intent = shadowOf(host.activity).nextStartedActivity
        // The shadow only records the started intent, so the activity is built from it by hand and
        // tracked for closing.
        val logs = ScreenHost.track(Robolectric.buildActivity(StartupLogsActivity::class.java, intent).setup()).get()
        val lines = logs.findViewById<RecyclerView>(R.id.rvLoading)!!
        // The last row is read because other startup lines may come before it.
        assertEquals("Startup completed", lines.getChildAt(lines.childCount - 1).findViewById<TextView>(R.id.tvItem)!!.text)
    }

    /**
     * Records whether clear was called; every read misses, and the interceptor passes requests on
     * unchanged.
     */
    private class RecordingHttpCache : HttpCache {
        var cleared = false
        override fun clear() { cleared = true }
        override fun remove(cacheKey: String) {}
        override fun removeQuietly(cacheKey: String) {}
        override fun read(cacheKey: String): Response? = null
        override fun read(cacheKey: String, expireAfterRead: Boolean): Response? = null
        override fun interceptor(): Interceptor = Interceptor { it.proceed(it.request()) }
    }
}
