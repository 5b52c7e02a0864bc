// Stand-in for the Google Mobile Ads SDK, which Maven Central doesn't serve: an ad request (it carries nothing here).
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {
    AdManagerAdRequest() {
    }

    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
