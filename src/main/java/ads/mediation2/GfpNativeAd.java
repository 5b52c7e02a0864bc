package ads.mediation2;

import androidx.annotation.Nullable;

import ad.adapter.BaseNativeAdController;
import ad.adapter.NativeAdAssets;
import ad.provider.AdProvider;

/**
 * Asset accessors may return null when an ad does not supply that asset, so callers must check
 * each one.
 */
public abstract class GfpNativeAd implements AdInfo, NativeAdAssets {
    public abstract BaseNativeAdController getAdRenderer();

    public abstract AdProvider getRenderType();

    public abstract boolean isAdInvalidated();

    @Override
    @Nullable
    public abstract ImageAsset getIcon();

    @Override
    @Nullable
    public abstract ImageAsset getImage();

    @Override
    @Nullable
    public abstract String getNotice();

    @Override
    @Nullable
    public abstract String getExtraText(String str);

    @Override
    public abstract AdParam getAdParam();

    @Override
    public abstract String getAdProviderName();

    @Override
    public abstract AdResponseInfo getResponseInfo();

    @Override
    @Nullable
    public abstract String getTitle();

    @Override
    @Nullable
    public abstract String getBody();

    @Override
    @Nullable
    public abstract String getAdvertiserName();

    @Override
    @Nullable
    public abstract String getCallToAction();

    @Override
    @Nullable
    public abstract String getSocialContext();

    public abstract void destroy();
}
