// Stand-in for a Firebase Performance trace: keeps the metrics put on it.
package com.google.firebase.perf.metrics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Trace {
    private final String name;
    private final Map<String, Long> metrics = new LinkedHashMap<>();

    public Trace(String name) {
        this.name = name;
    }

    public synchronized void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }
}
