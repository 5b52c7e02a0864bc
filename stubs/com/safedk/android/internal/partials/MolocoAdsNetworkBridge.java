// Stand-in for the SafeDK instrumentation SDK, which Maven Central doesn't serve: its network hook passes the call through.
package com.safedk.android.internal.partials;

import java.io.IOException;
import java.net.HttpURLConnection;

public final class MolocoAdsNetworkBridge {
    private MolocoAdsNetworkBridge() {
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection connection) throws IOException {
        return connection.getResponseCode();
    }
}
