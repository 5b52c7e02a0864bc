/*
 * Connects a simple native ad adapter to the processing pipeline: attach registers the listener
 * with the base class, then asks the adapter for an ad with this object as its callback. A loaded
 * NativeSimpleAd goes into the DefaultMediatedAd holder before success is reported; clicks,
 * impressions, mutes and state changes pass through unchanged, while load and start errors become
 * onFailedToLoad and onAdError.
 */
package ads.mediation2;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

import ad.adapter.NativeSimpleAd;
import ad.adapter.NativeSimpleAdAdapter;
import ad.adapter.NativeSimpleAdListener;
import ad.adapter.NativeSimpleAdMutableParam;
import ad.provider.AdEvent;

/**
 * Relays simple native adapter callbacks to the attached AdapterProcessorListener. Each one is skipped while no
 * listener is set.
 */
public final class NativeAdapterForwarder
    extends BaseAdapterProcessor
    implements NativeSimpleAdListener
{
    /**
     * Passed to requestAd when attach runs.
     */
    @NonNull
    public final NativeSimpleAdMutableParam adRequest;

    /**
     * Filled via setApi on load and handed to onSuccessToLoad.
     */
    @NonNull
    public final DefaultMediatedAd adHolder;

    public NativeAdapterForwarder(
        @NonNull NativeSimpleAdAdapter adapter,
        @NonNull NativeSimpleAdMutableParam adRequest,
        @NonNull DefaultMediatedAd nativeAdHolder) {
        super(adapter);

        this.adRequest = adRequest;
        this.adHolder = nativeAdHolder;
    }

    @Override
    public void attach(@NonNull AdapterProcessorListener adListener) {
        // Precedes the request so the base class holds the listener before any adapter callback
        // can arrive.
        super.attach(adListener);

        ((NativeSimpleAdAdapter)adapter).requestAd(adRequest, this);
    }

    @Override
    public void onAdClicked(@NonNull NativeSimpleAdAdapter adapter) {
        // A single read of the field into a local keeps the null check and the call on one
        // reference; every callback here does the same.
        AdapterProcessorListener step = adapterProcessorListener;
        if (step != null) {
            step.onAdClicked();
        }
    }

    @Override
    public void onAdImpression(@NonNull NativeSimpleAdAdapter adapter) {
        AdapterProcessorListener step = adapterProcessorListener;
        if (step != null) {
            step.onAdImpression();
        }
    }

    @Override
    public void onAdLoaded(
        @NonNull NativeSimpleAdAdapter adapter,
        @NonNull NativeSimpleAd nativeAd)
    {
        // Stored first, so the holder passed on already wraps the new ad.
        adHolder.setApi(nativeAd);

        AdapterProcessorListener step = adapterProcessorListener;
        if (step != null) {
            step.onSuccessToLoad(adHolder);
        }
    }

    @Override
    public void onAdMuted(@NonNull NativeSimpleAdAdapter adapter) {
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
    public void onLoadError(@NonNull NativeSimpleAdAdapter adapter, @NonNull GfpError gfpError) {
        AdapterProcessorListener step = adapterProcessorListener;
        if (step != null) {
            step.onFailedToLoad(gfpError);
        }
    }

    @Override
    public void onStartError(@NonNull NativeSimpleAdAdapter adapter, @NonNull GfpError gfpError) {
        AdapterProcessorListener step = adapterProcessorListener;
        if (step != null) {
            step.onAdError(gfpError);
        }
    }
}
