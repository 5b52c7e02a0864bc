// Stand-in for a Moloco SDK client-metrics tag (internal client_metrics_data), which is not served.
package com.moloco.sdk.internal.client_metrics_data;

public final class c_2 {
    private final String key;

    public c_2(String key) {
        this.key = key;
    }

    /** The tag's key. */
    public String c() {
        return key;
    }
}
