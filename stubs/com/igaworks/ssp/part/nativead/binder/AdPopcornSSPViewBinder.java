// Stand-in for the AdPopcorn SSP SDK (com.igaworks.ssp), which Maven Central doesn't serve: the views an AdPopcorn native ad binds to.
package com.igaworks.ssp.part.nativead.binder;

public class AdPopcornSSPViewBinder {
    AdPopcornSSPViewBinder() {
    }

    public static class Builder {
        private int nativeAdUnitLayoutId;
        private int nativeAdViewId;
        private int descViewId;
        private int mainImageViewId;
        private int titleViewId;

        public Builder(int nativeAdViewId) {
            this.nativeAdViewId = nativeAdViewId;
        }

        public Builder(int nativeAdViewId, int nativeAdUnitLayoutId) {
            this.nativeAdViewId = nativeAdViewId;
            this.nativeAdUnitLayoutId = nativeAdUnitLayoutId;
        }

        public Builder descViewId(int descViewId) {
            this.descViewId = descViewId;
            return this;
        }

        public Builder mainImageViewId(int mainImageViewId) {
            this.mainImageViewId = mainImageViewId;
            return this;
        }

        public Builder titleViewId(int titleViewId) {
            this.titleViewId = titleViewId;
            return this;
        }

        public AdPopcornSSPViewBinder build() {
            return new AdPopcornSSPViewBinder();
        }
    }
}
