package com.drarerex.android.radio10gold.businesslogic.manager

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.drarerex.android.radio10gold.AppXApp
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FCMMessagingServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs get() = AppXApp.LOCATOR.applicationComponent.profileIdStoreProvider.get().getSharedPreferences()

    private fun pushModule(): PushModuleInterface {
        var module: PushModuleInterface? = null
        SFMCSdk.requestSdk { sdk -> sdk.mp { module = it } }
        return module!!
    }

    /** A new token is kept and registered with Marketing Cloud, which then sends pushes. */
    @Test
    fun newTokenIsStoredAndRegistered() {
        Robolectric.buildService(FCMMessagingService::class.java).create().get().onNewToken("token-1")

        assertEquals("token-1", prefs.getString("FirebaseToken", null))
        assertEquals("token-1", pushModule().pushMessageManager.pushToken)
        assertTrue(pushModule().pushMessageManager.isPushEnabled)
    }

    /** A Marketing Cloud push is handed on only when push, system notifications, consent and the remote switch all allow it. */
    @Test
    fun messageIsHandedOnOnlyWhenEverySettingAllowsIt() {
        val service = Robolectric.buildService(FCMMessagingService::class.java).create().get()
        val handled = pushModule().pushMessageManager.handledMessages
        val push = RemoteMessage.Builder("sender").addData(PushMessageManager.MESSAGE_ID_KEY, "m1").addData("alert", "Now live").build()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        fun handedOn(): Boolean {
            val before = handled.size
            service.onMessageReceived(push)
            return handled.size > before
        }
        prefs.edit().putBoolean("salesforce_consent", true).putBoolean("salesforce_enabled", true).commit()
        assertTrue(handedOn())

        service.onMessageReceived(RemoteMessage.Builder("sender").addData("alert", "not for Marketing Cloud").build())
        assertEquals("only Marketing Cloud pushes", 1, handled.count { it === push })

        prefs.edit().putBoolean("push_notification_enabled", false).commit()
        assertEquals("push setting off", false, handedOn())
        prefs.edit().putBoolean("push_notification_enabled", true).commit()

        notifications.setNotificationsEnabled(false)
        assertEquals("system notifications off", false, handedOn())
        notifications.setNotificationsEnabled(true)

        prefs.edit().putBoolean("salesforce_consent", false).commit()
        assertEquals("no consent", false, handedOn())
        prefs.edit().putBoolean("salesforce_consent", true).putBoolean("salesforce_enabled", false).commit()
        assertEquals("switched off in remote config", false, handedOn())
    }
}
