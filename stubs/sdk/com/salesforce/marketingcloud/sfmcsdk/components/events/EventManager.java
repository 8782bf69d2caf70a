// Stand-in for Marketing Cloud's event factory.
package com.salesforce.marketingcloud.sfmcsdk.components.events;

import java.util.Map;

public final class EventManager {
    private EventManager() {
    }

    /** A custom event, or null when the name is blank. */
    public static Event customEvent(String name, Map<String, ?> attributes) {
        if (name == null || name.trim().isEmpty()) return null;
        return new Event(name, attributes);
    }
}
