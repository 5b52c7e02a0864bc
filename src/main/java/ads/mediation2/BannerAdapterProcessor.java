/*
 * Bridges one BannerAdAdapter to the banner view and to the processor listener. attach stores the
 * listener and immediately asks the adapter for an ad, passing the mutable request params and
 * itself as the callback. Most adapter callbacks notify the GfpBannerAdView first and then the
 * AdapterProcessorListener, if one has been attached. Load errors skip the view. destroy destroys
 * the adapter and then clears the container's child views.
 */
package ads.mediation2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpError;

import ad.adapter.BannerAdAdapter;
import ad.adapter.BannerAdListener;
import ad.adapter.BannerAdMutableParam;
import ad.provider.AdEvent;
import com.naver.gfpsdk.GfpBannerAdView;
import com.naver.gfpsdk.internal.util.ViewUtils;

import java.util.Map;

/**
 * @hide
 */
public final class BannerAdapterProcessor extends BaseAdapterProcessor implements BannerAdListener {

    @NonNull
    public final BannerAdMutableParam adRequest;
    @NonNull
    public final GfpBannerAdView bannerContainer;

    public BannerAdapterProcessor(@NonNull BannerAdAdapter adapter, @NonNull BannerAdMutableParam adRequest, @NonNull GfpBannerAdView bannerContainer) {
        super(adapter);
        this.adRequest = adRequest;
        this.bannerContainer = bannerContainer;
    }

    @Override
    public void attach(@NonNull AdapterProcessorListener adapterProcessorListener) {
        super.attach(adapterProcessorListener);
        ((BannerAdAdapter) adapter).requestAd(adRequest, this);
    }

    @Override
    public void onAdClicked(@NonNull BannerAdAdapter adapter) {
        bannerContainer.notifyAdClicked();
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression(@NonNull BannerAdAdapter adapter) {
        bannerContainer.notifyAdImpression();
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdImpression();
        }
    }

    @Override
    public void onAdLoaded(@NonNull BannerAdAdapter adapter, @NonNull View adView, @Nullable AdSize2 adSize) {
        // The ad view is detached from any previous parent first, because an Android View can have
        // only one parent and addView throws otherwise.
        ViewUtils.removeFromParent(adView);
        bannerContainer.addView(adView);
        bannerContainer.notifyAdLoaded(adSize);

        if (adapterProcessorListener != null) {
            // The listener receives the container, not the adapter's own view.
            adapterProcessorListener.onSuccessToLoad(bannerContainer);
        }
    }

    @Override
    public void onAdMetaChanged(@NonNull BannerAdAdapter adapter, @NonNull Map<String, String> metaMap) {
        bannerContainer.notifyAdMetaChanged(metaMap);

        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdMetaChanged(metaMap);
        }
    }

    @Override
    public void onAdMuted(@NonNull BannerAdAdapter adapter) {
        bannerContainer.notifyAdMuted();

        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdMuted();
        }
    }

    @Override
    public void onAdSizeChanged(@NonNull BannerAdAdapter adapter, AdSize2 adSize) {
        bannerContainer.notifyAdSizeChanged(adSize);

        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdSizeChanged(adSize);
        }
    }

    @Override
    public void onChangedAdapterState(@NonNull AdEvent.BaseEvent event) {
        bannerContainer.handleAdEvent(event);
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onChangedAdapterState(event);
        }
    }

    @Override
    public void onLoadError(@NonNull BannerAdAdapter adapter, @NonNull GfpError error) {
        // Load errors go only to the listener. Start errors, below, also notify the view.
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onFailedToLoad(error);
        }
    }

    @Override
    public void onStartError(@NonNull BannerAdAdapter adapter, @NonNull GfpError error) {
        bannerContainer.notifyAdError(error);

        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdError(error);
        }
    }

    @Override
    public void destroy() {
        // The adapter is destroyed first, then the container's child views are removed.
        super.destroy();

        bannerContainer.removeAllViews();
    }
}
