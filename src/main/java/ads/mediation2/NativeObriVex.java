/*
 * Presents a native ad as a GfpNativeAd by splitting work between two collaborators. The
 * UnifiedAdMediator supplies the provider name, teardown and response info, while a
 * BaseNativeAdController attached later through setApi supplies the ad's assets. Until setApi is
 * called, each asset getter returns null and isAdInvalidated reports true, so the controller must
 * be attached before content is read. The AdParam is kept only to be handed back through
 * getAdParam.
 */
package ads.mediation2;

import ad.adapter.BaseNativeAdController;
import ad.provider.AdProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

public class NativeObriVex extends GfpNativeAd {

    public final AdParam              adParam;
    public final UnifiedAdMediator    adapter;
    /**
     * Stays null until setApi is called; every asset getter checks it before delegating.
     */
    @VisibleForTesting public BaseNativeAdController api;

    public NativeObriVex(@NonNull final AdParam adParam, @NonNull final UnifiedAdMediator adapter) {
        this.adParam    = adParam;
        this.adapter    = adapter;
    }

    @Override
    public String getAdProviderName() {
        return adapter.getAdapterName();
    }

    @Override
    public void destroy() {
        // Only the mediator is destroyed; the api reference is kept and not cleared here.
        adapter.destroy();
    }

    @Override
    public AdParam getAdParam() {
        return adParam;
    }

    public void setApi(@NonNull final BaseNativeAdController api) {
        this.api = api;
    }

    @Override
    public BaseNativeAdController getAdRenderer() {
        // May return null when setApi has not been called yet.
        return api;
    }

    @Override
    public String getTitle() {
        if (api != null) {
            return api.getTitle();
        }
        return null;
    }

    @Override
    public String getNotice() {
        if (api != null) {
            return api.getNotice();
        }
        return null;
    }

    @Override
    public String getBody() {
        if (api != null) {
            return api.getBody();
        }
        return null;
    }

    @Override
    public ImageAsset getIcon() {
        if (api != null) {
            return api.getIcon();
        }
        return null;
    }

    @Override
    public ImageAsset getImage() {
        if (api != null) {
            return api.getImage();
        }
        return null;
    }

    @Override
    public String getCallToAction() {
        if (api != null) {
            return api.getCallToAction();
        }
        return null;
    }

    @Override
    public String getAdvertiserName() {
        if (api != null) {
            return api.getAdvertiserName();
        }
        return null;
    }

    @Override
    public String getSocialContext() {
        if (api != null) {
            return api.getSocialContext();
        }
        return null;
    }

    @Nullable
    @Override
    public String getExtraText(final String key) {
        if (api != null) {
            return api.getExtraText(key);
        }
        return null;
    }

    @Override
    public AdProvider getRenderType() {
        if (api != null) {
            return api.getRenderType();
        }
        return null;
    }

    @Override
    public boolean isAdInvalidated() {

        if (api != null) {
            return api.isAdInvalidated();
        }
        // With no controller there are no assets to show, so the ad counts as invalidated rather
        // than valid.
        return true;
    }

    @Override
    public AdResponseInfo getResponseInfo() {
        // Delegates to the mediator's buildStateLog on each call; nothing is cached here.
        return adapter.buildStateLog();
    }

}
