// Stand-in for the AdPopcorn SSP SDK (com.igaworks.ssp), which Maven Central doesn't serve: the views a NAM native ad binds to.
package com.igaworks.ssp.part.nativead.binder;

public class NAMViewBinder {
    NAMViewBinder() {
    }

    public static class Builder {
        private int mediaViewId;
        private int nativeAdViewId;

        public Builder(int nativeAdViewId, int mediaViewId) {
            this.nativeAdViewId = nativeAdViewId;
            this.mediaViewId = mediaViewId;
        }

        public NAMViewBinder build() {
            return new NAMViewBinder();
        }
    }
}
