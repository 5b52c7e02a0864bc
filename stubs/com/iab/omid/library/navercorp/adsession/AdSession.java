// Stand-in for the Open Measurement SDK (navercorp partner build), which Maven Central doesn't serve: a measurement session; it records nothing.
package com.iab.omid.library.navercorp.adsession;

import android.view.View;

import java.util.UUID;

public final class AdSession {
    private final String adSessionId = UUID.randomUUID().toString();
    private View adView;
    private boolean started;
    private boolean finished;

    private AdSession() {
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        return new AdSession();
    }

    public void registerAdView(View adView) {
        this.adView = adView;
    }

    public void start() {
        started = !finished;
    }

    public void finish() {
        finished = true;
        started = false;
        adView = null;
    }

    /** Reports an error on the session. */
    public void error(ErrorType errorType, String message) {
    }

    public String getAdSessionId() {
        return adSessionId;
    }
}
