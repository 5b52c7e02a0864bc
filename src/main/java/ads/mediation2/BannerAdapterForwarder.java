/*
 * Bridges a native ad adapter to the processing pipeline. attach hands the listener to the base
 * class and then starts the request with this forwarder as callback; the loaded ad is stored in
 * the shared holder before success is reported, and load and start errors map to onFailedToLoad
 * and onAdError respectively.
 */
package ads.mediation2;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

import ad.adapter.BaseNativeAdController;
import ad.adapter.NativeAdAdapter;
import ad.adapter.NativeAdAdapterListener;
import ad.adapter.NativeAdMutableParam;
import ad.provider.AdEvent;

/**
 * Relays native adapter callbacks to the attached AdapterProcessorListener. Every callback does nothing while
 * no listener is set.
 */
public final class BannerAdapterForwarder
    extends BaseAdapterProcessor
    implements NativeAdAdapterListener
{
    /**
     * Request parameters sent to the adapter when attach runs.
     */
    @NonNull
    public final NativeAdMutableParam adRequest;

    /**
     * Receives the loaded ad through setApi and is the object passed to onSuccessToLoad.
     */
    @NonNull
    public final NativeObriVex adHolder;

    public BannerAdapterForwarder(
        @NonNull NativeAdAdapter adapter,
        @NonNull NativeAdMutableParam adRequest,
        @NonNull NativeObriVex nativeAdHolder) {
        super(adapter);

        this.adRequest = adRequest;
        this.adHolder = nativeAdHolder;
    }

    @Override
    public void attach(@NonNull AdapterProcessorListener adListener) {
        // Kept ahead of the request so the base class has the listener before the adapter can call
        // back.
        super.attach(adListener);

        ((NativeAdAdapter)adapter).requestAd(adRequest, this);
    }

    @Override
    public void onAdClicked(@NonNull NativeAdAdapter adapter) {
        // Read once into a local so the null check and the call use the same reference even if the
        // field changes in between; the other callbacks follow the same pattern.
        AdapterProcessorListener step = adapterProcessorListener;
        if (step != null) {
            step.onAdClicked();
        }
    }

    @Override
    public void onAdImpression(@NonNull NativeAdAdapter adapter) {
        AdapterProcessorListener step = adapterProcessorListener;
        if (step != null) {
            step.onAdImpression();
        }
    }

    @Override
    public void onAdLoaded(
        @NonNull NativeAdAdapter adapter,
        @NonNull BaseNativeAdController nativeAd)
    {
        // Set before notifying, so the listener receives a holder that already wraps this ad.
        adHolder.setApi(nativeAd);

        AdapterProcessorListener step = adapterProcessorListener;
        if (step != null) {
            step.onSuccessToLoad(adHolder);
        }
    }

    @Override
    public void onAdMuted(@NonNull NativeAdAdapter adapter) {
        AdapterProcessorListener step = adapterProcessorListener;
        if (step != null) {
            step.onAdMuted();
        }
    }

    @Override
    public void onChangedAdapterState(@NonNull AdEvent.BaseEvent baseEvent) {
        AdapterProcessorListener step = adapterProcessorListener;
        if (step != null) {
            step.onChangedAdapterState(baseEvent);
        }
    }

    @Override
    public void onLoadError(@NonNull NativeAdAdapter adapter, @NonNull GfpError gfpError) {
        AdapterProcessorListener step = adapterProcessorListener;
        if (step != null) {
            step.onFailedToLoad(gfpError);
        }
    }

    @Override
    public void onStartError(@NonNull NativeAdAdapter adapter, @NonNull GfpError gfpError) {
        AdapterProcessorListener step = adapterProcessorListener;
        if (step != null) {
            step.onAdError(gfpError);
        }
    }
}
