/*
 * Applies a one-hour minimum fetch interval to Firebase Remote Config, then fetches and activates
 * the values. Once that finishes, it hands the config to RemoteConfigFetchHandler and reports
 * DONE, so the worker stays running until the fetch task ends.
 */
package com.drarerex.android.radio10gold.startup.workers

import com.drarerex.android.radio10gold.RemoteConfigFetchHandler
import com.drarerex.android.radio10gold.startup.AppXStartupWorkerStatus
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.drarerex.android.radio10gold.startup.StartupWorker

class FirebaseRemoteConfigStartupWorker : StartupWorker() {

    override val name = "FirebaseRemoteConfigStartupWorker"
    override val dependencies: List<String>
        get() = listOf()

    override fun start() {
        super.start()

        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings1 = FirebaseRemoteConfigSettings.Builder()
        // 3600 seconds means a fetch within an hour of the last one can be served from the local
        // cache instead of the server.
        configSettings1.setMinimumFetchIntervalInSeconds(3600L)
        val configSettings = configSettings1.build()
        // The Task is discarded, so the next step does not wait for it.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig
            .fetchAndActivate()
            .addOnCompleteListener {
                RemoteConfigFetchHandler(firebaseRemoteConfig).invoke(null)
                complete(AppXStartupWorkerStatus.DONE)
            }
    }
}
