package com.drarerex.android.radio10gold.businesslogic.v2.consent

import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

/**
 * Receives SDK UI events. Only banner shown and all views dismissed are forwarded to listeners;
 * every other event is dropped.
 */
class ConsentEventListener : OTEventListener() {

    override fun onHideBanner() {
        // ignore for now
    }

    override fun onShowBanner(otUIDisplayReason: OTUIDisplayReason?) {
        // Queued on the main thread, so listeners get onReset after this callback returns, not
        // inside it.
        ConsentManager2.runOnMainThread(NotifyReset)
    }

    override fun onPreferenceCenterAcceptAll() {
        // ignore for now
    }

    override fun onPreferenceCenterRejectAll() {
        // ignore for now
    }

    override fun onPreferenceCenterConfirmChoices() {
        // ignore for now
    }

    override fun onPreferenceCenterPurposeConsentChanged(purposeId: String?, status: Int) {
        // ignore for now
    }

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String?, status: Int) {
        // ignore for now
    }

    override fun onHidePreferenceCenter() {
        // ignore for now
    }

    override fun onShowPreferenceCenter(otUIDisplayReason: OTUIDisplayReason?) {
        // ignore for now
    }

    override fun onBannerClickedAcceptAll() {
        // ignore for now
    }

    override fun onBannerClickedRejectAll() {
        // ignore for now
    }

    override fun allSDKViewsDismissed(s: String?) {
        ConsentManager2.consentUpdated = true
        // Queued before notifyFlowFinished posts its actions, so listeners see onReady before
        // onFlowFinished and onConsentChanged.
        ConsentManager2.runOnMainThread(NotifyReady)
        ConsentManager2.notifyFlowFinished()
    }

    override fun onVendorListVendorConsentChanged(p0: String?, p1: Int) {
        // ignore for now
    }

    override fun onVendorListVendorLegitimateInterestChanged(p0: String?, p1: Int) {
        // ignore for now
    }

    override fun onVendorConfirmChoices() {
        // ignore for now
    }

    override fun onHideVendorList() {
        // ignore for now
    }

    override fun onShowVendorList() {
        // ignore for now
    }


}
