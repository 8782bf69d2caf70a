// Stand-in for a Marketing Cloud event: a name and its attributes.
package com.salesforce.marketingcloud.sfmcsdk.components.events;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Event {
    public final String name;
    public final Map<String, Object> attributes;

    Event(String name, Map<String, ?> attributes) {
        this.name = name;
        this.attributes = Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
    }
}
