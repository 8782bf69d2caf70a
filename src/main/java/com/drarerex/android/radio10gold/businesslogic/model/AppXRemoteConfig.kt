/*
 * Reads the app's settings once, at construction, from the Remote Config values already activated.
 * Each structured key is parsed from JSON into a data class, whose defaults stay in place when the
 * value is blank or fails to parse; the plain keys take Remote Config's own string, long and
 * boolean values. A fetch made later changes nothing in an existing instance, so a new instance is
 * needed to see it.
 */
package com.drarerex.android.radio10gold.businesslogic.model

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

/**
 * The app's configuration, read from the activated Remote Config parameters. Each parameter
 * holds a JSON value; a missing or unreadable one leaves the defaults below.
 */
class AppXRemoteConfig(remoteConfig: FirebaseRemoteConfig) {

    data class Slugs(val slug: String = "", val collectionSlug: String = "")

    data class FeatureToggle(val value: Boolean = false)

    data class Features(
        val contactStudioEnabled: Boolean = false,
        val settingsEnabled: Boolean = true,
        val playoutSubscriptions: FeatureToggle = FeatureToggle()
    )

    data class MainStation(val slug: String = "", val name: String = "")

    /**
     * salesforceEnabled lets Marketing Cloud pushes through; salesforceConsent names the consent
     * group they need.
     */
    data class TrackingSettings(
        val enabled: Boolean = false,
        val adjustEnabled: Boolean = false,
        val salesforceEnabled: Boolean = false,
        val salesforceConsent: ConsentSettings? = null
    )

    data class ForceUpdate(val minimumVersion: String = "", val description: String = "", val buttonText: String = "")

    data class PrivacySettings(val consentSettings: ConsentSettings? = null)

    data class Settings(val privacySettings: PrivacySettings? = null)

    data class AppConfig(
        val consentRequired: Boolean = false,
        val isShakeToCopyEnabled: Boolean = false,
        val kijkCastEnabled: Boolean = false,
        val kijkEpisodeCastEnabled: Boolean = false
    )

    private val gson = Gson()

    /**
     * A blank string and a Gson exception both fall back to the default, and so does a null that
     * Gson returns for a JSON null.
     */
    private inline fun <reified T> FirebaseRemoteConfig.parse(key: String, default: T): T =
        getString(key).takeIf { it.isNotBlank() }
            ?.let { runCatching { gson.fromJson(it, T::class.java) }.getOrNull() }
            ?: default

    /**
     * Parsed as an array because a generic List would lose its element type to erasure; a missing
     * value gives an empty list.
     */
    val appXEnvironments: List<AppXEnvironment> =
        remoteConfig.parse("environments", arrayOf<AppXEnvironment>()).toList()
    val slugs: Slugs = remoteConfig.parse("slugs", Slugs())
    val features: Features = remoteConfig.parse("features", Features())
    val mainStation: MainStation = remoteConfig.parse("main_station", MainStation())
    val contactStudioUrl: String = remoteConfig.getString("contact_studio_url")
    val tracking: TrackingSettings = remoteConfig.parse("tracking", TrackingSettings())
    val forceUpdate: ForceUpdate = remoteConfig.parse("force_update", ForceUpdate())
    val deviceErrorTimeout: Long = remoteConfig.getLong("device_error_timeout")
    val showLiveUpdates: Boolean = remoteConfig.getBoolean("show_live_updates")
    /**
     * Its default is null, so with no settings value this stays null rather than an empty
     * Settings.
     */
    val remoteConfig: Settings? = remoteConfig.parse<Settings?>("settings", null)
    private val appConfig: AppConfig = remoteConfig.parse("config", AppConfig())

    fun getConfig(): AppConfig = appConfig
}
