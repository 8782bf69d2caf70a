// Stand-in for Tealium: named instances that record the views and events they are sent, and a consent manager.
package com.tealium.library;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Tealium {
    private static final Map<String, Tealium> INSTANCES = new HashMap<>();

    /** One call sent to this instance: a view or an event with its data. */
    public static final class Call {
        public final boolean isView;
        public final String name;
        public final Map<String, Object> data;

        Call(boolean isView, String name, Map<String, ?> data) {
            this.isView = isView;
            this.name = name;
            this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data == null ? Collections.<String, Object>emptyMap() : data));
        }
    }

    private final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    private final ConsentManager consentManager = new ConsentManager();

    private Tealium() {
    }

    /** Where the instance reports to (account, profile, environment); the recorder keeps it for reference. */
    public static final class Config {
        public final String account;
        public final String profile;
        public final String environment;

        private Config(String account, String profile, String environment) {
            this.account = account;
            this.profile = profile;
            this.environment = environment;
        }

        public static Config create(android.app.Application application, String account, String profile, String environment) {
            return new Config(account, profile, environment);
        }
    }

    private Config config;

    public static synchronized Tealium createInstance(String name, Config config) {
        Tealium instance = new Tealium();
        instance.config = config;
        INSTANCES.put(name, instance);
        return instance;
    }

    /** The instance created under this name, or null. */
    public static synchronized Tealium getInstance(String name) {
        return INSTANCES.get(name);
    }

    public void trackView(String viewName, Map<String, ?> data) {
        calls.add(new Call(true, viewName, data));
    }

    public void trackEvent(String eventName, Map<String, ?> data) {
        calls.add(new Call(false, eventName, data));
    }

    public ConsentManager getConsentManager() {
        return consentManager;
    }

    public List<Call> getCalls() {
        return calls;
    }

    public static final class ConsentManager {
        private volatile String userConsentStatus = "unknown";

        public void setUserConsentStatus(String status) {
            userConsentStatus = status;
        }

        public String getUserConsentStatus() {
            return userConsentStatus;
        }
    }
}
