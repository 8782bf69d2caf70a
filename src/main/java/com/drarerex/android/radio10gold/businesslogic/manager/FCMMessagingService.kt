/*
 * Receives Firebase Cloud Messaging events and hands them to the Salesforce Marketing Cloud SDK.
 * onCreate pulls a ThemeManager and a ProfileIdStore from the application component, and both
 * callbacks read those fields. A message reaches the SDK only when it is a Marketing Cloud push,
 * the user setting and system permission allow notifications, and the stored consent and enabled
 * flags are both true. A new token is saved, then passed on once the push module is ready.
 */
package com.drarerex.android.radio10gold.businesslogic.manager

import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.di.AppComponent2
import com.drarerex.android.radio10gold.utils.Loggable
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

class FCMMessagingService : FirebaseMessagingService(), Loggable {
    override val logTag: String
        get() = "FCMMessagingService"

    private lateinit var sharedPreference: ProfileIdStore
    private lateinit var appXSettingsManager : ThemeManager

    override fun log(message: String, logLevel: Int, overrideRemoteConfig: Boolean) {
        Loggable.logIfEnabled(this, message, overrideRemoteConfig)
    }

    override fun setCustomKey(key: String, value: String) {
        Loggable.setCustomAttribute(key, value)
    }

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun onCreate() {
        super.onCreate()

        //DI
        val component: AppComponent2 = AppXApp.LOCATOR.applicationComponent
        appXSettingsManager = component.themeManagerProvider.get()
        sharedPreference = component.profileIdStoreProvider.get()

    }

    override fun onMessageReceived(message: RemoteMessage) {
        if (PushMessageManager.isMarketingCloudPush(message)) {
            // push_notification_enabled defaults to true, so a missing setting lets the push
            // through this check.
            if (appXSettingsManager.preferences.getSharedPreferences().getBoolean("push_notification_enabled", true) &&
                    NotificationManagerCompat.from(appXSettingsManager.context).areNotificationsEnabled()) {
                // Consent defaults to false and is checked before the enabled flag, so each
                // blocked message logs at most one reason.
                if (!sharedPreference.getSharedPreferences().getBoolean("salesforce_consent", false)) {
                    this.log("Salesforce vendor not activated", 4)
                } else if (!sharedPreference.getSharedPreferences().getBoolean("salesforce_enabled", false)) {
                    this.log("Salesforce not enabled in remote config", 4)
                } else {
                    SFMCSdk.requestSdk { sdk -> sdk.mp { it.pushMessageManager.handleMessage(message) } }
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        // The token is saved before the SDK request, so it is stored whether or not the push
        // module ever becomes ready.
        sharedPreference.getSharedPreferences().edit().putString("FirebaseToken", token).apply()
        SFMCSdk.requestSdk { it.mp(PushReadyListener(token, this)) }
    }
}
