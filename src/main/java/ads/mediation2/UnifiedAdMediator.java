/*
 * Mediates one unified ad request that a banner, native, combined or simple native adapter may
 * fill, forwarding each outcome to a UnifiedAdApi. When the base picks an adapter, onPickedAdapter
 * wraps it in the matching processor with the right slice of the UnifiedAdMutableParam and starts
 * it. An unknown adapter type is released so the queue moves on. Successful loads reach the API by
 * the runtime type of the loaded ad, and state events are both logged and passed to the API.
 */
package ads.mediation2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.GfpError;

import java.util.Map;

import ad.adapter.BannerAdAdapter;
import ad.adapter.CombinedAdAdapter;
import ad.adapter.GfpAdAdapter;
import ad.adapter.NativeAdAdapter;
import ad.adapter.NativeSimpleAdAdapter;
import ad.adapter.UnifiedAdMutableParam;
import ad.provider.AdEvent;
import ad.provider.AdType;
import com.naver.gfpsdk.internal.omid.OmidManager;
import app.log.Logger2;

public final class UnifiedAdMediator extends AdMediator {
    public static final String TAG = "UnifiedAdMediator";

    @VisibleForTesting
    public final DefaultMediatedAd nativeSimpleProcessor;
    @VisibleForTesting
    public final NativeObriVex nativeProcessor;
    @VisibleForTesting
    public final BannerAdView bannerProcessor;
    @VisibleForTesting
    public final com.naver.gfpsdk.UnifiedAdApi unifiedListener;

    public UnifiedAdMediator(@NonNull Context context, @NonNull AdParam adParam, @NonNull com.naver.gfpsdk.UnifiedAdApi unifiedAdApi) {
        super(context, adParam);
        unifiedListener = unifiedAdApi;
        // The three shared processors are created once here and reused by each wrapper built in
        // onPickedAdapter; the combined wrapper gets both the banner and native ones.
        bannerProcessor = new BannerAdView(context, adParam, this);
        nativeProcessor = new NativeObriVex(adParam, this);
        nativeSimpleProcessor = new DefaultMediatedAd(adParam, this);
    }

    @Override
    public AdType getProductType() {
        // Requests are always made under the banner product type, even when a native adapter ends
        // up serving.
        return AdType.BANNER;
    }

    // A positive timeout set on the request wins over the SDK-wide default.
    @Override
    public long getRequestTimeout() {
        // For example, 5000 is returned as is, while 0 or -1 falls back to the unified timeout
        // from the SDK properties.
        if (unifiedListener.getTimeoutMillis() > 0L) return unifiedListener.getTimeoutMillis();

        return SdkFacade.getSdkProperties().getUnifiedAdRequestTimeout();
    }

    @Override
    public void onSuccessToLogEvent(String adUnitId) {
        unifiedListener.onAdEvent(adUnitId);
    }

    @Override
    public void onFailedToLogEvent(String adUnitId, String adError) {
        unifiedListener.onAdEvent(adUnitId, adError);
    }

    @Override
    public void onReceivedAdCallResponse(@NonNull com.naver.gfpsdk.internal.AdCallResponse adCallResponse) {
        unifiedListener.setAdSource(adCallResponse);
    }

    @Override
    public void onCancelledAdCall() {
        unifiedListener.release();
    }

    @Override
    public void onFailed(@NonNull GfpError gfpError) {
        Logger2.e(TAG, "onFailed: code[%d] subCode[%s] message[%s]",
                gfpError.getErrorCode(), gfpError.getErrorSubCode(), gfpError.getErrorMessage());
        unifiedListener.notifyFailedToLoad(gfpError);
    }

    @Override
    public void onAdError(@NonNull GfpError gfpError) {
        unifiedListener.notifyAdError(gfpError);
    }

    @Override
    public void onChangedAdapterState(@NonNull AdEvent.BaseEvent baseEvent) {
        // The base call must stay, since it records the event in the log that buildStateLog
        // replays.
        super.onChangedAdapterState(baseEvent);
        unifiedListener.handleAdEvent(baseEvent);
    }

    @Override
    public void onChangedMediationState(@NonNull AdEvent.BaseEvent baseEvent) {
        // The base leaves this method abstract, so the event is logged here directly to keep
        // mediation events in the same log as adapter events.
        stateLogList.add(baseEvent);
        unifiedListener.handleAdEvent(baseEvent);
    }

    @Override
    public void onPickedAdapter(@NonNull GfpAdAdapter gfpAdAdapter) {
        final BaseAdapterProcessor adapterProcessor;
        if (gfpAdAdapter instanceof BannerAdAdapter) {
            // OMID is activated only for banner adapters, before their processor is built.
            OmidManager.activate(context);
            adapterProcessor = new BannerAdapterProcessor((BannerAdAdapter) gfpAdAdapter,
                    ((UnifiedAdMutableParam) mutableParam).getBannerAdMutableParam(), bannerProcessor);

        } else if (gfpAdAdapter instanceof NativeAdAdapter) {
            adapterProcessor = new BannerAdapterForwarder((NativeAdAdapter) gfpAdAdapter,
                    ((UnifiedAdMutableParam) mutableParam).getNativeAdMutableParam(), nativeProcessor);

        } else if (gfpAdAdapter instanceof CombinedAdAdapter) {
            // A combined adapter gets the whole mutable parameter and both shared processors,
            // unlike the others, which get only their own format's slice.
            adapterProcessor = new NativeAdMediator((CombinedAdAdapter) gfpAdAdapter,
                    (UnifiedAdMutableParam) mutableParam, bannerProcessor, nativeProcessor);

        } else if (gfpAdAdapter instanceof NativeSimpleAdAdapter) {
            adapterProcessor = new NativeAdapterForwarder((NativeSimpleAdAdapter) gfpAdAdapter,
                    ((UnifiedAdMutableParam) mutableParam).getNativeSimpleAdMutableParam(), nativeSimpleProcessor);

        } else {
            // Any other adapter type gets no processor and is released, so mediation moves to the
            // next queued adapter.
            adapterProcessor = null;
        }

        if (adapterProcessor != null) {
            this.adapterProcessor.replaceAdapter(adapterProcessor);
            this.adapterProcessor.startAdapter();
        } else {
            releaseMediation();
        }
    }

    @Override
    public void onSuccessToLoad(@NonNull AdInfo adInfo) {
        // The base call clears the queue and timeout first. BannerAdView is checked before
        // GfpNativeAd and MediatedAd, so an ad matching several types reaches only the first, and
        // one matching none reaches no notify call.
        super.onSuccessToLoad(adInfo);
        if (adInfo instanceof BannerAdView) {
            unifiedListener.notifyBannerLoaded((BannerAdView) adInfo);
        } else if (adInfo instanceof GfpNativeAd) {
            unifiedListener.notifyNativeLoaded((GfpNativeAd) adInfo);
        } else if (adInfo instanceof MediatedAd) {
            unifiedListener.notifyNativeSimpleLoaded((MediatedAd) adInfo);
        }
    }

    /**
     * This and the remaining callbacks pass events straight through to the API without keeping
     * state.
     */
    @Override
    public void onAdImpression() {
        unifiedListener.notifyAdImpression();
    }

    @Override
    public void onAdSizeChanged(@NonNull AdSize2 bannerAdSize) {
        unifiedListener.notifyAdSizeChanged(bannerAdSize);
    }

    @Override
    public void onAdClicked() {
        unifiedListener.notifyAdClicked();
    }

    @Override
    public void onAdMetaChanged(@NonNull Map<String, String> map) {
        unifiedListener.notifyAdMetaChanged(map);
    }

    @Override
    public void onAdMuted() {
        unifiedListener.notifyAdMuted();
    }
}
