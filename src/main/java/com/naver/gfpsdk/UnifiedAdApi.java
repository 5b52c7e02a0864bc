/*
 * Collects banner, native and native simple requests for one ad slot and loads them together
 * through a UnifiedAdMediator. Each set*Request call raises a bit in adFlags, keeps its options
 * and load listener, and adds the matching adapter classes to requiredFlags. Those calls must come
 * before loadAd, because the class set and the options are read when the mediator starts. The
 * mediator then reports back through the notify methods: load results go to the listener of the
 * matching ad type, while size, impression, click, mute, meta and error events go to the shared
 * AdEventListener.
 */
package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.naver.gfpsdk.internal.AdCallResponse;

import ads.mediation2.AdEventListener;
import ads.mediation2.AdParam;
import ads.mediation2.AdResponseInfo;
import ads.mediation2.AdSize2;
import ads.mediation2.AdSlotMarker;
import ads.mediation2.AdStateObserver;
import ads.mediation2.BannerAdListener;
import ads.mediation2.BannerAdView;
import ads.mediation2.MediatedAd;
import ads.mediation2.GfpNativeAd;
import ads.mediation2.NativeSimpleAdListener;
import ads.mediation2.UnifiedAdMediator;

import ad.provider.AdEvent;
import ads.mediation2.AdInfo;
import ad.provider.AdProviderManager;
import ad.provider.VideoMarker;

import ad.adapter.GfpAdAdapter;
import ad.adapter.UnifiedAdMutableParam;

import app.common.util.ClickHandler;

import app.log.Logger2;

public final class UnifiedAdApi {

    public static final String TAG = "UnifiedAdApi";

    /**
     * Single-bit flags that are OR-ed into adFlags; FLAG_BASE is set by the constructor, and the
     * request setters only add bits, never clear them.
     */
    public static final int FLAG_BASE = 0x01;
    public static final int FLAG_BANNER = 0x02;
    public static final int FLAG_NATIVE = 0x04;
    public static final int FLAG_NATIVE_SIMPLE = 0x08;

    public final Context context;

    public int adFlags;
    /**
     * Set of adapter classes handed to the mediator on each load; being a HashSet, classes added
     * by several requests appear once.
     */
    @VisibleForTesting
    public final Set<Class<? extends GfpAdAdapter>> requiredFlags;

    @VisibleForTesting
    public long timeoutMillis;
    @VisibleForTesting
    public UnifiedAdMediator mediator;
    @VisibleForTesting
    public AdEventListener adListener;
    @VisibleForTesting
    public BannerAdListener bannerAdLoadListener;
    @VisibleForTesting
    public AdStateObserver nativeAdLoadListener;
    @VisibleForTesting
    public NativeSimpleAdListener nativeSimpleAdLoadListener;
    @VisibleForTesting
    public AdSlotMarker adSlotMarker;
    @VisibleForTesting
    public GfpBannerAdOptions bannerAdOptions;
    @VisibleForTesting
    public GfpNativeAdOptions nativeAdOptions;
    @VisibleForTesting
    public GfpNativeSimpleAdOptions nativeSimpleAdOptions;
    @VisibleForTesting
    public AdParam adParam;
    @VisibleForTesting
    public AdCallResponse adSource;
    @VisibleForTesting
    public AdInfo adCallback;
    @VisibleForTesting
    public VideoMarker viewParam;
    @VisibleForTesting
    @Nullable
    public ClickHandler clickHandler;

    public UnifiedAdApi(@NonNull Context context, @NonNull AdParam adParam) {
        this.context = context;
        this.adParam = adParam;
        this.requiredFlags = new HashSet<>();
        this.adFlags = FLAG_BASE;
    }

    /**
     * Checks that every bit of flag is set. Example: after a banner request adFlags is 0x01|0x02 =
     * 0x03, so hasFlag(FLAG_BANNER) gives 0x03&0x02 = 0x02, true, while hasFlag(FLAG_NATIVE) gives
     * 0x03&0x04 = 0, false.
     */
    @VisibleForTesting
    public boolean hasFlag(int flag) {
        return (adFlags & flag) == flag;
    }

    public void setViewParam(VideoMarker param) {

    }

    public void setAdCallback(AdInfo adCallback) {

    }

    public void handleAdEvent(@NonNull AdEvent.BaseEvent event) {

    }

    public void release() {

    }

    public void setAdUnitId(String id) {
    }

    public void setAdSource(@NonNull AdCallResponse adCallResponse) {

    }

    public void onAdEvent(String adapterId, String type) {

    }

    public void onAdEvent(String adUnitId) {

    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    public void setClickHandler(@Nullable final ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    /**
     * Calling it again replaces the options and listener but keeps the flag and the classes
     * already added.
     */
    public void setBannerAdRequest(@NonNull final GfpBannerAdOptions bannerAdOptions,
                                   @NonNull final BannerAdListener bannerAdLoadListener) {
        adFlags |= FLAG_BANNER;
        this.bannerAdOptions = bannerAdOptions;
        this.bannerAdLoadListener = bannerAdLoadListener;
        requiredFlags.addAll(AdProviderManager.INSTANCE.getBannerAdClasses());
        // Combined adapter classes are added by whichever of the banner and native requests comes
        // second, since only then is the other flag already set; the order of the two calls
        // therefore doesn't matter.
        if (hasFlag(FLAG_NATIVE)) {
            requiredFlags.addAll(AdProviderManager.INSTANCE.getCombinedAdClasses());
        }
    }

    public void setNativeAdRequest(@NonNull final GfpNativeAdOptions nativeAdOptions,
                                   @NonNull final AdStateObserver nativeAdLoadListener) {
        adFlags |= FLAG_NATIVE;
        this.nativeAdOptions = nativeAdOptions;
        this.nativeAdLoadListener = nativeAdLoadListener;
        requiredFlags.addAll(AdProviderManager.INSTANCE.getNativeAdClasses());
        if (hasFlag(FLAG_BANNER)) {
            requiredFlags.addAll(AdProviderManager.INSTANCE.getCombinedAdClasses());
        }
    }

    /**
     * No combined classes here: the native simple request only adds its own adapter classes,
     * whatever else was requested.
     */
    public void setNativeSimpleAdRequest(@NonNull final GfpNativeSimpleAdOptions nativeSimpleAdOptions,
                                  @NonNull final NativeSimpleAdListener nativeSimpleAdLoadListener) {
        adFlags |= FLAG_NATIVE_SIMPLE;
        this.nativeSimpleAdOptions = nativeSimpleAdOptions;
        this.nativeSimpleAdLoadListener = nativeSimpleAdLoadListener;
        requiredFlags.addAll(AdProviderManager.INSTANCE.getNativeSimpleAdClasses());
    }

    /**
     * Destroys the current mediator but keeps the reference, so getResponseInfo still reads from
     * it afterwards.
     */
    public void cancelAdapter() {
        if (mediator != null) mediator.destroy();
    }

    public void loadAd(@Nullable AdSlotMarker adSlotMarker) {
        loadAdWithParam(adParam, adSlotMarker);
    }

    public void loadAdWithParam(@NonNull AdParam param, @Nullable AdSlotMarker adSlotMarker) {
        // The running mediator is torn down first; adSource is cleared because this load does not
        // start from an ad call response, and the given param replaces the stored one so a later
        // loadAd() reuses it.
        cancelAdapter();
        adSource = null;
        adParam = param;
        // A fresh mediator is made for each load, with this object as the target of its notify
        // callbacks.
        mediator = new UnifiedAdMediator(context, adParam, this);
        mediator.start((Set) requiredFlags, createAdRequest());
    }

    public void loadAdFromSource(@NonNull AdCallResponse adSource, @Nullable AdSlotMarker adSlotMarker) {
        loadAdFromSourceWithParam(adSource, adParam, adSlotMarker);
    }

    /**
     * Works like loadAdWithParam but passes the given ad call response to the mediator and keeps
     * it for getAdSource until the next load.
     */
    public void loadAdFromSourceWithParam(@NonNull AdCallResponse adSource, @NonNull AdParam param, @Nullable AdSlotMarker adSlotMarker) {
        cancelAdapter();
        this.adSource = adSource;
        this.adParam = param;
        mediator = new UnifiedAdMediator(context, param, this);
        mediator.startWithAdCall(adSource, (Set) requiredFlags, createAdRequest());
    }

    /**
     * Bundles the options for all three ad types plus the click handler; types that were never
     * requested get Builder defaults, e.g. with only a banner request the native options are
     * TOP_RIGHT with a media view and the simple options keep min height -1.
     */
    @VisibleForTesting
    public UnifiedAdMutableParam createAdRequest() {
        return new UnifiedAdMutableParam(
                bannerAdOptions == null ? new GfpBannerAdOptions.Builder().build() : bannerAdOptions,
                nativeAdOptions == null ? new GfpNativeAdOptions.Builder().build() : nativeAdOptions,
                nativeSimpleAdOptions == null ? new GfpNativeSimpleAdOptions.Builder().build() : nativeSimpleAdOptions,
                clickHandler);
    }

    /**
     * Load results go only to the listener of their own ad type; when that type has no listener
     * the result is logged and dropped.
     */
    public void notifyBannerLoaded(@NonNull BannerAdView bannerAdView) {
        Logger2.d(TAG, "successToLoad, Banner");
        if (null != bannerAdLoadListener)
            bannerAdLoadListener.onBannerAdViewLoaded(bannerAdView);
    }

    public void notifyNativeLoaded(@NonNull GfpNativeAd nativeAdSource) {
        Logger2.d(TAG, "successToLoad, Native");
        if (null != nativeAdLoadListener)
            nativeAdLoadListener.onNativeAdLoaded(nativeAdSource);
    }

    public void notifyNativeSimpleLoaded(@NonNull MediatedAd nativeAdSource) {
        Logger2.d(TAG, "successToLoad, Native(Simple)");
        if (null != nativeSimpleAdLoadListener)
            nativeSimpleAdLoadListener.onNativeSimpleAdLoaded(nativeAdSource);
    }

    public void notifyAdSizeChanged(@NonNull AdSize2 adSize) {
        Logger2.d(TAG, "adSizeChanged");
        if (adListener != null) adListener.onAdSizeChanged(adSize);
    }

    public void notifyAdImpression() {
        Logger2.d(TAG, "adImpression");
        if (adListener != null) adListener.onAdImpression();
    }

    public void notifyAdClicked() {
        Logger2.d(TAG, "adClicked");
        if (adListener != null) adListener.onAdClicked();
    }

    public void notifyAdMuted() {
        Logger2.d(TAG, "adMuted");
        if (adListener != null) adListener.onAdMuted();
    }

    /**
     * Error reports and failed-to-load reports both reach onError with the mediator's state log,
     * which is null before the first load; only the log level differs.
     */
    public void notifyAdError(@NonNull GfpError gfpError) {
        Logger2.e(TAG, "adError: code[%d] subCode[%s] message[%s]",
                gfpError.getErrorCode(), gfpError.getErrorSubCode(),
                gfpError.getErrorMessage());
        if (adListener != null) adListener.onError(gfpError, getResponseInfo());
    }

    public void notifyAdMetaChanged(@NonNull Map<String, String> meta) {
        Logger2.d(TAG, "adMetaChanged");
        if (adListener != null) adListener.onAdMetaChanged(meta);

    }

    public void notifyFailedToLoad(@NonNull GfpError gfpError) {
        Logger2.d(TAG, "failedToLoad: code[%d] subCode[%s] message[%s]",
                gfpError.getErrorCode(), gfpError.getErrorSubCode(), gfpError.getErrorMessage());
        if (adListener != null) adListener.onError(gfpError, getResponseInfo());
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    /**
     * Stored for getTimeoutMillis; the IntRange bound is a lint hint and is not checked here.
     */
    public void setTimeoutMillis(@IntRange(from = 0) long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public AdParam getAdParam() {
        return adParam;
    }

    @Nullable
    public AdCallResponse getAdSource() {
        return adSource;
    }

    @Nullable
    public AdResponseInfo getResponseInfo() {
        return mediator != null ? mediator.buildStateLog() : null;
    }

    /**
     * Returns the OR of all flags raised so far, e.g. 0x0B after banner and native simple requests
     * (0x01|0x02|0x08).
     */
    public int getAdFlags() {
        return adFlags;
    }
}
