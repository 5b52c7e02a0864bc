// Stand-in for the Open Measurement SDK (cjnet partner build), which Maven Central doesn't serve: the ad events of a session; none is sent anywhere.
package com.iab.omid.library.cjnet.adsession;

import com.iab.omid.library.cjnet.adsession.media.VastProperties;

public final class AdEvents {
    private AdEvents() {
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        return new AdEvents();
    }

    public void impressionOccurred() {
    }

    public void loaded() {
    }

    public void loaded(VastProperties vastProperties) {
    }
}
