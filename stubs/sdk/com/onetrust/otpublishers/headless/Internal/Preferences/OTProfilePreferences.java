// Stand-in for OneTrust's multi-profile preferences: this stand-in keeps one (default) profile only.
package com.onetrust.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class OTProfilePreferences {
    public static final String COMMON_PREFERENCES = "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER";

    private OTProfilePreferences() {
    }

    public static boolean isMultiProfileEnabled(Context context) {
        return false;
    }

    public static SharedPreferences forProfile(Context context, SharedPreferences common, String profileId) {
        return context.getSharedPreferences("com.onetrust.otpublishers.headless.preference" + profileId, Context.MODE_PRIVATE);
    }
}
