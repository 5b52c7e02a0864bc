/*
 * Abstract base for banner ad adapters. requestAd stores the banner options, click handler and
 * listener from the mutable param, then calls the base class's internalRequestAd. Subclasses
 * supply the view and size through getAdView and getAdSize, and report provider events through the
 * ad* methods. Most of those methods return early unless isActive() holds; otherwise they write a
 * state log, send an event report and forward to the listener. The base-class viewability hooks
 * onActiveView, onAttached and onImpress1px feed into the same methods. destroy clears the
 * listener, and getAdapterListener then substitutes a no-op listener so late callbacks still have
 * a target.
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
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.EventReporterQueries;

import java.util.Map;

import ad.provider.AdCreativeType;
import ad.provider.EventSender;
import ads.mediation2.AdErrorCode;
import ads.mediation2.AdParam;
import ads.mediation2.AdResultType;
import ads.mediation2.AdSize2;
import ads.mediation2.BannerSizeType;
import ads.mediation2.MetaParams;
import app.log.Logger2;
import app.common.util.Preconditions;

/**
 * 배너 광고 응답을 출력하는 역할을 추상화합니다.
 *
 */
public abstract class BannerAdAdapter extends GfpAdAdapter {
    /**
     * Log tag passed to every Logger2 call in this class.
     */
    public static final String TAG = "GfpBannerAdAdapter";

    /**
     * Copied from bannerAdOptions in requestAd and not read anywhere else in this class.
     */
    public BannerSizeType layoutType;
    /**
     * Null until requestAd runs; preRequestAd rejects a request while it is still null.
     */
    @Nullable
    public GfpBannerAdOptions bannerAdOptions;
    /**
     * Null before requestAd; afterwards it holds whatever the banner options return for the host
     * param.
     */
    @Nullable
    public MetaParams hostParam;

    /**
     * Null before requestAd and after destroy; callers go through getAdapterListener, which
     * replaces null with a no-op listener.
     */
    @Nullable
    @VisibleForTesting
    public BannerAdListener adapterListener;

    public BannerAdAdapter(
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
        @NonNull BannerAdMutableParam mutableParam,
        @NonNull BannerAdListener adapterListener) {
        // All fields are assigned before internalRequestAd, so the request starts with this call's
        // listener and options.
        this.adapterListener = adapterListener;
        this.bannerAdOptions = mutableParam.getBannerAdOptions();
        this.clickHandler = mutableParam.getClickHandler();
        // The options are dereferenced here for the layout type and host param, so
        // getBannerAdOptions must already return non-null when requestAd is called.
        this.layoutType = bannerAdOptions.getBannerViewLayoutType();
        this.hostParam = bannerAdOptions.getHostParam();
        internalRequestAd();
    }

    /**
     * 광고 시작 준비 단계입니다.
     * bannerAdOptions와 adapterListener가 전달되었는지를 체크합니다.
     *
     * @throws Exception Preconditions.checkNotNull 함수 참조
     */
    @Override
    @CallSuper
    public void preRequestAd() throws Exception {
        super.preRequestAd();

        // These run after the base checks. A null options object or listener stops the request
        // with the exception Preconditions throws.
        Preconditions.checkNotNull(bannerAdOptions, "Banner ad options is null.");
        Preconditions.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    /**
     * 뷰에 노출할 배너광고의 View 를 리턴합니다.
     *
     * @return 배너 View
     */
    @Nullable
    public abstract View getAdView();

    /**
     * 뷰에 노출할 배너광고 사이즈를 리턴합니다.
     *
     * @return AdSize
     */
    @Nullable
    public abstract AdSize2 getAdSize();

    /**
     * 광고 관련 구현 항목들의 초기화 및 메모리관리에 대한 리소스 해재작업을 진행합니다.
     */
    @Override
    @CallSuper
    public void destroy() {
        // The listener is dropped after the base cleanup, so any callback that still arrives
        // reaches the no-op listener from getAdapterListener rather than the caller's.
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
        // Uses the base class's load-error timing and the stored ad-call response time;
        // Bundle.getLong yields 0 when that key is missing. There is no isActive check, so the
        // report and the callback happen in every state.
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
        // Same shape as adLoadError, but with start-error timing and the listener's onStartError.
        eventReporter.reportStartError(
            new EventReporterQueries.Builder()
                .setResponseTimeMillis(getStartErrorTimeMillis())
                .setError(error)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .build());
        getAdapterListener().onStartError(this, error);
    }

    //----- 배너 관련 처리 ----------------------------------------------------------------------

    public final void adLoaded() {
        Logger2.d(TAG, "adLoaded");
        // Once the adapter is not active, the event is dropped with no log state, report or
        // callback; the event methods below share this guard.
        if (!isActive()) {
            return;
        }

        // A subclass that reaches load without a view gets a no-fill error through adError, and
        // onAdLoaded is never called for it.
        if (getAdView() == null) {
            adError(GfpError.invoke(AdErrorCode.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", "Banner ad view is null."));
            return;
        }

        // Banners log both major states here at load; the native adapters in this package log
        // RENDERED later, from startTrackingView.
        saveMajorStateLog("LOADED");
        saveMajorStateLog("RENDERED");

        // getAdView is called again here and in the callback below, so a subclass must keep
        // returning the same view for the observer and the listener to agree.
        startViewObserver(getAdView());

        // The ack impression is reported before the listener is told, and carries the banner size
        // along with the base timing and the ad-call response time.
        eventReporter.reportAckImpression(new EventReporterQueries.Builder()
            .setCreativeType(AdCreativeType.BANNER)
            .setBannerAdSize(getAdSize())
            .setResponseTimeMillis(getAckImpressionTimeMillis())
            .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
            .setEventTrackingStatType(AdResultType.NORMAL)
            .build());

        getAdapterListener().onAdLoaded(this, getAdView(), getAdSize());
    }

    /**
     * adSize가 변경된 경우 배너의 사이즈를 전달합니다.
     */
    public final void adSizeChanged() {
        Logger2.d(TAG, "adSizeChanged");
        if (!isActive()) {
            return;
        }
        // Only the listener learns of a size change; nothing is logged or reported, and the size
        // passed on may be null.
        getAdapterListener().onAdSizeChanged(this, getAdSize());
    }

    /**
     * 사용자에게 광고가 노출될 때 호출됩니다.
     */
    @CallSuper
    public boolean adRenderedImpression() {
        // Returns true only after logging and reporting, and false when inactive; overrides must
        // call this and can branch on the result.
        Logger2.d(TAG, "adRenderedImpression");
        if (!isActive()) {
            return false;
        }

        saveStateLog("OCCURRED_RENDERED_IMPRESSION");

        // Unlike adViewableImpression, no listener callback follows.
        eventReporter.reportRenderedImpression(new EventReporterQueries.Builder()
            .setCreativeType(AdCreativeType.BANNER)
            .setBannerAdSize(getAdSize())
            .build());

        return true;
    }

    /**
     * 자체 노출 콜백을 제공하는지 여부를 리턴합니다. true이면 1px 노출 시 렌더링 노출을 기록하지 않습니다.
     */
    public boolean hasImpressionCallback(){
        // The default false lets onImpress1px record the rendered impression; an override
        // returning true leaves it to the subclass.
        return false;
    }

    /**
     * 사용자에게 노출가능한 조건을 충족될 때 호출됩니다.
     */
    @CallSuper
    public boolean adViewableImpression() {
        // Returns false when inactive, and true after logging, reporting and calling
        // onAdImpression.
        Logger2.d(TAG, "adViewableImpression");
        if (!isActive()) {
            return false;
        }

        saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");

        eventReporter.reportViewableImpression(new EventReporterQueries.Builder()
            .setCreativeType(AdCreativeType.BANNER)
            .setBannerAdSize(getAdSize())
            .build());

        getAdapterListener().onAdImpression(this);
        return true;
    }

    /**
     * 광고 제공자에게 광고를 요청했을 때 호출됩니다.
     */
    public final void adRequested() {
        Logger2.d(TAG, "adRequested");
        if (!isActive()) {
            return;
        }

        // Only a state log is written; there is no report or listener call.
        saveStateLog("REQUESTED_TO_PROVIDER");
    }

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
            .setCreativeType(AdCreativeType.BANNER)
            .setBannerAdSize(getAdSize())
            .build());

        // The click is reported first and then forwarded to the listener.
        getAdapterListener().onAdClicked(this);
    }

    /**
     * 음소거 설정 이벤트가 발생했을 경우 처리합니다.
     */
    @CallSuper
    public void adMuted() {
        // Not final, unlike the other event methods, so subclasses may extend it but must call it.
        Logger2.d(TAG, "adMuted");
        if (!isActive()) {
            return;
        }

        saveStateLog("MUTED");

        eventReporter.reportMuted(new EventReporterQueries.Builder()
            .setCreativeType(AdCreativeType.BANNER)
            .setBannerAdSize(getAdSize())
            .build());

        getAdapterListener().onAdMuted(this);
    }

    public final void adAttached() {
        Logger2.d(TAG, "adAttached");
        if (!isActive()) {
            return;
        }

        saveStateLog("ATTACHED");

        // Reported but not forwarded, since the listener has no attach callback.
        eventReporter.reportAttached(new EventReporterQueries.Builder()
            .setCreativeType(AdCreativeType.BANNER)
            .setBannerAdSize(getAdSize())
            .build());
    }

    public final void adMetaChanged(Map<String, String> newMeta) {
        Logger2.d(TAG, "adMetaChanged");
        if (!isActive()) {
            return;
        }

        // The meta map is passed to the listener unchanged, with no state log or report.
        getAdapterListener().onAdMetaChanged(this, newMeta);
    }

    /**
     * 광고응답을 전달할 Listener를 대신 관리합니다.
     *
     * @return BannerAdListener
     */
    public final BannerAdListener getAdapterListener() {
        // Lazily stores a listener whose methods do nothing, so callers never null-check; it stays
        // until destroy clears it or requestAd replaces it.
        if (adapterListener == null) {
            adapterListener = new BannerAdListener() {

                @Override
                public void onLoadError(@NonNull BannerAdAdapter adapter, @NonNull GfpError error) {
                    // Nothing to do.
                }

                @Override
                public void onStartError(@NonNull BannerAdAdapter adapter, @NonNull GfpError error) {
                    // Nothing to do.
                }

                @Override
                public void onAdLoaded(@NonNull BannerAdAdapter adapter, @NonNull View adView, @Nullable AdSize2 adSize) {
                    // Nothing to do.
                }

                @Override
                public void onAdImpression(@NonNull BannerAdAdapter adapter) {
                    // Nothing to do.
                }

                @Override
                public void onAdMetaChanged(@NonNull BannerAdAdapter adapter, @NonNull Map<String, String> newMeta) {
                    // Nothing to do.
                }

                @Override
                public void onAdSizeChanged(@NonNull BannerAdAdapter adapter, @Nullable AdSize2 adSize) {
                    // Nothing to do.
                }

                @Override
                public void onAdClicked(@NonNull BannerAdAdapter adapter) {
                    // Nothing to do.
                }

                @Override
                public void onAdMuted(@NonNull BannerAdAdapter adapter) {
                    // Nothing to do.
                }

            };
        }
        return adapterListener;
    }

    @Override
    public final void onActiveView() {
        // Forwards to adViewableImpression and discards its boolean result.
        adViewableImpression();
    }

    @Override
    public void onAttached() {
        // Overridable, unlike the other two hooks; forwards to adAttached.
        adAttached();
    }

    @Override
    public final void onImpress1px() {
        // For example, a subclass returning true from hasImpressionCallback gets no rendered
        // impression from this hook.
        if (!hasImpressionCallback()) {
            adRenderedImpression();
        }
    }

}
