// Stand-in for Firebase Crashlytics: records the log lines, exceptions and custom keys it is sent.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    private final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> customKeys = Collections.synchronizedMap(new LinkedHashMap<>());

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        logs.add(message);
    }

    /**
     * Crashlytics reports the throwable as a non-fatal event, but this stub only appends it to the
     * list that getRecordedExceptions returns.
     */
    public void recordException(Throwable throwable) {
        exceptions.add(throwable);
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public List<String> getLogs() {
        return logs;
    }

    public List<Throwable> getRecordedExceptions() {
        return exceptions;
    }

    public Map<String, String> getCustomKeys() {
        return customKeys;
    }
}
