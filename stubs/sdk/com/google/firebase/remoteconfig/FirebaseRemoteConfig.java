// Stand-in for Firebase Remote Config: the settings file that ships with the app (assets/remote_config.json, one
// string, number, boolean or JSON value per key) gives the in-app defaults and is what a fetch receives; the
// activated values are served, falling back to the defaults.
package com.google.firebase.remoteconfig;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONObject;

public final class FirebaseRemoteConfig {
    public static final String CONFIG_FILE = "remote_config.json";

    private static FirebaseRemoteConfig instance;
    private final Context context;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Map<String, String> fetched = Collections.emptyMap();
    private Map<String, String> active = Collections.emptyMap();
    private Map<String, String> defaults;
    private long lastFetchMillis;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings configSettings) {
        return Tasks.call(null, () -> {
            settings = configSettings;
            return null;
        });
    }

    /** Reads the settings file (unless fetched within the minimum interval) and activates it; true when values changed. */
    public synchronized Task<Boolean> fetchAndActivate() {
        return Tasks.call(null, () -> {
            long now = System.currentTimeMillis();
            if (lastFetchMillis == 0 || now - lastFetchMillis >= settings.getMinimumFetchIntervalInSeconds() * 1000L) {
                fetched = readConfigFile();
                lastFetchMillis = now;
            }
            boolean changed = !fetched.equals(active);
            active = fetched;
            return changed;
        });
    }

    private Map<String, String> readConfigFile() throws Exception {
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, String.valueOf(json.get(key)));
            }
            return Collections.unmodifiableMap(values);
        }
    }

    public String getString(String key) {
        String value = active.get(key);
        if (value == null) value = defaults().get(key);
        return value == null ? "" : value;
    }

    private synchronized Map<String, String> defaults() {
        if (defaults == null) {
            try {
                defaults = readConfigFile();
            } catch (Exception e) {
                defaults = Collections.emptyMap();
            }
        }
        return defaults;
    }

    public boolean getBoolean(String key) {
        // Firebase also reads 1, yes, y, t and on as true, but Boolean.parseBoolean here takes
        // only "true", ignoring case, so "1" or "yes" gives false.
        return Boolean.parseBoolean(getString(key).trim());
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

}
