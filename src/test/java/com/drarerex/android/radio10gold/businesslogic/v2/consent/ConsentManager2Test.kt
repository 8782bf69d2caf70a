/*
 * Drives the ConsentManager2 singleton through a first start under Robolectric. An
 * AppCompatActivity is built and set as AppXApp.appCompatDelegate. A listener records each
 * callback as a word, and startSdk runs with the main looper drained. The recorded events and the
 * isGroupConsented answers are checked before and after clicking the positive button of the latest
 * alert dialog. Finally, a new SDK instance is asked whether it would show the banner again.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.consent

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.model.ConsentSettings
import com.drarerex.android.radio538.R
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ConsentManager2Test {

    /** On first start the banner is shown; the choice made in it is kept and answers the group queries. */
    @Test
    fun firstStartShowsTheBannerAndKeepsTheChoice() {
        ConsentManager2.flowFinished = false // a first start: an earlier test in this sandbox may have finished the flow
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // Dialogs created from this activity take this theme.
        activity.setTheme(R.style.AppTheme)
        AppXApp.appCompatDelegate = activity
        val events = mutableListOf<String>()
        // The listener is added to the singleton and never removed, so it stays registered for
        // later tests in the same sandbox.
        ConsentManager2.addListener(object : ConsentListener {
            override fun onReady() { events += "ready" }
            override fun onFlowFinished() { events += "finished" }
            override fun onConsentChanged(consentChanged: Boolean) { events += "changed $consentChanged" }
            // Errors are recorded without their code or message, so only the word "error" would
            // show in the event list.
            override fun onError(code: Int, information: String) { events += "error" }
            // onReset is recorded as "banner" and is expected to be the only event before a choice
            // is made.
            override fun onReset() { events += "banner" }
        })

        ConsentManager2.startSdk(activity)
        // Runs the callbacks posted to the main looper before the events are asserted.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("banner"), events)
        // Before any choice is made, the group is reported as not consented.
        assertFalse(ConsentManager2.isGroupConsented(ConsentSettings(groupId = "C0004")))

        // The positive button of the most recently shown dialog stands for the banner's accept
        // choice.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        // The choice made in the banner is reported as a consent update.
        assertEquals(listOf("banner", "ready", "finished", "changed true"), events)
        assertTrue(ConsentManager2.flowFinished)
        assertTrue(ConsentManager2.isGroupConsented(ConsentSettings(groupId = "C0004")))
        // A group id the SDK does not know answers false even after accepting.
        assertFalse(ConsentManager2.isGroupConsented(ConsentSettings(groupId = "unknown")))
        assertFalse("the choice is kept for the next start", OTPublishersHeadlessSDK(activity).shouldShowBanner())
    }
}
