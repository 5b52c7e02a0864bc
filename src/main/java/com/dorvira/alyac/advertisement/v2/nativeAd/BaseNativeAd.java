package com.dorvira.alyac.advertisement.v2.nativeAd;

import android.view.View;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ad.BaseAd;

/**
 * Base for native ads; subclasses supply the view, the layout id and their own teardown.
 */
public abstract class BaseNativeAd extends BaseAd {
    public BaseNativeAd(@NotNull AdvertisementPlacementId placementId) {
        super(placementId);
    }

    @Override
    public abstract void destroy();

    /**
     * @return 광고 화면을 display하기 위해 필요한 view.
     */
    @Override
    @Nullable
    public abstract View getAdView();

    /**
     * @return 광고 화면을 display하기 위해 필요한 layout res id.
     */
    public abstract int getNativeAdLayout();

    /**
     * @return native ad type.
     */
    @NotNull
    public final NativeAdType getNativeAdType() {
        // The type depends only on the placement id, so all ads for one placement report the same
        // type.
        return NativeAdType.Companion.getType(getPlacementId());
    }
}
