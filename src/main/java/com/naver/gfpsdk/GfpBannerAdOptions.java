/*
 * Holds the banner options that a Builder collects: the banner layout size type and an optional
 * host parameter set. Build copies the builder's current fields into final fields, so changing the
 * builder afterwards leaves options already built untouched.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.mediation2.BannerSizeType;
import ads.mediation2.MetaParams;

@SuppressWarnings("unused")
public class GfpBannerAdOptions {

    public final BannerSizeType bannerViewLayoutType;
    public final MetaParams hostParam;

    public GfpBannerAdOptions(@NonNull final Builder builder) {
        bannerViewLayoutType = builder.bannerViewLayoutType;
        hostParam = builder.hostParam;
    }

    @NonNull
    public BannerSizeType getBannerViewLayoutType() {
        return bannerViewLayoutType;
    }

    public MetaParams getHostParam() {
        return hostParam;
    }

    public static final class Builder {
        /**
         * Defaults to FIXED, the same type GfpBannerAdView falls back to when no options were set;
         * host params stay null unless set.
         */
        public BannerSizeType bannerViewLayoutType = BannerSizeType.FIXED;
        public MetaParams hostParam = null;


        public Builder setBannerViewLayoutType(@NonNull final BannerSizeType type) {
            bannerViewLayoutType = type;
            return this;
        }

        public Builder setHostParam(@Nullable final MetaParams param){
            hostParam = param;
            return this;
        }

        public GfpBannerAdOptions build() {
            return new GfpBannerAdOptions(this);
        }
    }
}
