/*
 * Initialises Firebase in the Robolectric app, runs fetchAndActivate and wraps the activated
 * config in AppXRemoteConfig. The test then checks values read through that wrapper: one
 * environment whose GraphQL endpoints are on localhost ports 8080 and 8081, the consent group, the
 * tracking and feature flags, the device error timeout and consent being required.
 */
package com.drarerex.android.radio10gold.businesslogic.model

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppXRemoteConfigTest {

    /** Fetch-and-activate serves the settings file, and the config points the app at this machine. */
    @Test
    fun fetchAndActivateGivesTheConfigFromTheSettingsFile() {
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build())

        var config: AppXRemoteConfig? = null
        // The checks below need this listener to have run before they read config; if it has not,
        // config!! throws.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            assertTrue(task.isSuccessful)
            config = AppXRemoteConfig(remoteConfig)
        }

        // single() also fails the test unless there is exactly one environment.
        val environment = config!!.appXEnvironments.single()
        assertEquals("http://127.0.0.1:8080/graphql", environment.endpoint)
        assertEquals("http://127.0.0.1:8081/graphql", environment.awsEndpoint)
        assertEquals("C0004", config!!.remoteConfig?.privacySettings?.consentSettings?.groupId)
        assertTrue(config!!.tracking.enabled && config!!.tracking.adjustEnabled)
        assertTrue(config!!.features.playoutSubscriptions.value)
        assertEquals(10L, config!!.deviceErrorTimeout)
        assertTrue(config!!.getConfig().consentRequired)
    }
}
