/*
 * Keeps an analytics data layer of key/value entries grouped by event category, plus a separate
 * map of player state strings, and sends both with each tracked event. The init block seeds app,
 * device, player, theme, notification, autoplay and profile entries, and starts an advertising-id
 * lookup on a background coroutine. The setters update the data layer: setState stores a value
 * and, for the player keys, rewrites the matching entries under currentCategory. trackEvent builds
 * one parameter map and sends it to Firebase Analytics, Tealium, Adjust and EventTracker, then
 * drops the event category's entries unless that category is PLAYER.
 */
package com.drarerex.android.radio10gold.tracking

import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.manager.ProfileIdStore
import com.drarerex.android.radio10gold.constants.ThemeSettings
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerEntry
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerKey
import com.drarerex.android.radio10gold.tracking.event.EventCategory
import com.drarerex.android.radio538.R as AppR
import com.tealium.library.Tealium
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class AppAnalytics(
    val context: Context,
    private val settingsManager: ProfileIdStore
) {

    var currentScreen: AnalyticsEvent? = null

    /**
     * Within one category putDataLayerItem keeps at most one entry per key, but the same key can
     * still sit in several categories at once.
     */
    val entriesByCategory: MutableMap<EventCategory, MutableList<DataLayerEntry>> = mutableMapOf()
    /**
     * Keyed by DataStateKey.name; a null value passed to setState never removes or overwrites what
     * is stored here.
     */
    private val stateValues: MutableMap<String, String> = mutableMapOf()

    /**
     * Only assigned here, so player entries always land in PLAYER, which trackEvent never drops
     * after an event.
     */
    var currentCategory: EventCategory = EventCategory.PLAYER

    init {
        pushAll(listOf(
            DataLayerEntry(DataLayerKey.APP_BRAND_NAME, EventCategory.ALL, context.getString(AppR.string.app_name)),
            DataLayerEntry(DataLayerKey.APP_BROADCASTER_NAME, EventCategory.ALL, "talpa radio"),
            DataLayerEntry(DataLayerKey.APP_COMPANY_NAME, EventCategory.ALL, "talpa"),
            DataLayerEntry(DataLayerKey.APP_COOKIE_PREFERENCE, EventCategory.ALL, "optimal"),
            DataLayerEntry(DataLayerKey.APP_FORMAT_COUNTRY, EventCategory.ALL, "nl"),
            DataLayerEntry(DataLayerKey.APP_MEMBERSHIP_STATUS, EventCategory.ALL, "free"),
            DataLayerEntry(DataLayerKey.APP_PLATFORM, EventCategory.ALL, "app"),

            DataLayerEntry(DataLayerKey.DEVICE_BRAND_NAME, EventCategory.ALL, Build.BRAND),
            DataLayerEntry(DataLayerKey.DEVICE_CATEGORY, EventCategory.ALL, "mobile"),
            DataLayerEntry(DataLayerKey.DEVICE_OS, EventCategory.ALL, "android"),
            DataLayerEntry(DataLayerKey.DEVICE_VIEWPORT_WIDTH, EventCategory.ALL, Resources.getSystem().displayMetrics.widthPixels.toString()),
            DataLayerEntry(DataLayerKey.DEVICE_VIEWPORT_HEIGHT, EventCategory.ALL, Resources.getSystem().displayMetrics.heightPixels.toString())
        ))

        // This goes through setState so that updatePlayerInfo adds the mini-player height, id and
        // name entries during construction.
        setState(DataStateKey.PLAYER_STATE, "mini-player")
        pushNotificationState()
        pushThemeState()

        // A missing preference counts as enabled, so a fresh install reports "on".
        val autoplayOnOff = if (settingsManager.getSharedPreferences().getBoolean("autoplay_main_station", true)) {
            "on"
        } else {
            "off"
        }
        putDataLayerItem(DataLayerEntry(DataLayerKey.PLAYER_AUTOPLAY, EventCategory.ALL, autoplayOnOff))

        val callback = AdvertisingIdCallback(this@AppAnalytics)
        // The fetch runs on the IO dispatcher so construction does not wait for it; whatever the
        // callback does with the result happens after init has returned.
        HashUtils.ioScope.launch(Dispatchers.IO) {
            AdvertisingIdFetcher(context, callback)()
        }

        val profileId = settingsManager.getOrCreateProfileId()
        putDataLayerItem(DataLayerEntry(DataLayerKey.PROFILE_IDFV, EventCategory.ALL, profileId))
    }

    /**
     * Replaces an entry whose key already exists in the same category, then appends the new one;
     * entries with that key in other categories are left alone.
     */
    fun putDataLayerItem(dataLayer: DataLayerEntry) {
        // Force replace
        entriesByCategory[dataLayer.category]?.find { it.key == dataLayer.key }?.let { entryToFind ->
            entriesByCategory[entryToFind.category]?.remove(entryToFind)
        }

        (entriesByCategory[dataLayer.category])?.add(dataLayer)
            ?: run {
                // The first entry for a category finds no list, so an empty one is created and the
                // call repeats once; the second pass then takes the add branch.
                val category = dataLayer.category
                entriesByCategory[category] = mutableListOf()
                putDataLayerItem(dataLayer) // Retry now that the category has a list
            }
    }

    /**
     * A null offset is stored as "0", while a null id, name or thumbnail is stored as a null
     * value.
     */
    fun pushMediaInfo(mediaId: String?, mediaName: String?, mediaThumbnail: String?, mediaOffset: Int?) {
        pushAll(listOf(
            DataLayerEntry(DataLayerKey.MEDIA_ID, EventCategory.CONTENT_LISTING, mediaId),
            DataLayerEntry(DataLayerKey.MEDIA_NAME, EventCategory.CONTENT_LISTING, mediaName),
            DataLayerEntry(DataLayerKey.MEDIA_OFFSET, EventCategory.CONTENT_LISTING, mediaOffset?.toString() ?: "0"),
            DataLayerEntry(DataLayerKey.MEDIA_THUMBNAIL, EventCategory.CONTENT_LISTING, mediaThumbnail)
        ))
    }

    fun pushAll(list: List<DataLayerEntry>) {
        list.forEach {
            putDataLayerItem(it)
        }
    }

    fun setStateNumber(key: DataStateKey, value: Int) {
        setState(key, value.toString())
    }

    /**
     * Even when value is null the branch below still runs: PLAYER_PLAYBACK_STATE re-pushes the
     * last stored value, and PLAYER_FORM pushes an entry with a null value.
     */
    fun setState(key: DataStateKey, value: String?) {
        value?.let {
            stateValues[key.name] = it
        }

        when (key) {
            DataStateKey.PLAYER_STATE -> {
                // Just update all the player data layers
                updatePlayerInfo()
            }
            DataStateKey.PLAYER_PLAYBACK_STATE -> {
                val playbackState = getState(DataStateKey.PLAYER_PLAYBACK_STATE)
                putDataLayerItem(DataLayerEntry(DataLayerKey.PLAYER_STATE, currentCategory, playbackState))
            }
            DataStateKey.PLAYER_FORM -> {
                putDataLayerItem(DataLayerEntry(DataLayerKey.PLAYER_FORM, currentCategory, value))
            }
            else -> {
                // Other keys only store their state
            }
        }
    }

    /**
     * A null casting value is sent as the string "false".
     */
    fun setCasting(casting: String?) {
        casting?.let {
            putDataLayerItem(DataLayerEntry(DataLayerKey.PLAYER_CASTING, currentCategory, casting))
        } ?: putDataLayerItem(DataLayerEntry(DataLayerKey.PLAYER_CASTING, currentCategory, "false"))
    }

    fun getState(key: DataStateKey): String? {
        return stateValues[key.name]
    }

    /**
     * Searches every category and removes only the first matching entry in the map's insertion
     * order; any other entries with the same key stay.
     */
    fun removeEntry(dataLayerKey: DataLayerKey) {
        (entriesByCategory.values.flatten().find { it.key == dataLayerKey })?.let { dataLayerEntry ->
            (entriesByCategory[dataLayerEntry.category])?.remove(dataLayerEntry)
        }
    }

    /**
     * A missing theme preference falls back to the automatic value; light maps to "off", dark to
     * "on", and anything else to "automatic".
     */
    fun pushThemeState() {
        val defaultTheme = ThemeSettings.AUTOMATIC.value
        val currentTheme = settingsManager.getSharedPreferences()
            .getString("app_theme_settings", defaultTheme)

        val value = when (currentTheme) {
            ThemeSettings.LIGHT.value -> "off"
            ThemeSettings.DARK.value -> "on"
            else -> "automatic"
        }

        putDataLayerItem(DataLayerEntry(DataLayerKey.DARKMODE, EventCategory.ALL, value))
    }

    /**
     * Example: "mini-player" gives height "60" and id and name "<app name> mini-player".
     * "expanded-player" uses the full screen height in pixels. Any other state gives the string
     * "null" for height and null id and name.
     */
    fun updatePlayerInfo() {
        val brandName = context.getString(AppR.string.app_name)

        val playerType = getState(DataStateKey.PLAYER_STATE)
        val height: Int?
        val name: String?
        val id: String?
        when (playerType) {
            "mini-player" -> {
                height = 60
                name = "$brandName mini-player"
                id = name
            }
            "expanded-player" -> {
                height = Resources.getSystem().displayMetrics.heightPixels
                name = "$brandName expanded-player"
                id = name
            }
            else -> {
                height = null
                name = null
                id = null
            }
        }

        // The old entries are removed by key from whichever category holds them, because
        // putDataLayerItem only replaces within the same category and currentCategory may differ.
        removeEntry(DataLayerKey.PLAYER_HEIGHT)
        removeEntry(DataLayerKey.PLAYER_ID)
        removeEntry(DataLayerKey.PLAYER_NAME)
        pushAll(listOf(
            DataLayerEntry(DataLayerKey.PLAYER_HEIGHT, currentCategory, height.toString()),
            DataLayerEntry(DataLayerKey.PLAYER_ID, currentCategory, id),
            DataLayerEntry(DataLayerKey.PLAYER_NAME, currentCategory, name)
        ))
    }

    /**
     * Reported "on" only when the in-app preference (default true) and the system notification
     * setting are both enabled.
     */
    fun pushNotificationState() {
        val userHasEnabledNotifications = settingsManager.getSharedPreferences().getBoolean("push_notification_enabled", true)
        val nm = NotificationManagerCompat.from(context)
        val permissionGranted = nm.areNotificationsEnabled()
        val notificationStateValue = if (userHasEnabledNotifications && permissionGranted) "on" else "off"

        removeEntry(DataLayerKey.APP_PUSH_NOTIFICATIONS)
        putDataLayerItem(
            DataLayerEntry(
                DataLayerKey.APP_PUSH_NOTIFICATIONS,
                EventCategory.ALL,
                notificationStateValue
            )
        )
    }

    /**
     * Name and label are lowercased with the default locale, and null becomes an empty string; the
     * raw event.name is still what selects the Adjust token and what goes to EventTracker.
     */
    fun trackEvent(event: AnalyticsEvent) {
        val analyticsEventName = event.name?.lowercase(Locale.getDefault()) ?: ""
        val eventCategory = event.category
        val eventLabel = event.label?.lowercase(Locale.getDefault()) ?: ""

        val initialMap = mutableMapOf(
            "event_category" to eventCategory.value,
            "event_name" to analyticsEventName,
            "event_label" to eventLabel
        )

        val value = event.value
        // event_value is only added when present, so the map starts with three or four pairs.
        if (value != null) {
            initialMap["event_value"] = value
        }

        // Re-read on every event because the system notification setting can change while the app
        // runs.
        pushNotificationState()

        // Firebase Analytics
        val params = initialMap.map { KeySanitizer(it.key) to it.value.substring(0, minOf(100, it.value.length)) }.take(25)

        // Each key is passed through KeySanitizer and each value is cut to 100 characters, with at
        // most 25 pairs; the event name is sanitized the same way.
        FirebaseAnalytics.getInstance(context).logEvent(
            KeySanitizer(analyticsEventName),
            bundleOf(*params.toTypedArray())
        )

        // Tealium
        val entriesForThisEvent = mutableMapOf<EventCategory, MutableList<DataLayerEntry>>()
        // Only the ALL entries and the event's own category are added to the map, so entries left
        // in other categories are not sent with this event.
        entriesByCategory.filter {
            it.key == EventCategory.ALL || it.key == eventCategory
        }.forEach {
            entriesForThisEvent[it.key] = it.value
        }
        entriesForThisEvent.values.flatten().forEach {
            // When a key appears in both categories, the later one in entriesByCategory's order
            // wins; values are lowercased, and a null value becomes "NULL".
            initialMap[it.key.key] = it.value?.lowercase(Locale.getDefault()) ?: "NULL"
        }

        Timber.d("AppXAnalytics sending Tealium event: $event")
        Tealium.getInstance("JukeFmApp").trackEvent(analyticsEventName, initialMap)

        // Adjust
        val token: String = when (event.name) {
            "app_start" -> context.getString(AppR.string.app_start)
            "app_first_screenview" -> context.getString(AppR.string.app_first_screenview)
            "app_open" -> context.getString(AppR.string.app_open)
            "app_minimize" -> context.getString(AppR.string.app_minimize)
            "player_click" -> context.getString(AppR.string.player_click)
            "player_start" -> context.getString(AppR.string.player_start)
            "player_play" -> context.getString(AppR.string.player_play)
            "player_first_streamstart" -> context.getString(AppR.string.player_first_streamstart)
            "player_casting" -> context.getString(AppR.string.player_casting)
            "player_sleeptimer" -> context.getString(AppR.string.player_sleeptimer)
            "player_menu_play" -> context.getString(AppR.string.player_menu_play)
            "header_click" -> context.getString(AppR.string.header_click)
            "content_listing_play" -> context.getString(AppR.string.content_listing_play)
            "video_start" -> context.getString(AppR.string.video_start)
            else -> ""
        }

        // Event names without a mapped token get an empty token and are not sent to Adjust,
        // whatever the remote flag says.
        if (token.isNotEmpty() && AppXApp.LOCATOR.appXRemoteConfig.tracking.adjustEnabled) {
            Timber.d("AppXAnalytics sending Adjust event: ${event.name}")
            val adjustEvent = AdjustEvent(token)
            for ((key, value) in initialMap) {
                // Empty values, such as a missing label, are not added as Adjust callback
                // parameters.
                if (value.isNotEmpty()) {
                    adjustEvent.addCallbackParameter(key, value)
                }
            }
            Adjust.trackEvent(adjustEvent)
        }

        // This entry is set after the maps are built, so it is first sent with the next event, not
        // with this one.
        putDataLayerItem(DataLayerEntry(DataLayerKey.CALL_NONINTERACTIONHIT, EventCategory.ALL, "false"))
        EventTracker.trackEvent(event.name ?: "", eventCategory, entriesByCategory, initialMap)

        // After each non-PLAYER event that category's entries are cleared, so per-screen data such
        // as media info must be pushed again before the next such event.
        if (eventCategory != EventCategory.PLAYER) {
            entriesByCategory.remove(eventCategory)
        }
    }
}
