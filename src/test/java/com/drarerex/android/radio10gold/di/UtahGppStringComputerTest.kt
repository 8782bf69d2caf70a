/*
 * Runs the OneTrust headless SDK in a Robolectric activity, rejects all choices in its banner and
 * checks the Utah GPP string that UtahGppStringComputer then writes to the default shared
 * preferences under IABGPP_11_String. The order matters: the SDK is started and the banner
 * answered before saveUtahString computes the string from the choices.
 */
package com.drarerex.android.radio10gold.di

import android.app.Activity
import android.content.DialogInterface
import android.preference.PreferenceManager
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UtahGppStringComputerTest {

    /**
     * After "reject all" in the banner, the Utah (UCPA) section carries notices for sale and
     * targeted ads, both opted out, the opted-out sensitive categories and the MSPA opt-out mode.
     */
    @Test
    fun savesTheUtahGppStringComputedFromTheChoices() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        val sdk = OTPublishersHeadlessSDK(activity)
        // onFailure throws, so a failed SDK start fails the test with the SDK's response message.
        sdk.startSDK("cdn.cookielaw.org", "domain", "NL", OTSdkParams.SdkParamsBuilder.newInstance().build(), object : OTCallback {
            override fun onSuccess(response: OTResponse) = Unit
            override fun onFailure(response: OTResponse) = throw AssertionError(response.responseMessage)
        })

        sdk.showBannerUI(activity)
        // The banner shows as an AlertDialog, and its negative button is the reject-all choice.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Runs the work the click queued before the choices are read.
        ShadowLooper.idleMainLooper()
        UtahGppStringComputer(activity).saveUtahString()

        // 000001 01 01 01 01 01 01 0100000001000000 00 01 01 10, in base64url
        assertEquals("BVVQEAW", prefs.getString("IABGPP_11_String", null))
    }
}
