/*
 * Checks AppAnalytics, and the classes that send through it, against Firebase, Tealium, comScore,
 * Adjust and Salesforce Marketing Cloud, each read back from its recorded calls. setUp starts
 * Firebase, puts a remote config on AppXApp, creates the Tealium instance and the AppAnalytics
 * under test, then polls until the profile advertising id is in the data layer, so every test sees
 * it. The tests cover the fields each tracker receives, Firebase's length limits for names and
 * values, and which data layer entries outlast an event.
 */
package com.drarerex.android.radio10gold.tracking

import android.app.Application
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.adjust.sdk.Adjust
import com.comscore.Analytics
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.manager.ProfileIdStore
import com.drarerex.android.radio10gold.businesslogic.model.AppXRemoteConfig
import com.drarerex.android.radio10gold.tracking.comscore.ComScoreConfig
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerEntry
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerKey
import com.drarerex.android.radio10gold.tracking.event.EventCategory
import com.drarerex.android.radio10gold.tracking.group.AppXPlayerAnalytics
import com.drarerex.android.radio10gold.tracking.group.AppXPlayerAnalytics.PlayerAnalyticsEventTrigger
import com.drarerex.android.radio10gold.tracking.group.ScreenTracker
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.tealium.library.Tealium
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppAnalyticsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var tealium: Tealium
    private lateinit var analytics: AppAnalytics

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(context)
        // Set as a static on AppXApp before AppAnalytics is built.
        AppXApp.appXRemoteConfig = AppXRemoteConfig(FirebaseRemoteConfig.getInstance())
        // The tests read this instance's calls list to see what Tealium received.
        tealium = Tealium.createInstance("JukeFmApp", Tealium.Config.create(context, "appx", "radio", "dev"))
        analytics = AppAnalytics(context, ProfileIdStore(PreferenceManager.getDefaultSharedPreferences(context)))
        // The advertising id is looked up on the IO dispatcher; there is none here, so it ends as zeros.
        val deadline = System.currentTimeMillis() + 5000
        // runCatching treats a missing ALL list, or a read that throws, as "not yet", so the loop
        // keeps waiting; it ends when a PROFILE_MAID entry shows up or the deadline passes.
        while (runCatching { analytics.entriesByCategory[EventCategory.ALL]!!.none { it.key == DataLayerKey.PROFILE_MAID } }.getOrDefault(true) &&
            System.currentTimeMillis() < deadline
        ) Thread.sleep(10)
    }

    /**
     * The newest event that Firebase Analytics logged in this process.
     */
    private fun lastFirebaseEvent() = FirebaseAnalytics.getInstance(context).loggedEvents.last()

    /** A screen view and a player event reach Firebase, Tealium, comScore, Adjust and Salesforce with the data layer. */
    @Test
    fun screenViewAndPlayerEventReachEveryTracker() {
        // A screen named "Settings" reaches every tracker lower-cased as "settings".
        ScreenTracker(analytics, ComScoreConfig(context)).trackScreen(AnalyticsEvent.ScreenView("Settings"))

        assertEquals(FirebaseAnalytics.Event.SCREEN_VIEW, lastFirebaseEvent().name)
        assertEquals("settings", lastFirebaseEvent().params.getString(FirebaseAnalytics.Param.SCREEN_NAME))
        val view = tealium.calls.last()
        assertTrue(view.isView)
        assertEquals("settings", view.name)
        assertEquals("settings", view.data["page_title"])
        assertEquals("index", view.data["page_category"])
        // A screen view is sent as non-interactive; the player event below is sent with "false".
        assertEquals("true", view.data["call_noninteractionhit"])
        assertEquals("appx radio", view.data["app_brandname"])
        assertEquals("00000000-0000-0000-0000-000000000000", view.data["profile_maid"])
        // The page_category "index" also reaches comScore as nb_28.
        assertEquals("index", Analytics.getViewEvents().last()["nb_28"])
        assertEquals("0", Analytics.getViewEvents().last()["nmo_02"])
        assertEquals("settings", SFMCSdk.getTrackedEvents().last().attributes["page_title"])

        val player = AppXPlayerAnalytics(analytics)
        // The playback state "Play" reaches the trackers lower-cased as "play".
        player.setState(DataStateKey.PLAYER_PLAYBACK_STATE, "Play")
        // The number 3 arrives in Tealium's event_value as the string "3".
        player.setEventValue(3)
        player.trigger(PlayerAnalyticsEventTrigger.STREAM_PLAYS)

        assertEquals("player_play", lastFirebaseEvent().name)
        assertEquals("play", lastFirebaseEvent().params.getString("event_label"))
        val event = tealium.calls.last()
        assertFalse(event.isView)
        assertEquals("player_play", event.name)
        assertEquals("player", event.data["event_category"])
        assertEquals("3", event.data["event_value"])
        assertEquals("play", event.data["player_state"])
        assertEquals("false", event.data["call_noninteractionhit"])
        // Adjust gets the token from the app's player_play string resource, not the event name.
        assertEquals(context.getString(com.drarerex.android.radio538.R.string.player_play), Adjust.getTrackedEvents().last().eventToken)
        assertEquals("player_play", SFMCSdk.getTrackedEvents().last().name)
    }

    /** Keys are cut to Firebase's 40 characters and values to its 100. */
    @Test
    fun firebaseGetsKeysAndValuesWithinItsLimits() {
        // A 66-character name with hyphens (16 + 50) and a 150-character label.
        analytics.trackEvent(AnalyticsEvent.Event("content-listing-" + "x".repeat(50), EventCategory.CONTENT_LISTING, label = "y".repeat(150)))

        // Hyphens become underscores and the name is cut to 40: 16 for "content_listing_" plus 24
        // x's.
        assertEquals("content_listing_" + "x".repeat(24), lastFirebaseEvent().name)
        assertEquals("y".repeat(100), lastFirebaseEvent().params.getString("event_label"))
        // Tealium gets the full 150-character label, so the cut applies to Firebase only.
        assertEquals("y".repeat(150), tealium.calls.last().data["event_label"])
    }

    /** An event's category entries are sent with it once, then dropped; player entries stay. */
    @Test
    fun categoryEntriesAreSentOnceButPlayerEntriesStay() {
        // The same MEDIA_NAME value is filed under two categories.
        analytics.putDataLayerItem(DataLayerEntry(DataLayerKey.MEDIA_NAME, EventCategory.CONTENT_LISTING, "Top 40"))
        analytics.putDataLayerItem(DataLayerEntry(DataLayerKey.MEDIA_NAME, EventCategory.PLAYER, "Top 40"))

        analytics.trackEvent(AnalyticsEvent.Event("content_listing_click", EventCategory.CONTENT_LISTING))
        analytics.trackEvent(AnalyticsEvent.Event("content_listing_click", EventCategory.CONTENT_LISTING))
        analytics.trackEvent(AnalyticsEvent.Event("player_stop", EventCategory.PLAYER))
        analytics.trackEvent(AnalyticsEvent.Event("player_stop", EventCategory.PLAYER))

        val calls = tealium.calls.takeLast(4).map { it.data["media_name"] }
        // The first content event carries "top 40" lower-cased and uses up its entry, so the
        // second has none; both player events carry the value.
        assertEquals(listOf("top 40", null, "top 40", "top 40"), calls)
    }
}
