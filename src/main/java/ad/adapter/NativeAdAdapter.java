/*
 * Abstract base for native ad adapters. It also serves as the RichMediaAdListener whose callbacks
 * are turned into the adapter's own event methods. requestAd stores the native options, click
 * handler and listener, then calls internalRequestAd, and preRequestAd requires both options and
 * listener. Loading hands a BaseNativeAdController to the listener. The view observer starts only
 * when trackViewSuccess supplies a view, and it pauses on untrackView. Load, impression, click,
 * mute and attach reports are tagged NATIVE and carry no banner size. destroy clears the listener,
 * and getAdapterListener then returns a no-op listener.
 */
package ad.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.EventReporterQueries;

import ad.provider.AdCreativeType;
import ad.provider.EventSender;
import ads.mediation2.AdParam;
import ads.mediation2.AdResultType;
import app.log.Logger2;
import app.common.util.Preconditions;

/**
 * 네이티브 광고 응답을 출력하는 역할을 추상화합니다.
 */
public abstract class NativeAdAdapter extends GfpAdAdapter implements RichMediaAdListener {

    /**
     * Log tag passed to every Logger2 call in this class.
     */
    public static final String TAG = "GfpNativeAdAdapter";
    @VisibleForTesting
    public NativeAdAdapterListener adapterListener;

    /**
     * Null until requestAd; preRequestAd rejects a request while it is still null.
     */
    @Nullable
    public GfpNativeAdOptions nativeAdOptions;

    public NativeAdAdapter(
        @NonNull Context context,
        @NonNull AdParam param,
        @NonNull Ad ad,
        @NonNull EventSender eventSender,
        @NonNull Bundle extraParameters) {
        super(context, param, ad, eventSender, extraParameters);
    }

    /**
     * 광고 응답을 요청합니다.
     */
    public final void requestAd(
        @NonNull NativeAdMutableParam mutableParam,
        @NonNull NativeAdAdapterListener adapterListener) {
        // Assigned before internalRequestAd; the options are not dereferenced here.
        this.nativeAdOptions = mutableParam.getNativeAdOptions();
        this.clickHandler = mutableParam.getClickHandler();
        this.adapterListener = adapterListener;
        internalRequestAd();
    }

    /**
     * 광고 시작 준비 단계입니다.
     * nativeAdOptions와 adapterListener가 전달되었는지를 체크합니다.
     *
     * @throws Exception Preconditions.checkNotNull 함수 참조
     */
    @Override
    public void preRequestAd() throws Exception {
        super.preRequestAd();

        // Both the options and the listener must be set by requestAd; a null stops the request
        // with the exception Preconditions throws.
        Preconditions.checkNotNull(nativeAdOptions, "Native ad options is null.");
        Preconditions.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    /**
     * 광고 관련 구현 항목들의 초기화 및 메모리관리에 대한 리소스 해재작업을 진행합니다.
     */
    @Override
    @CallSuper
    public void destroy() {
        // After destroy, callbacks reach the no-op listener built by getAdapterListener.
        super.destroy();
        adapterListener = null;
    }

    //----- 광고 로드 결과 처리 -------------------------------------------------------------------

    /**
      * 광고 로드 에러를 처리합니다.
      *
      * @param error GfpError
      */
    @Override
    public void adLoadError(@NonNull final GfpError error) {
        // Reported and forwarded without an isActive check; the ad-call response time is 0 when
        // the Bundle has no such key.
        eventReporter.reportLoadError(
            new EventReporterQueries.Builder()
                .setResponseTimeMillis(getLoadErrorTimeMillis())
                .setError(error)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .build());
        getAdapterListener().onLoadError(this, error);
    }

    /**
      * 광고 시작 에러를 처리합니다.
      *
      * @param error GfpError
      */
    @Override
    public void adStartError(@NonNull final GfpError error) {
        // Same as adLoadError, with start-error timing and onStartError.
        eventReporter.reportStartError(
            new EventReporterQueries.Builder()
                .setResponseTimeMillis(getStartErrorTimeMillis())
                .setError(error)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .build());
        getAdapterListener().onStartError(this, error);
    }

    //----- Rendered Trigger --------------------------------------------------------------------
    /**
     * 사용자에게 광고가 노출될 때 호출됩니다.
     */
    public final void adRenderedImpression() {
        Logger2.d(TAG, "adRenderedImpression");
        // Each event method below returns early when inactive, dropping the log, report and
        // callback together.
        if (!isActive()) {
            return;
        }
        {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION");
        }

        // The rendered impression is reported without notifying the listener.
        eventReporter.reportRenderedImpression(new EventReporterQueries.Builder()
            .setCreativeType(AdCreativeType.NATIVE)
            .build());
    }

    //----- Impression Trigger ------------------------------------------------------------------

    /**
     * 사용자에게 노출가능한 조건을 충족될 때 호출됩니다.
     */
    @VisibleForTesting
    public void adViewableImpression() {
        Logger2.d(TAG, "adViewableImpression");
        if (!isActive()) {
            return;
        }
        {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
        }

        // Differs from the rendered impression by also calling onAdImpression.
        eventReporter.reportViewableImpression(new EventReporterQueries.Builder()
            .setCreativeType(AdCreativeType.NATIVE)
            .build());

        getAdapterListener().onAdImpression(this);
    }

    //----- Trackable Trigger -------------------------------------------------------------------
    /**
     * 광고 제공자에게 광고를 요청했을 때 호출됩니다.
     */
    public final void adRequested() {
        Logger2.d(TAG, "adRequested");
        if (!isActive()) {
            return;
        }

        // Only a state log is written.
        saveStateLog("REQUESTED_TO_PROVIDER");
    }

    /**
     * 트래킹뷰가 시작 되었을 때 호출됩니다.
     */
    public final void startTrackingView() {
        Logger2.d(TAG, "startTrackingView");
        if (!isActive()) {
            return;
        }

        // RENDERED is logged here, not in adLoaded, which logs only LOADED.
        saveMajorStateLog("RENDERED");
    }

    /**
     * trackView가 성공되었을 때 호출됩니다.
     */
    public final void trackViewSuccess(@NonNull View adView) {
        Logger2.d(TAG, "trackViewSuccess");
        if (!isActive()) {
            return;
        }

        saveStateLog("TRACKED_VIEW");
        // The only place in this class where the view observer starts, on the view just tracked.
        startViewObserver(adView);
    }

    /**
     * trackView가 해제 되었을때 호출됩니다.
     */
    public final void untrackView() {
        Logger2.d(TAG, "untrackView");
        if (!isActive()) {
            return;
        }

        // Paused before the state log; a later onTrackViewSuccess calls startViewObserver again.
        pauseViewObserver();
        saveStateLog("UNTRACKED_VIEW");
    }

    //----- attach call -------------------------------------------------------------------------
    /**
     * 사용자로부터 클릭 이벤트가 발생했을 경우 처리합니다.
     */
    public final void adClicked() {
        Logger2.d(TAG, "adClicked");
        if (!isActive()) {
            return;
        }

        saveStateLog("CLICKED");

        eventReporter.reportClicked(new EventReporterQueries.Builder()
            .setCreativeType(AdCreativeType.NATIVE)
            .build());

        // The click is reported first and then forwarded to the listener.
        getAdapterListener().onAdClicked(this);
    }

    /**
     * 음소거 설정 이벤트가 발생했을 경우 처리합니다.
     */
    public final void adMuted() {
        // Final here, unlike the banner adapter's overridable adMuted.
        Logger2.d(TAG, "adMuted");
        if (!isActive()) {
            return;
        }

        saveStateLog("MUTED");

        eventReporter.reportMuted(new EventReporterQueries.Builder()
            .setCreativeType(AdCreativeType.NATIVE)
            .build());

        getAdapterListener().onAdMuted(this);
    }

    //- end attach call ---------------------------------------------------------------------------

    /**
     * 뷰 노출 처리 되었을 때 호출됩니다.
     */
    @VisibleForTesting
    public final void adAttached() {
        Logger2.d(TAG, "adAttached");
        if (!isActive()) {
            return;
        }

        saveStateLog("ATTACHED");

        // Reported but not forwarded; the listener has no attach callback.
        eventReporter.reportAttached(new EventReporterQueries.Builder()
            .setCreativeType(AdCreativeType.NATIVE)
            .build());
    }

    public final void adLoaded(@NonNull BaseNativeAdController nativeAdController) {
        Logger2.d(TAG, "adLoaded");
        if (!isActive()) {
            return;
        }

        // LOADED is logged and the ack impression is reported before the controller reaches the
        // listener.
        saveMajorStateLog("LOADED");
        eventReporter.reportAckImpression(new EventReporterQueries.Builder()
            .setResponseTimeMillis(getAckImpressionTimeMillis())
            .setCreativeType(AdCreativeType.NATIVE)
            .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
            .setEventTrackingStatType(AdResultType.NORMAL)
            .build());

        getAdapterListener().onAdLoaded(this, nativeAdController);
    }

    /**
     * Lazily stores a listener whose methods all do nothing, so callers never null-check.
     */
    public final NativeAdAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            adapterListener = new NativeAdAdapterListener() {

                @Override
                public void onLoadError(@NonNull NativeAdAdapter adapter,
                    @NonNull GfpError error) {
                    // Nothing to do.
                }

                @Override
                public void onStartError(@NonNull NativeAdAdapter adapter,
                    @NonNull GfpError error) {
                    // Nothing to do.
                }

                @Override
                public void onAdLoaded(@NonNull NativeAdAdapter adapter,
                    @NonNull BaseNativeAdController nativeAdController) {
                    // Nothing to do.
                }

                @Override
                public void onAdImpression(@NonNull NativeAdAdapter adapter) {
                    // Nothing to do.
                }

                @Override
                public void onAdClicked(@NonNull NativeAdAdapter adapter) {
                    // Nothing to do.
                }

                @Override
                public void onAdMuted(@NonNull NativeAdAdapter adapter) {
                    // Nothing to do.
                }
            };
        }
        return adapterListener;
    }

    @Override
    public final void onActiveView() {
        // Base-class hooks route into the viewable-impression and attach handlers.
        adViewableImpression();
    }

    @Override
    public void onAttached() {
        adAttached();
    }

    @Override
    public void onPrepared(@NonNull BaseNativeAdController nativeAdController) {
        // Each RichMediaAdListener callback in this block routes to an adapter event method; for
        // example, onPrepared becomes adLoaded with the same controller.
        adLoaded(nativeAdController);
    }

    @Override
    public void onApiError(@NonNull GfpError error) {
        // Logs the code, subcode and message at error level, then passes the error to adError, the
        // same path the banner adapters use for no-fill.
        Logger2.e(TAG,
            "onTrackViewFailed: code[%d] subCode[%s] message[%s]",
            error.getErrorCode(),
            error.getErrorSubCode(),
            error.getErrorMessage());

        adError(error);
    }

    @Override
    public void onStartTrackingView() {
        // Tracking callbacks map one-to-one onto startTrackingView, trackViewSuccess and
        // untrackView, which share the isActive guard.
        startTrackingView();
    }

    @Override
    public void onTrackViewSuccess(@NonNull View adView) {
        trackViewSuccess(adView);
    }

    @Override
    public void onUntrackView() {
        untrackView();
    }
}
