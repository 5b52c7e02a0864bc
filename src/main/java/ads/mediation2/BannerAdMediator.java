/*
 * Banner-specific mediator. It supplies the banner product type and timeout, and forwards
 * mediation events, failures and log results to the GfpBannerAdView it was given. When an adapter
 * is picked, it wraps that adapter in a BannerAdapterProcessor and starts it. It also activates
 * OmidManager with the context at construction.
 */
package ads.mediation2;

import android.content.Context;

import ad.adapter.BannerAdAdapter;
import ad.adapter.BannerAdMutableParam;
import ad.adapter.GfpAdAdapter;
import ad.provider.AdEvent;
import ad.provider.AdType;
import com.naver.gfpsdk.internal.omid.OmidManager;
import app.log.Logger2;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.GfpBannerAdView;
import com.naver.gfpsdk.GfpError;

/**
 * @hide
 */
public final class BannerAdMediator extends AdMediator {

    public static final String TAG = "BannerAdMediator";

    @VisibleForTesting
    public final GfpBannerAdView mediationListener;

    public BannerAdMediator(@NonNull Context context, @NonNull AdParam adParam, @NonNull GfpBannerAdView mediationListener) {
        super(context, adParam);
        this.mediationListener = mediationListener;

        OmidManager.activate(context);
    }

    @Override
    public AdType getProductType() {
        return AdType.BANNER;
    }

    /**
     * A positive value from mediationListener.getTimeoutMillis() wins. Zero or a negative value
     * falls back to the SDK banner default.
     */
    @Override
    public final long getRequestTimeout() {
        // 명시적 timeout 설정에 따른 분기
        if (mediationListener.getTimeoutMillis() > 0L) {
            return mediationListener.getTimeoutMillis();
        }
        return SdkFacade.getSdkProperties().getBannerAdRequestTimeout();
    }

    @Override
    public void onChangedMediationState(@NonNull AdEvent.BaseEvent event) {
        // The event is appended to the inherited stateLogList before the view handles it.
        stateLogList.add(event);
        mediationListener.handleAdEvent(event);
    }

    @Override
    public final void onFailed(@NonNull GfpError error) {
        // Logs the error code, subcode and message before the view is notified of the failure.
        Logger2.e(BannerAdMediator.TAG, "onFailed: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        mediationListener.notifyFailedToLoad(error);
    }

    @Override
    public void onFailedToLogEvent(String errorMessage, String jsonString) {
        mediationListener.onAdEvent(errorMessage, jsonString);
    }

    @Override
    public void onPickedAdapter(@NonNull GfpAdAdapter adapter) {
        // Casts to BannerAdAdapter to reach the banner overload; any other adapter type throws
        // ClassCastException here.
        onPickedAdapter((BannerAdAdapter) adapter);
    }

    @Override
    public void onSuccessToLogEvent(final String jsonString) {
        mediationListener.onAdEvent(jsonString);
    }

    public void onPickedAdapter(@NonNull BannerAdAdapter adapter) {
        // replaceAdapter installs the new processor before startAdapter runs it. The inherited
        // mutableParam is cast to BannerAdMutableParam, and the same view acts as both container
        // and event sink.
        adapterProcessor.replaceAdapter(new BannerAdapterProcessor(adapter, (BannerAdMutableParam) mutableParam, mediationListener));
        adapterProcessor.startAdapter();
    }
}
