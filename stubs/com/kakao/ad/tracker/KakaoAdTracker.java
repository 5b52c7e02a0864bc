// Stand-in for the Kakao ad tracker SDK (com.kakao.ad.tracker), which Maven Central doesn't serve: its entry point; no attribution event is sent.
package com.kakao.ad.tracker;

import android.content.Context;

public final class KakaoAdTracker {
    private static final KakaoAdTracker INSTANCE = new KakaoAdTracker();
    private static volatile boolean initialized;

    private KakaoAdTracker() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static KakaoAdTracker getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String trackId) {
        initialized = true;
    }
}
