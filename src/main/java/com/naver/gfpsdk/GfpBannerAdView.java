/*
 * Implements a banner ad view that either loads its own ad through a BannerAdMediator or wraps a
 * banner delivered by a unified mediator. The mediator reports results by calling the notify
 * methods, which log, record the current ad size and forward to the single BannerAdEventListener
 * if one is set. The setters and loadAd are guarded by isBannerAdMediator, so a view holding
 * another kind of mediator rejects them. A standalone view must get its listener and options
 * before loadAd, because loadAd starts the mediator at once using getMutableParam from the
 * subclass.
 */
package com.naver.gfpsdk;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.Map;
import java.util.Set;

import ads.mediation2.AdMediator;
import ads.mediation2.BannerAdEventListener;
import ads.mediation2.AdParam;
import ads.mediation2.AdResponseInfo;
import ads.mediation2.AdSize2;
import ads.mediation2.BannerAd;
import ads.mediation2.BannerAdMediator;
import ads.mediation2.BannerSizeType;
import ads.mediation2.UnifiedAdMediator;

import ad.provider.AdEvent;
import ads.mediation2.AdInfo;
import ad.provider.AdProviderManager;
import ad.provider.VideoMarker;

import ad.adapter.BannerAdMutableParam;

import app.log.Logger2;

/**
 * 광고가 담기는 배너 뷰입니다.
 */
public abstract class GfpBannerAdView extends RelativeLayout
        implements BannerAd {

    public static final String TAG = "b";
    public static final String NOT_AVAILABLE_METHOD = "Method not available in GfpBannerAdView loaded through GfpAdLoader.";

    public AdParam adParam;

    @VisibleForTesting
    public long timeoutMillis;
    @VisibleForTesting
    public BannerAdEventListener adListener;
    @VisibleForTesting
    public GfpBannerAdOptions bannerAdOptions;
    @VisibleForTesting
    public VideoMarker adParamHolder;
    @VisibleForTesting
    public AdInfo viewParam;
    @VisibleForTesting
    public AdSize2 bannerAdSize;
    public AdMediator mediator;

    /**
     * Used when the view comes from a unified mediator: it delegates to the two-argument
     * constructor first, and the mediator it stores then decides what isBannerAdMediator reports.
     */
    public GfpBannerAdView(@NonNull final Context context,
                           @NonNull final AdParam adParam,
                           @NonNull final UnifiedAdMediator mediator) {
        this(context, adParam);
        this.mediator = mediator;
    }

    public GfpBannerAdView(@NonNull Context context,
                           @NonNull AdParam adParam) {
        super(context);
        this.adParam = adParam;
    }

    public void setAdUnitId(String id) {
    }

    public void setViewParam(VideoMarker param) {

    }

    public void setAdCallback(AdInfo adCallback) {

    }

    /**
     * Stores the size before notifying, so a listener that reads getBannerAdSize inside onAdLoaded
     * sees the size of this ad.
     */
    public void notifyAdLoaded(@NonNull AdSize2 adSize ) {
        Logger2.d(TAG, "successToLoad");
        bannerAdSize = adSize;
        if (adListener != null) adListener.onAdLoaded(this);
    }

    public void notifyAdImpression() {
        Logger2.d(TAG, "adImpression");
        if (adListener != null) adListener.onAdImpression(this);
    }

    public void notifyAdClicked() {
        Logger2.d(TAG, "adClicked");
        if (adListener != null) adListener.onAdClicked(this);
    }

    public void notifyAdMuted() {
        Logger2.d(TAG, "adMuted");
        if (adListener != null) adListener.onAdMuted(this);
    }

    /**
     * Error reports and failed-to-load reports reach the listener through the same onError
     * callback; only the log level differs, error here and debug in notifyFailedToLoad.
     */
    public void notifyAdError(@NonNull GfpError gfpError) {
        Logger2.e(TAG, "adError: code[%d] subCode[%s] message[%s]",
                gfpError.getErrorCode(), gfpError.getErrorSubCode(), gfpError.getErrorMessage());
        if (adListener != null) adListener.onError(this, gfpError);
    }

    public void notifyAdMetaChanged(@NonNull Map<String, String> meta) {
        Logger2.d(TAG, "adMetaChanged");
        if (adListener != null) adListener.onAdMetaChanged(this, meta);
    }

    public void notifyAdSizeChanged(@NonNull AdSize2 adSize) {
        Logger2.d(TAG, "adSizeChanged");
        this.bannerAdSize = adSize;
        if (adListener != null) adListener.onAdSizeChanged(this);
    }

    public void notifyFailedToLoad(@NonNull GfpError gfpError) {
        Logger2.d(TAG, "failedToLoad: code[%d] subCode[%s] message[%s]",
                gfpError.getErrorCode(), gfpError.getErrorSubCode(), gfpError.getErrorMessage());
        if (adListener != null) adListener.onError(this, gfpError);
    }

    public void handleAdEvent(AdEvent.BaseEvent event) {

    }

    public void onAdEvent(String s, String s1) {
    }

    public void onAdEvent(String jsonString) {
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    /**
     * Clears the size and destroys the mediator but keeps the mediator reference, so
     * getAdProviderName and getResponseInfo still ask that mediator afterwards.
     */
    @Override
    public void destroy() {
        bannerAdSize = null;
        if (mediator != null) {
            mediator.destroy();
        }
    }

    @NonNull
    @Override
    public AdParam getAdParam() {
        return adParam;
    }

    @Override
    public String getAdProviderName() {
        return mediator != null ? mediator.getAdapterName() : null;
    }

    /**
     * Lazily creates and caches FIXED-layout options when none were set, so callers never receive
     * null.
     */
    @NonNull
    public GfpBannerAdOptions getBannerAdOptions() {
        if (bannerAdOptions == null) {
            bannerAdOptions = new GfpBannerAdOptions.Builder()
                    .setBannerViewLayoutType(BannerSizeType.FIXED)
                    .build();
        }
        return bannerAdOptions;
    }

    @Override
    public AdSize2 getBannerAdSize() {
        return bannerAdSize;
    }

    @Nullable
    @Override
    public AdResponseInfo getResponseInfo() {
        return mediator != null ? mediator.buildStateLog() : null;
    }

    @NonNull
    public abstract BannerAdMutableParam getMutableParam();

    /**
     * True for a standalone view with no mediator yet or one driven by a BannerAdMediator; any
     * other mediator makes the guarded setters and loadAd throw UnsupportedOperationException.
     */
    public final boolean isBannerAdMediator() {
        return mediator instanceof BannerAdMediator || mediator == null;
    }

    @Override
    @CallSuper
    public void loadAd() {
        if (!isBannerAdMediator())
            throw new UnsupportedOperationException(NOT_AVAILABLE_METHOD);
        // Tears down the previous ad first, clearing the size and destroying the old mediator,
        // before a new one is made with this view as its callback target.
        destroy();
        AdMediator attachedMediator = new BannerAdMediator(getContext(), adParam, this);
        // Starts with the banner adapter classes from the provider manager and the subclass's
        // mutable param; the field is assigned only after start returns.
        attachedMediator.start((Set) AdProviderManager.INSTANCE.getBannerAdClasses(), getMutableParam());
        mediator = attachedMediator;
    }

    /**
     * Replaces any earlier listener; only one listener receives the notify callbacks.
     */
    public void setAdListener(BannerAdEventListener adListener) {
        if (!isBannerAdMediator())
            throw new UnsupportedOperationException(NOT_AVAILABLE_METHOD);
        this.adListener = adListener;
    }

    public void setAdParam(@NonNull AdParam param) {
        if (!isBannerAdMediator())
            throw new UnsupportedOperationException(NOT_AVAILABLE_METHOD);
        this.adParam = param;
    }

    public void setBannerAdOptions(@NonNull GfpBannerAdOptions bannerAdOptions) {
        if (!isBannerAdMediator())
            throw new UnsupportedOperationException(NOT_AVAILABLE_METHOD);
        this.bannerAdOptions = bannerAdOptions;
    }

    /**
     * IntRange is only a lint hint; any long, negative included, is stored as given.
     */
    public void setTimeoutMillis(@IntRange(from = 0) long timeoutMillis) {
        if (!isBannerAdMediator())
            throw new UnsupportedOperationException(NOT_AVAILABLE_METHOD);
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Constant condition: measuring is always left to the superclass.
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Hands every touch to the touch-detection utility before normal dispatch; the returned value
     * is the superclass's, so touch handling itself is unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DetectTouchUtils.viewOnTouch("com.naver", this, ev);
        return super.dispatchTouchEvent(ev);
    }
}
