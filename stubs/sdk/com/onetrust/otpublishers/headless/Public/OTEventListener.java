// Stand-in for OneTrust's UI event listener: one callback per consent view event, all empty by default.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

public abstract class OTEventListener {
    public void onShowBanner(OTUIDisplayReason reason) {}
    public void onHideBanner() {}
    public void onBannerClickedAcceptAll() {}
    public void onBannerClickedRejectAll() {}
    public void onShowPreferenceCenter(OTUIDisplayReason reason) {}
    public void onHidePreferenceCenter() {}
    public void onPreferenceCenterAcceptAll() {}
    public void onPreferenceCenterRejectAll() {}
    public void onPreferenceCenterConfirmChoices() {}
    public void onPreferenceCenterPurposeConsentChanged(String purposeId, int status) {}
    public void onPreferenceCenterPurposeLegitimateInterestChanged(String purposeId, int status) {}
    public void onShowVendorList() {}
    public void onHideVendorList() {}
    public void onVendorConfirmChoices() {}
    public void onVendorListVendorConsentChanged(String vendorId, int status) {}
    public void onVendorListVendorLegitimateInterestChanged(String vendorId, int status) {}
    public void allSDKViewsDismissed(String interactionType) {}
}
