/*
 * MediatedAd backed by a UnifiedAdMediator. Provider name, response info and destroy all delegate
 * to the mediator. Image and invalidation state come from the NativeSimpleAd that is set later
 * through setApi.
 */
package ads.mediation2;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import ad.adapter.NativeSimpleAd;

/**
 * @hide
 */
public class DefaultMediatedAd extends MediatedAd {

    public final AdParam adParam;
    public final UnifiedAdMediator adapter;

    @VisibleForTesting
    public NativeSimpleAd api;

    public DefaultMediatedAd(AdParam adRequest, @NonNull UnifiedAdMediator adapter) {
        this.adParam = adRequest;
        this.adapter = adapter;
    }

    @Override
    public NativeSimpleAd getApi() {
        return api;
    }

    @Override
    public void destroy() {
        adapter.destroy();
    }

    @Override
    public AdParam getAdParam() {
        return adParam;
    }

    @Override
    public String getAdProviderName() {
        return adapter.getAdapterName();
    }

    @Override
    public ImageAsset getImage() {
        return api != null ? api.getImage() : null;
    }

    @Override
    public AdResponseInfo getResponseInfo() {
        // Nothing is cached here; each call goes to adapter.buildStateLog().
        return adapter.buildStateLog();
    }

    @Override
    public boolean isAdInvalidated() {
        // Before setApi is called, the ad counts as invalidated and getImage returns null.
        return api != null ? api.isAdInvalidated() : true;
    }

    public void setApi(@NonNull NativeSimpleAd api) {
        this.api = api;
    }
}
