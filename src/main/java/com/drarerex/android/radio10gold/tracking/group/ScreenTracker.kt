/*
 * Records a screen view across the analytics backends: the shared AppAnalytics data layer,
 * Firebase, Tealium, EventTracker and comScore. trackScreen first writes the page category, the
 * title and a non-interaction flag of "true" into the data layer. It then builds the Tealium view
 * payload from ALL and PAGE_VIEW entries and sets the flag back to "false" before EventTracker and
 * comScore are called, so only the Tealium view carries the "true" flag. trackPlayerState only
 * stores the player presentation in AppAnalytics state.
 */
package com.drarerex.android.radio10gold.tracking.group

import com.comscore.Analytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.drarerex.android.radio10gold.tracking.AnalyticsEvent
import com.drarerex.android.radio10gold.tracking.AppAnalytics
import com.drarerex.android.radio10gold.tracking.DataStateKey
import com.drarerex.android.radio10gold.tracking.EventTracker
import com.drarerex.android.radio10gold.tracking.ScreenType
import com.drarerex.android.radio10gold.tracking.comscore.AppXComScoreKey
import com.drarerex.android.radio10gold.tracking.comscore.ComScoreConfig
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerEntry
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerKey
import com.drarerex.android.radio10gold.tracking.event.EventCategory
import com.drarerex.android.radio10gold.tracking.event.EventName
import com.drarerex.android.radio10gold.view.player.PlayerState
import com.tealium.library.Tealium
import timber.log.Timber
import java.util.Locale

class ScreenTracker(
    val appXAnalytics: AppAnalytics,
    val appXComScoreAnalytics: ComScoreConfig
) {
    /**
     * Runs on each screen change and always sends to every backend; no step is skipped for repeat
     * views of the same screen.
     */
    fun trackScreen(screenName: AnalyticsEvent) {
        // Reduces the screen type to one of three page categories. ARTICLE and DETAIL both record
        // DETAIL's value, ROOT records its own, and every other type records INDEX's value.
        when (screenName.screenType) {
            ScreenType.ROOT -> appXAnalytics.putDataLayerItem(
                DataLayerEntry(
                    key = DataLayerKey.PAGE_CATEGORY,
                    category = EventCategory.PAGE_VIEW,
                    value = ScreenType.ROOT.value
                )
            )
            ScreenType.ARTICLE, ScreenType.DETAIL ->
                appXAnalytics.putDataLayerItem(
                    DataLayerEntry(
                        key = DataLayerKey.PAGE_CATEGORY,
                        category = EventCategory.PAGE_VIEW,
                        value = ScreenType.DETAIL.value
                    )
                )
            else ->
                appXAnalytics.putDataLayerItem(
                    DataLayerEntry(
                        key = DataLayerKey.PAGE_CATEGORY,
                        category = EventCategory.PAGE_VIEW,
                        value = ScreenType.INDEX.value
                    )
                )
        }

        appXAnalytics.currentScreen = screenName
        // The screen name is lowercased with the device locale. For example, "HOME" becomes
        // "home". The same string is used as the Firebase screen name, PAGE_TITLE, the
        // SCREEN_TITLE state and the Tealium view name.
        val pageName = screenName.name.lowercase(Locale.getDefault())
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, pageName)
        }

        appXAnalytics.putDataLayerItem(
            DataLayerEntry(
                key = DataLayerKey.PAGE_TITLE,
                category = EventCategory.ALL,
                value = pageName
            )
        )

        // NEW SCREEN
        appXAnalytics.setState(DataStateKey.SCREEN_TITLE, pageName)

        // Marks the following Tealium view call as a non-interaction hit
        appXAnalytics.putDataLayerItem(
            DataLayerEntry(
                key = DataLayerKey.CALL_NONINTERACTIONHIT,
                category = EventCategory.ALL,
                value = "true"
            )
        )

        // Notifications
        appXAnalytics.pushNotificationState()

        // BUNDLE HOLDING ALL DATA FROM APPX SDK
        val tealiumBundle = mutableMapOf<String?, String?>(
            "event_category" to EventName.PAGE_VIEW.value,
            "event_name" to EventName.PAGE_VIEW.value
        )

        // payload stuff
        val dataLayerItems = appXAnalytics.entriesByCategory
        // Only entries filed under ALL or PAGE_VIEW are copied, each keyed by its DataLayerKey
        // string. If a key appears twice, the later entry overwrites the earlier one.
        dataLayerItems.filter {
            it.key == EventCategory.ALL || it.key == EventCategory.PAGE_VIEW
        }.values.flatten()
            .map {
                // Non-null values are lowercased. A null value is sent as the literal string
                // "NULL", so every value in the bundle is a non-null string.
                tealiumBundle[it.key.key] = it.value?.lowercase(Locale.getDefault()) ?: "NULL"
            }

        // Sends the page view through the named Tealium instance, with the bundle built above. The
        // bundle already holds CALL_NONINTERACTIONHIT as "true".
        Tealium
            .getInstance("JukeFmApp")
            .trackView(pageName, tealiumBundle as MutableMap<String, Any>)
        Timber.d("AppXAnalytics trackView sending Tealium screenName: $pageName")

        // Set back to "false" after the view is sent, so later data-layer calls are not marked as
        // non-interaction hits.
        appXAnalytics.putDataLayerItem(
            DataLayerEntry(
                key = DataLayerKey.CALL_NONINTERACTIONHIT,
                category = EventCategory.ALL,
                value = "false"
            )
        )

        // Passes both the category map and the finished Tealium bundle to EventTracker under the
        // name "PAGE_VIEW".
        EventTracker.trackEvent("PAGE_VIEW", EventCategory.PAGE_VIEW, dataLayerItems, tealiumBundle)

        // NOTIFY COMSCORE
        val comScoreMap = appXComScoreAnalytics.params.toMutableMap()
        // comScore gets a copy of the shared params so the per-screen keys are not written into
        // the config map. The home-page flag is "1" only for ROOT screens; for example, a DETAIL
        // screen sends "0".
        comScoreMap[AppXComScoreKey.HOME_PAGE.key] =
            if (screenName.screenType == ScreenType.ROOT) "1" else "0"
        comScoreMap[AppXComScoreKey.SCREEN_TYPE.key] = screenName.screenType.value
        Analytics.notifyViewEvent(comScoreMap)
    }

    /**
     * Only MINIMIZED and EXPANDED update PLAYER_STATE. Any other state leaves the previous value
     * in place.
     */
    fun trackPlayerState(playerState: PlayerState) {
        when (playerState) {
            PlayerState.MINIMIZED ->
                appXAnalytics.setState(DataStateKey.PLAYER_STATE, "mini-player")
            PlayerState.EXPANDED ->
                appXAnalytics.setState(DataStateKey.PLAYER_STATE, "expanded-player")
            else -> {
            }
        }
    }
}
