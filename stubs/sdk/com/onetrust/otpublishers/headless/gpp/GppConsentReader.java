// Stand-in for OneTrust's GPP consent reader: answers the GPP (US state section) queries from the domain's GPP
// data and the consent choices the SDK keeps.
package com.onetrust.otpublishers.headless.gpp;

import android.content.Context;
import com.onetrust.otpublishers.headless.Internal.Preferences.OTProfilePreferences;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import org.json.JSONArray;
import org.json.JSONObject;

public final class GppConsentReader {
    private final Context context;

    public GppConsentReader(Context context) {
        this.context = context;
    }

    /** True when the domain's GPP data does not list this section (e.g. "UCPA") as applicable. */
    public boolean isSectionExcluded(String section) {
        try {
            String data = context.getSharedPreferences(OTProfilePreferences.COMMON_PREFERENCES, Context.MODE_PRIVATE)
                    .getString(OTPublishersHeadlessSDK.KEY_GPP_DATA, "");
            JSONArray sections = data.isEmpty() ? null : new JSONObject(data).optJSONArray("applicableSections");
            if (sections == null) return true;
            for (int i = 0; i < sections.length(); i++) if (section.equals(sections.optString(i))) return false;
            return true;
        } catch (Exception e) {
            return true;
        }
    }

    /** True when the category is a consent group the user was given notice of. */
    public boolean hasNotice(String categoryId) {
        return categoryId != null && !categoryId.isEmpty()
                && new OTPublishersHeadlessSDK(context).getConsentStatusForGroupId(categoryId) != -1;
    }

    /** GPP opt-out field: 0 not applicable, 1 opted out, 2 did not opt out. */
    public int optOutValue(String categoryId) {
        if (!hasNotice(categoryId)) return 0;
        return new OTPublishersHeadlessSDK(context).getConsentStatusForGroupId(categoryId) == 1 ? 2 : 1;
    }
}
