package com.drarerex.android.radio10gold

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.drarerex.android.radio10gold.businesslogic.model.AppXRemoteConfig

/**
 * Handler class that stores a new [AppXRemoteConfig] in [AppXApp] when invoked.
 *
 * @param remoteConfig Gets passed to the [AppXRemoteConfig] on creation.
 */
internal class RemoteConfigFetchHandler (private val remoteConfig: FirebaseRemoteConfig): (Void?) -> Unit {
    override fun invoke(void: Void?) {
        // Every invocation replaces the shared config with a new wrapper around remoteConfig. The
        // Void argument is ignored.
        AppXApp.appXRemoteConfig = AppXRemoteConfig(remoteConfig)
        // FCMMessagingService hands Marketing Cloud pushes on only while the config enables them.
        AppXApp.applicationComponent.sharedPreferencesProvider.get().edit()
            .putBoolean("salesforce_enabled", AppXApp.appXRemoteConfig.tracking.salesforceEnabled).apply()
    }
}
