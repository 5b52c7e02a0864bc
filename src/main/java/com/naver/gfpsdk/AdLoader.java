package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import ads.mediation2.AdEventListener;
import ads.mediation2.AdParam;
import ads.mediation2.AdSlotMarker;
import ads.mediation2.AdStateObserver;
import ads.mediation2.BannerAdListener;
import ads.mediation2.NativeSimpleAdListener;
import ads.mediation2.UnifiedAdApiWrapper;

/**
 * AdLoader에 대한 기본 클래스입니다.
 * 광고를 로드하거나 관련 광고 옵션을 설정할 때 사용합니다.
 * AdLoader 설정이 완료되면 loadAd() 메소드를 사용하여 광고를 로드합니다.
 */
public class AdLoader {

    public final UnifiedAdApi unifiedAdApi;
    public AdSlotMarker loadListener;

    public AdLoader(@NonNull final UnifiedAdApi unifiedAdApi) {
        this.unifiedAdApi = unifiedAdApi;
    }

    public AdParam getAdParam() {
        return unifiedAdApi.getAdParam();
    }

    public void setAdListener(@NonNull AdSlotMarker loadListener) {

    }
    /**
     * 광고 요청이 진행중일때 취소합니다.
     */
    public void cancel() {
        // Does nothing before the first load. Flags, options and listeners stay set, so loadAd can
        // be called again afterwards.
        unifiedAdApi.cancelAdapter();
    }

    /**
     * 광고를 로드합니다.
     */
    public void loadAd() {
        // Uses the AdParam held by UnifiedAdApi. That is the builder's AdParam, or the last one
        // passed to loadAd(AdParam), which replaces it.
        unifiedAdApi.loadAd((AdSlotMarker)null);
    }

    /**
     * 광고를 로드합니다.
     *
     * @param adParam 광고 파라미터(광고 단위 ID 등)
     */
    public void loadAd(@NonNull final AdParam adParam) {
        // Destroys any running mediator first. This param then becomes the stored one that later
        // loadAd() calls reuse.
        unifiedAdApi.loadAdWithParam(adParam, null);
    }

    public static abstract class BaseBuilder {

        public final UnifiedAdApi unifiedAdApi;

        public BaseBuilder(@NonNull final Context context, @NonNull final AdParam adParam) {
            // Each builder owns a single UnifiedAdApi, and every with* call changes it. Calls of
            // different kinds accumulate; a later call of the same kind replaces the earlier
            // options and listener.
            this.unifiedAdApi = new UnifiedAdApi(context, adParam);
        }

        /**
         * Every call wraps the same UnifiedAdApi instance held by this builder.
         */
        public UnifiedAdApiWrapper build() {
            return new UnifiedAdApiWrapper(unifiedAdApi);
        }

        /**
         * 광고 요청 시, 광고 응답에 문제가 있거나 광고 상태를 알기위한 리스너를 등록합니다.
         * @param adListener 광고 이벤트 리스너
         * @return AdLoader.BaseBuilder
         */
        @NonNull
        public BaseBuilder withAdListener(@NonNull final AdEventListener adListener) {
            unifiedAdApi.setAdListener(adListener);
            return getBuilder();
        }

        /**
         * 배너 광고 요청 시, 디폴트 광고 옵션을 사용하여 배너 광고를 로드합니다.
         * @param bannerAdListener 배너 광고 이벤트 리스너
         * @return AdLoader.BaseBuilder
         */
        @NonNull
        public BaseBuilder withBannerAd(@NonNull final BannerAdListener bannerAdListener) {
            // Defaults: FIXED layout and no host param.
            return withBannerAd(
                    new GfpBannerAdOptions.Builder().build(),
                    bannerAdListener);
        }

        /**
         * 네이티브 광고 요청 시, 디폴트 광고 옵션을 사용하여 네이티브 광고를 로드합니다.
         * @param nativeAdListener 네이티브 이벤트 리스너
         * @return AdLoader.BaseBuilder
         */
        @NonNull
        public BaseBuilder withNativeAd(@NonNull final AdStateObserver nativeAdListener) {
            // Defaults: ad choices at top right, media view on, no theme.
            return withNativeAd(
                    new GfpNativeAdOptions.Builder().build(), nativeAdListener);
        }

        /**
         * NativeSimpleAd(신규 네이티브 광고) 요청 시 디폴트 광고옵션을 사용하여 광고를 로드합니다.
         * @param nativeSimpleAdListener 간편 네이티브 광고 이벤트 리스너
         * @return AdLoader.BaseBuilder
         */
        @NonNull
        public BaseBuilder withNativeSimpleAd(@NonNull final NativeSimpleAdListener nativeSimpleAdListener) {
            // Defaults: ad choices at top right, min height -1, and no theme or background.
            return withNativeSimpleAd(new GfpNativeSimpleAdOptions.Builder().build(),
                    nativeSimpleAdListener);
        }

        /**
         * 광고 요청 시, 광고 응답 제한 대기 시간을 설정할 수 있습니다.
         * @param timeoutMillis 광고 응답 제한 대기 시간
         * @return AdLoader.BaseBuilder
         */
        @NonNull
        public BaseBuilder withTimeoutMillis(@IntRange(from = 0) final long timeoutMillis) {
            // Stored as given; a negative value is not rejected at runtime.
            unifiedAdApi.setTimeoutMillis(timeoutMillis);
            return getBuilder();
        }

        /**
         * 배너 광고 요청 시, 사용자의 배너 광고 옵션을 사용하여 배너 광고를 로드합니다.
         * @param bannerAdOptions 배너 광고 옵션
         * @param bannerAdListener 배너 광고 이벤트 리스너
         * @return AdLoader.BaseBuilder
         */
        @NonNull
        public BaseBuilder withBannerAd(@NonNull final GfpBannerAdOptions bannerAdOptions,
                                      @NonNull final BannerAdListener bannerAdListener) {
            // When both banner and native are requested, the combined adapter classes are added
            // too. This happens in either call order.
            unifiedAdApi.setBannerAdRequest(bannerAdOptions, bannerAdListener);
            return getBuilder();
        }

        /**
         * 광고 요청 시, 네이티브 광고 옵션을 사용하여 네이티브 광고를 로드합니다.
         * @param nativeAdOptions 네이티브 광고 옵션
         * @param nativeAdListener 네이티브 광고 이벤트 리스너
         * @return AdLoader.BaseBuilder
         */
        @NonNull
        public BaseBuilder withNativeAd(@NonNull final GfpNativeAdOptions nativeAdOptions,
                                        @NonNull final AdStateObserver nativeAdListener) {
            unifiedAdApi.setNativeAdRequest(nativeAdOptions, nativeAdListener);
            return getBuilder();
        }

        /**
         * NativeSimpleAd(신규 네이티브 광고) 요청 시 사용자의 광고옵션을 사용하여 광고를 로드합니다.
         * @param nativeSimpleAdOptions 간편 네이티브 광고 옵션
         * @param nativeSimpleAdListener 간편 네이티브 광고 이벤트 리스너
         * @return AdLoader.BaseBuilder
         */
        @NonNull
        public BaseBuilder withNativeSimpleAd(@NonNull final GfpNativeSimpleAdOptions nativeSimpleAdOptions,
                                      @NonNull final NativeSimpleAdListener nativeSimpleAdListener) {
            // Native simple requests add only their own adapter classes; they never trigger the
            // combined set.
            unifiedAdApi.setNativeSimpleAdRequest(nativeSimpleAdOptions, nativeSimpleAdListener);
            return getBuilder();
        }

        /**
         * Every with* method returns this result so calls can be chained.
         */
        public abstract BaseBuilder getBuilder();
    }
}
