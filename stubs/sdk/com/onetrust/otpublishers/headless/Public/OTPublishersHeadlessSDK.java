// Stand-in for OneTrust's headless consent SDK: a consent store. startSDK loads the domain's consent groups and
// GPP data from the settings file that ships with the app (assets/onetrust_domain.json); the banner and the
// preference center are plain dialogs whose choices are kept in the SDK's preferences and answer the group queries.
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import com.onetrust.otpublishers.headless.Internal.Preferences.OTProfilePreferences;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONObject;

public final class OTPublishersHeadlessSDK {
    public static final String DOMAIN_FILE = "onetrust_domain.json";
    /** Failure code when the domain data can't be loaded; the app goes on without a consent banner. */
    public static final int ERROR_NO_DOMAIN_DATA = 6;
    static final String KEY_GROUPS = "OT_DOMAIN_GROUPS";
    static final String KEY_STATUS = "OT_GROUP_STATUS";
    static final String KEY_CHOICE_MADE = "OT_CONSENT_GIVEN";
    public static final String KEY_GPP_DATA = "OT_GPP_SERVER_DATA";

    private final Context context;
    private final SharedPreferences prefs;
    private OTEventListener listener;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences(OTProfilePreferences.COMMON_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Reads the domain data from the app's bundled asset and ignores domainUrl and params, unlike
     * OneTrust, which downloads the domain data from the given CDN location; the callback also
     * runs on the calling thread before startSDK returns.
     */
    public void startSDK(String domainUrl, String domainId, String languageCode, OTSdkParams params, OTCallback callback) {
        JSONObject domain;
        try (InputStream in = context.getAssets().open(DOMAIN_FILE)) {
            domain = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            callback.onFailure(new OTResponse(ERROR_NO_DOMAIN_DATA, "No consent data for " + domainId + ": " + e.getMessage()));
            return;
        }
        JSONObject groups = domain.optJSONObject("groups");
        JSONObject gpp = domain.optJSONObject("gpp");
        prefs.edit()
                .putString(KEY_GROUPS, groups == null ? "{}" : groups.toString())
                .putString(KEY_GPP_DATA, gpp == null ? "" : gpp.toString())
                .apply();
        callback.onSuccess(new OTResponse(0, "Consent data loaded for " + domainId + " (" + languageCode + ")"));
    }

    public void addEventListener(Activity activity, OTEventListener eventListener) {
        listener = eventListener;
    }

    /** True until a choice has been made in the banner or the preference center. */
    public boolean shouldShowBanner() {
        return !prefs.getBoolean(KEY_CHOICE_MADE, false);
    }

    /** 1 consented, 0 not consented, -1 for a group the domain does not know. */
    public int getConsentStatusForGroupId(String groupId) {
        JSONObject status = statuses();
        return status.has(groupId) ? status.optInt(groupId) : -1;
    }

    public String getOTConsentJSForWebView() {
        return "window.OTConsentStatus = " + statuses() + ";";
    }

    public void showBannerUI(Activity activity) {
        if (listener != null) listener.onShowBanner(new OTUIDisplayReason(1, "banner"));
        new AlertDialog.Builder(activity)
                .setTitle("Privacy")
                .setMessage("We use cookies and similar techniques for the groups: " + groupIds())
                .setCancelable(false)
                .setPositiveButton("Accept all", (d, w) -> {
                    saveAll(1);
                    if (listener != null) {
                        listener.onBannerClickedAcceptAll();
                        listener.onHideBanner();
                        listener.allSDKViewsDismissed("Banner - Allow All");
                    }
                })
                .setNegativeButton("Reject all", (d, w) -> {
                    saveAll(0);
                    if (listener != null) {
                        listener.onBannerClickedRejectAll();
                        listener.onHideBanner();
                        listener.allSDKViewsDismissed("Banner - Reject All");
                    }
                })
                .show();
    }

    public void showPreferenceCenterUI(Activity activity) {
        if (listener != null) listener.onShowPreferenceCenter(new OTUIDisplayReason(2, "preference center"));
        List<String> ids = groupIds();
        boolean[] checked = new boolean[ids.size()];
        for (int i = 0; i < ids.size(); i++) checked[i] = getConsentStatusForGroupId(ids.get(i)) == 1;
        new AlertDialog.Builder(activity)
                .setTitle("Privacy settings")
                .setMultiChoiceItems(ids.toArray(new String[0]), checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("Confirm my choices", (d, w) -> {
                    JSONObject status = new JSONObject();
                    for (int i = 0; i < ids.size(); i++) put(status, ids.get(i), checked[i] || isAlwaysActive(ids.get(i)) ? 1 : 0);
                    save(status);
                    if (listener != null) {
                        listener.onPreferenceCenterConfirmChoices();
                        listener.onHidePreferenceCenter();
                        listener.allSDKViewsDismissed("Preference Center - Confirm");
                    }
                })
                .show();
    }

    private void saveAll(int value) {
        JSONObject status = new JSONObject();
        for (String id : groupIds()) put(status, id, isAlwaysActive(id) ? 1 : value);
        save(status);
    }

    private void save(JSONObject status) {
        prefs.edit().putString(KEY_STATUS, status.toString()).putBoolean(KEY_CHOICE_MADE, true).commit();
    }

    /** A group whose domain default is 1 is strictly necessary and can't be switched off. */
    private boolean isAlwaysActive(String groupId) {
        return domainGroups().optInt(groupId) == 1;
    }

    /** The kept choices; before any choice, the domain defaults. */
    private JSONObject statuses() {
        try {
            String saved = prefs.getString(KEY_STATUS, null);
            return saved != null ? new JSONObject(saved) : domainGroups();
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private JSONObject domainGroups() {
        try {
            return new JSONObject(prefs.getString(KEY_GROUPS, "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private List<String> groupIds() {
        List<String> ids = new ArrayList<>();
        for (Iterator<String> it = domainGroups().keys(); it.hasNext(); ) ids.add(it.next());
        return ids;
    }

    private static void put(JSONObject json, String key, int value) {
        try {
            json.put(key, value);
        } catch (Exception ignored) {
            // a String key and an int value can't fail
        }
    }
}
