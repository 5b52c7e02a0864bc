// Stand-in for the AdPopcorn SSP SDK (com.igaworks.ssp), which Maven Central doesn't serve: the views an AdFit native ad binds to.
package com.igaworks.ssp.part.nativead.binder;

public class AdFitViewBinder {
    AdFitViewBinder() {
    }

    public static class Builder {
        private int nativeAdViewId;
        private boolean bizBoardAd;

        public Builder(int nativeAdViewId) {
            this.nativeAdViewId = nativeAdViewId;
        }

        public Builder bizBoardAd(boolean bizBoardAd) {
            this.bizBoardAd = bizBoardAd;
            return this;
        }

        public AdFitViewBinder build() {
            return new AdFitViewBinder();
        }
    }
}
