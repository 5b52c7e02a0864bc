/*
 * Abstract base for adapters whose response may be either a banner or a native ad, with
 * creativeType recording which one arrived. requestAd stores both option sets, the click handler
 * and the listener before calling internalRequestAd, and preRequestAd requires all three to be
 * non-null. The two adLoaded overloads set creativeType to BANNER or NATIVE, and later event
 * methods tag their reports with that value and the banner size. For native responses,
 * startTrackingView, trackViewSuccess and untrackView drive the view observer, while the banner
 * path starts the observer directly at load. destroy clears the listener and resets creativeType
 * to UNKNOWN.
 */
package ad.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.GfpBannerAdOptions;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.EventReporterQueries;

import ad.provider.AdCreativeType;
import ad.provider.EventSender;
import ads.mediation2.AdErrorCode;
import ads.mediation2.AdParam;
import ads.mediation2.AdResultType;
import ads.mediation2.AdSize2;
import app.log.Logger2;
import app.common.util.Preconditions;

/**
 * 배너 및 네이티브 광고 응답을 출력하는 역할을 추상화합니다.
 */
public abstract class CombinedAdAdapter extends GfpAdAdapter {

    /**
     * Log tag; most log lines append the current creative type in brackets.
     */
    public static final String TAG = "GfpCombinedAdAdapter";

    @Nullable
    public GfpBannerAdOptions bannerAdOptions;
    @Nullable
    public GfpNativeAdOptions nativeAdOptions;
    /**
     * Stays UNKNOWN until an adLoaded overload runs, so events reported earlier carry UNKNOWN;
     * destroy resets it.
     */
    @VisibleForTesting
    public AdCreativeType creativeType = AdCreativeType.UNKNOWN;

    /**
     * Null before requestAd and after destroy; callers reach it through getAdapterListener.
     */
    @Nullable
    public NativeAdListener adapterListener;

    public CombinedAdAdapter(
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
        @NonNull UnifiedAdMutableParam mutableParam,
        @NonNull NativeAdListener adapterListener) {
        // Nothing is dereferenced here; the option sets are only checked for null later, in
        // preRequestAd.
        this.bannerAdOptions = mutableParam.getBannerAdOptions();
        this.nativeAdOptions = mutableParam.getNativeAdOptions();
        this.clickHandler = mutableParam.getClickHandler();
        this.adapterListener = adapterListener;
        internalRequestAd();
    }

    /**
     * 광고 시작 준비 단계입니다.
     * 광고 옵션과 adapterListener가 전달되었는지를 체크합니다.
     *
     * @throws Exception Preconditions.checkNotNull 함수 참조
     */
    @Override
    @CallSuper
    public void preRequestAd() throws Exception {
        super.preRequestAd();

        // Both option sets are required even though a response ends up as only one creative type.
        Preconditions.checkNotNull(bannerAdOptions, "Banner ad options is null.");
        Preconditions.checkNotNull(nativeAdOptions, "Native ad options is null.");
        Preconditions.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    /**
     * 뷰에 노출할 배너광고의 View 를 리턴합니다.
     *
     * @return 배너 View
     */
    @Nullable
    public abstract View getBannerAdView();
    /**
     * 뷰에 노출할 배너광고 사이즈를 리턴합니다.
     *
     * @return AdSize
     */
    @Nullable
    public abstract AdSize2 getBannerAdSize();

    /**
     * 광고 관련 구현 항목들의 초기화 및 메모리관리에 대한 리소스 해재작업을 진행합니다.
     */
    @Override
    @CallSuper
    public void destroy() {
        super.destroy();
        // After destroy, callbacks reach a fresh no-op listener, and the creative type is back to
        // its initial UNKNOWN.
        adapterListener = null;
        creativeType = AdCreativeType.UNKNOWN;
    }

    //----- 광고 로드 결과 처리 -------------------------------------------------------------------

    /**
      * 광고 로드 에러를 처리합니다.
      *
      * @param error GfpError
      */
    @Override
    public void adLoadError(@NonNull final GfpError error) {
        // Error reports carry no creative type or size and are sent without an isActive check; the
        // ad-call response time reads 0 if the Bundle key is missing.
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
        // Mirrors adLoadError with start-error timing and onStartError.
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
        // The banner size is attached whatever the creative type; for a native response it is
        // whatever getBannerAdSize returns. No listener callback follows a rendered impression.
        Logger2.d(TAG, "adRenderedImpression[%s]", getCreativeType());
        if (!isActive()) {
            return;
        }
        {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION");
        }

        eventReporter.reportRenderedImpression(new EventReporterQueries.Builder()
            .setCreativeType(getCreativeType())
            .setBannerAdSize(getBannerAdSize())
            .build());
    }

    //----- Impression Trigger ------------------------------------------------------------------

    /**
     * 사용자에게 노출가능한 조건을 충족될 때 호출됩니다.
     */
    @VisibleForTesting
    public void adViewableImpression() {
        Logger2.d(TAG, "adViewableImpression[%s]", getCreativeType());
        if (!isActive()) {
            return;
        }
        {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
        }

        // Tagged with the type recorded at load, for example NATIVE after adLoaded(controller),
        // then forwarded to onAdImpression.
        eventReporter.reportViewableImpression(new EventReporterQueries.Builder()
            .setCreativeType(getCreativeType())
            .setBannerAdSize(getBannerAdSize())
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

        // Only a state log is written; there is no report or callback.
        saveStateLog("REQUESTED_TO_PROVIDER");
    }

    /**
     * 트래킹뷰가 시작 되었을 때 호출됩니다.
     */
    public final void startTrackingView() {
        Logger2.d(TAG, "startTrackingView[%s]", getCreativeType());
        if (!isActive()) {
            return;
        }

        // For native responses this is where RENDERED is logged; the banner path logs it inside
        // adLoaded().
        saveMajorStateLog("RENDERED");
    }

    /**
     * trackView가 성공되었을 때 호출됩니다.
     */
    public final void trackViewSuccess(@NonNull View adView) {
        Logger2.d(TAG, "trackViewSuccess[%s]", getCreativeType());
        if (!isActive()) {
            return;
        }

        saveStateLog("TRACKED_VIEW");
        // For native responses this is the only place the observer starts, on the view the
        // provider tracked.
        startViewObserver(adView);
    }

    /**
     * trackView가 해제 되었을때 호출됩니다.
     */
    public final void untrackView() {
        Logger2.d(TAG, "untrackView[%s]", getCreativeType());
        if (!isActive()) {
            return;
        }

        // The observer is paused before the state log; a later trackViewSuccess calls
        // startViewObserver again.
        pauseViewObserver();
        saveStateLog("UNTRACKED_VIEW");
    }

    //----- attach call -------------------------------------------------------------------------
    /**
     * 사용자로부터 클릭 이벤트가 발생했을 경우 처리합니다.
     */
    public final void adClicked() {
        Logger2.d(TAG, "adClicked[%s]", getCreativeType());
        if (!isActive()) {
            return;
        }

        saveStateLog("CLICKED");

        // Click reports carry the creative type and banner size, and the listener is told
        // afterwards.
        eventReporter.reportClicked(new EventReporterQueries.Builder()
            .setCreativeType(getCreativeType())
            .setBannerAdSize(getBannerAdSize())
            .build());

        getAdapterListener().onAdClicked(this);
    }

//- end attach call ---------------------------------------------------------------------------

    /**
     * 뷰 노출 처리 되었을 때 호출됩니다.
     */
    public final void adAttached() {
        Logger2.d(TAG, "adAttached[%s]", getCreativeType());
        if (!isActive()) {
            return;
        }

        saveStateLog("ATTACHED");

        // Reported but not passed to the listener.
        eventReporter.reportAttached(new EventReporterQueries.Builder()
            .setCreativeType(getCreativeType())
            .setBannerAdSize(getBannerAdSize())
            .build());
    }

    public final void adLoaded() {
        Logger2.d(TAG, "adLoaded[Banner]");
        if (!isActive()) {
            return;
        }

        // The type is set before the null-view check, so a no-fill banner still leaves
        // creativeType at BANNER.
        this.creativeType = AdCreativeType.BANNER;

        // A missing banner view becomes a no-fill error through adError, and onAdLoaded is
        // skipped.
        if (getBannerAdView() == null) {
            adError(GfpError.invoke(AdErrorCode.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", "Banner ad view is null."));
            return;
        }

        // A banner load logs LOADED and RENDERED together and starts the observer on the banner
        // view at once.
        saveMajorStateLog("LOADED");
        saveMajorStateLog("RENDERED");

        startViewObserver(getBannerAdView());

        // getBannerAdView and getBannerAdSize are called several times in this method, so
        // subclasses must return consistent values.
        eventReporter.reportAckImpression(new EventReporterQueries.Builder()
            .setResponseTimeMillis(getAckImpressionTimeMillis())
            .setCreativeType(this.creativeType)
            .setBannerAdSize(getBannerAdSize())
            .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
            .setEventTrackingStatType(AdResultType.NORMAL)
            .build());

        getAdapterListener().onAdLoaded(this, getBannerAdView(), getBannerAdSize());
    }

    public final void adLoaded(@NonNull BaseNativeAdController nativeAdController) {
        Logger2.d(TAG, "adLoaded[Native]");
        if (!isActive()) {
            return;
        }

        // A native load logs only LOADED; RENDERED and the view observer wait for
        // startTrackingView and trackViewSuccess.
        this.creativeType = AdCreativeType.NATIVE;

        saveMajorStateLog("LOADED");

        // The native ack impression carries no banner size, unlike the banner overload.
        eventReporter.reportAckImpression(new EventReporterQueries.Builder()
            .setResponseTimeMillis(getAckImpressionTimeMillis())
            .setCreativeType(creativeType)
            .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
            .setEventTrackingStatType(AdResultType.NORMAL)
            .build());

        getAdapterListener().onAdLoaded(this, nativeAdController);
    }

    public final AdCreativeType getCreativeType() {
        return creativeType;
    }

    /**
     * Lazily stores a listener whose methods all do nothing, covering both onAdLoaded overloads,
     * so callers never null-check.
     */
    @VisibleForTesting
    public final NativeAdListener getAdapterListener() {
        if (adapterListener == null) {
            adapterListener = new NativeAdListener() {

                @Override
                public void onLoadError(@NonNull CombinedAdAdapter adapter, @NonNull GfpError error) {
                    // Nothing to do.
                }

                @Override
                public void onStartError(@NonNull CombinedAdAdapter adapter, @NonNull GfpError error) {
                    // Nothing to do.
                }

                @Override
                public void onAdLoaded(@NonNull CombinedAdAdapter adapter, final @NonNull View adView,
                    final @Nullable AdSize2 adSize) {
                    // Nothing to do.
                }

                @Override
                public void onAdLoaded(@NonNull CombinedAdAdapter adapter,
                    @NonNull BaseNativeAdController nativeAdController) {
                    // Nothing to do.
                }

                @Override
                public void onAdImpression(@NonNull CombinedAdAdapter adapter) {
                    // Nothing to do.
                }

                @Override
                public void onAdClicked(@NonNull CombinedAdAdapter adapter) {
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

}
