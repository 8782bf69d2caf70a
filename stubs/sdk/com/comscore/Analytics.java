// Stand-in for comScore's Analytics: records the view events (label maps) it is sent.
package com.comscore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Analytics {
    private static final List<Map<String, String>> VIEW_EVENTS = Collections.synchronizedList(new ArrayList<>());

    private Analytics() {
    }

    public static void notifyViewEvent(Map<String, String> labels) {
        VIEW_EVENTS.add(Collections.unmodifiableMap(new LinkedHashMap<>(labels)));
    }

    public static List<Map<String, String>> getViewEvents() {
        return VIEW_EVENTS;
    }
}
