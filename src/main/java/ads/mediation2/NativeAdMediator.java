/*
 * Processes one CombinedAdAdapter request. attach sends the unified request with this object as
 * the callback. The result arrives either as a native controller, stored into nativeAd through
 * setApi, or as a view placed into adContainer. Unlike the banner processor, callbacks go only to
 * the AdapterProcessorListener, when one is attached, and the container receives no notify calls.
 * destroy destroys the adapter and then clears the container.
 */
package ads.mediation2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpError;

import ad.adapter.BaseNativeAdController;
import ad.adapter.CombinedAdAdapter;
import ad.adapter.NativeAdListener;
import ad.adapter.UnifiedAdMutableParam;
import ad.provider.AdEvent;
import com.naver.gfpsdk.GfpBannerAdView;
import com.naver.gfpsdk.internal.util.ViewUtils;

public class NativeAdMediator extends BaseAdapterProcessor implements NativeAdListener {

    @NonNull
    public final UnifiedAdMutableParam nativeAdRequest;
    @NonNull
    public final GfpBannerAdView adContainer;
    @NonNull
    public final NativeObriVex nativeAd;

    public NativeAdMediator(@NonNull CombinedAdAdapter adapter, @NonNull UnifiedAdMutableParam nativeAdRequest, @NonNull GfpBannerAdView adContainer, @NonNull NativeObriVex nativeAd) {
        super(adapter);
        this.nativeAdRequest = nativeAdRequest;
        this.adContainer = adContainer;
        this.nativeAd = nativeAd;
    }

    @Override
    public void attach(@NonNull AdapterProcessorListener adapterProcessorListener) {
        super.attach(adapterProcessorListener);
        ((CombinedAdAdapter) adapter).requestAd(nativeAdRequest, this);
    }

    @Override
    public void onAdClicked(@NonNull CombinedAdAdapter adapter) {
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression(@NonNull CombinedAdAdapter adapter) {
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdImpression();
        }
    }

    @Override
    public void onAdLoaded(@NonNull CombinedAdAdapter adapter, @NonNull BaseNativeAdController controller) {
        // The controller is stored before the listener receives nativeAd, so the listener sees it
        // already populated.
        nativeAd.setApi(controller);
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onSuccessToLoad(nativeAd);
        }
    }

    @Override
    public void onAdLoaded(@NonNull CombinedAdAdapter adapter, @NonNull View adView, @Nullable AdSize2 adSize) {
        // Detaches the view from any earlier parent, because addView throws if the view already
        // has one.
        ViewUtils.removeFromParent(adView);
        adContainer.addView(adView);

        if (adapterProcessorListener != null) {
            // In this path the listener receives the container rather than nativeAd.
            adapterProcessorListener.onSuccessToLoad(adContainer);
        }
    }

    @Override
    public void onChangedAdapterState(@NonNull AdEvent.BaseEvent event) {
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onChangedAdapterState(event);
        }
    }

    @Override
    public void onLoadError(@NonNull CombinedAdAdapter adapter, @NonNull GfpError error) {
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onFailedToLoad(error);
        }
    }

    @Override
    public void onStartError(@NonNull CombinedAdAdapter adapter, @NonNull GfpError error) {
        if (adapterProcessorListener != null) {
            adapterProcessorListener.onAdError(error);
        }
    }

    /**
     * Final, so subclasses cannot skip clearing the container after the adapter is destroyed.
     */
    @Override
    public final void destroy() {
        super.destroy();
        adContainer.removeAllViews();
    }
}
