// Stand-in for the Moloco SDK's client-metrics recorder (acm), which is not served.
package com.moloco.sdk.acm.recorder;

import com.moloco.sdk.acm.CountEvent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MetricRecorder {
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    /** Counts one occurrence of the event under its name. */
    public void recordCountEvent(CountEvent event) {
        counts.merge(event.getName(), 1, Integer::sum);
    }
}
