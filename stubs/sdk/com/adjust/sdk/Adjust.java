// Stand-in for Adjust: records the events it is sent.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Adjust {
    private static final List<AdjustEvent> TRACKED = Collections.synchronizedList(new ArrayList<>());

    private Adjust() {
    }

    /**
     * Adjust sends the event to its servers, but this stub only appends it to an in-memory list.
     */
    public static void trackEvent(AdjustEvent event) {
        TRACKED.add(event);
    }

    public static List<AdjustEvent> getTrackedEvents() {
        return TRACKED;
    }
}
