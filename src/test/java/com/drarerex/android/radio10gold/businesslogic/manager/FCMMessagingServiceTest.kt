/*
 * Exercises FCMMessagingService inside Robolectric, using the app's own component graph and the
 * Marketing Cloud SDK. The first test checks that a new token lands in the profile store's
 * preferences and in the push module. The second accepts the consent banner so the remote-config
 * flags reach those preferences, then sends the same push repeatedly. It turns off one setting at
 * a time (push preference, system notifications, remote-config flag, consent groups) and restores
 * each before the next, so every false result comes from that one setting.
 */
package com.drarerex.android.radio10gold.businesslogic.manager

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.v2.consent.ConsentManager2
import com.drarerex.android.radio10gold.view.settings.ScreenHost
import com.drarerex.android.radio10gold.view.settings.waitFor
import com.drarerex.android.radio538.R
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FCMMessagingServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A getter, so each use fetches the preferences from the current application component instead
     * of keeping a reference from construction.
     */
    private val prefs get() = AppXApp.LOCATOR.applicationComponent.profileIdStoreProvider.get().getSharedPreferences()

    @After
    fun close() = ScreenHost.closeAll()

    private fun pushModule(): PushModuleInterface {
        var module: PushModuleInterface? = null
        // The module is read right after requestSdk returns, so the callback must have run by
        // then; otherwise the !! below throws.
        SFMCSdk.requestSdk { sdk -> sdk.mp { module = it } }
        return module!!
    }

    /** A new token is kept and registered with Marketing Cloud, which then sends pushes. */
    @Test
    fun newTokenIsStoredAndRegistered() {
        // onNewToken is called directly on a created service, with no Firebase delivery involved.
        Robolectric.buildService(FCMMessagingService::class.java).create().get().onNewToken("token-1")

        assertEquals("token-1", prefs.getString("FirebaseToken", null))
        assertEquals("token-1", pushModule().pushMessageManager.pushToken)
        assertTrue(pushModule().pushMessageManager.isPushEnabled)
    }

    /**
     * A Marketing Cloud push is handed on only when push, system notifications, the consent chosen
     * in the app's consent flow and the remote config all allow it.
     */
    @Test
    fun messageIsHandedOnOnlyWhenEverySettingAllowsIt() {
        ConsentManager2.flowFinished = false // a first start: an earlier test in this sandbox may have finished the flow
        val activity = ScreenHost.track(Robolectric.buildActivity(AppCompatActivity::class.java).setup()).get()
        activity.setTheme(R.style.AppTheme)
        AppXApp.appCompatDelegate = activity
        ConsentManager2.startSdk(activity)
        waitFor("the consent banner") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The positive button accepts the consent, which the first handedOn check relies on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The flag checks need both keys present, and they arrive only after the remote config has
        // been applied.
        waitFor("the remote config") { prefs.contains("salesforce_enabled") && prefs.contains("salesforce_consent") }

        val service = Robolectric.buildService(FCMMessagingService::class.java).create().get()
        // handled is the manager's list of messages it has taken; handedOn compares its size
        // before and after one delivery.
        val handled = pushModule().pushMessageManager.handledMessages
        // The message id key marks this as a Marketing Cloud push; the message on the later line
        // has no such key.
        val push = RemoteMessage.Builder("sender").addData(PushMessageManager.MESSAGE_ID_KEY, "m1").addData("alert", "Now live").build()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        fun handedOn(): Boolean {
            val before = handled.size
            service.onMessageReceived(push)
            return handled.size > before
        }
        assertTrue("all accepted", handedOn())

        service.onMessageReceived(RemoteMessage.Builder("sender").addData("alert", "not for Marketing Cloud").build())
        // The earlier push object appears in the handled list exactly once.
        assertEquals("only Marketing Cloud pushes", 1, handled.count { it === push })

        // Each setting is switched off, checked, and restored before the next, so only one blocks
        // at a time.
        prefs.edit().putBoolean("push_notification_enabled", false).commit()
        assertEquals("push setting off", false, handedOn())
        prefs.edit().putBoolean("push_notification_enabled", true).commit()

        notifications.setNotificationsEnabled(false)
        assertEquals("system notifications off", false, handedOn())
        notifications.setNotificationsEnabled(true)

        prefs.edit().putBoolean("salesforce_enabled", false).commit()
        assertEquals("switched off in remote config", false, handedOn())
        prefs.edit().putBoolean("salesforce_enabled", true).commit()

        // The settings' consent row opens the preference center: untick every group that can be.
        ConsentManager2.sdk!!.showPreferenceCenterUI(activity)
        // Runs posted main-looper work so the preference center dialog is showing before it is
        // fetched.
        ShadowLooper.idleMainLooper()
        // Items 1 to 3 are clicked next; the comment above says this unticks every group that can
        // be unticked.
        val center = ShadowAlertDialog.getLatestAlertDialog()
        (1..3).forEach { shadowOf(center).clickOnItem(it) }
        center.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Push, notifications and the remote flag are all on again here, so the false result is
        // caused by the withdrawn consent alone.
        assertEquals("all rejected", false, handedOn())
    }
}
