package com.naver.gfpsdk.provider;

import android.content.Context;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Provide the Provider SDK configuration.
 */
@Keep
public interface ProviderConfiguration {

    /**
     * Return provider type of the provider configuration.
     *
     * @return {@link ProviderType}
     */
    @NotNull ProviderType getProviderType();


    /**
     * May return null.
     */
    @Nullable String getSdkVersion();

    /**
     * Initialize the Provider SDK.
     *
     * @param context any context
     */
    void initialize(@NotNull Context context);

    /**
     * Initialize the Provider SDK.
     *
     * @param context any context
     * @param clientId client ID
     */
    void initialize(@NotNull Context context, @NotNull String clientId);

    /**
     * Returns the provider's initialization status.
     *
     * @see InitializationStatus
     * @return {@link InitializationStatus}
     */
    @NotNull InitializationStatus getCurrentInitializationStatus();

    /**
     * Like the getters below, this returns an adapter class, not an instance, and may return null.
     */
    @Nullable Class<? extends GfpCombinedAdAdapter> getCombinedAdAdapter();

    /**
     * Return GfpBannerAdAdapter implementation that corresponds to a Provider SDK.
     *
     * @return {@link GfpBannerAdAdapter}
     */
    @Nullable Class<? extends GfpBannerAdAdapter> getBannerAdAdapter();

    /**
     * Return GfpInterstitialAdAdapter implementation that corresponds to a Provider SDK.
     *
     * @return {@link GfpInterstitialAdAdapter}
     */
    @Nullable Class<? extends GfpInterstitialAdAdapter> getInterstitialAdAdapter();

    /**
     * Return {@link GfpRewardedAdAdapter} implementation that corresponds to a {@code Provider SDK}.
     *
     * @return {@link GfpRewardedAdAdapter}
     */
    @Nullable Class<? extends GfpRewardedAdAdapter> getRewardedAdAdapter();

    /**
     * Return {@link GfpVideoAdAdapter} implementation that corresponds to a {@code Provider SDK}.
     *
     * @return {@link GfpVideoAdAdapter}
     */
    @Nullable Class<? extends GfpVideoAdAdapter> getVideoAdAdapter();

    /**
     * Return GfpNativeAdAdapter implementation that corresponds to a Provider SDK.
     *
     * @return {@link GfpNativeAdAdapter}
     */
    @Nullable Class<? extends GfpNativeAdAdapter> getNativeAdAdapter();

    /**
     * Class for native simple ads. Null is allowed, as with the other adapter getters.
     */
    @Nullable Class<? extends GfpNativeSimpleAdAdapter> getNativeSimpleAdAdapter();

    /**
     * Status of the Provider SDK initialization.
     */
    @Keep
    enum InitializationStatus {
        /**
         * This Provider SDK is not initialized yet.
         */
        NOT_INITIALIZE_YET,

        /**
         * This Provider SDK is currently initializing.
         */
        INITIALIZING,

        /**
         * This Provider SDK is already initialized.
         */
        INITIALIZED,

        /**
         * This Provider SDK does not support initialization.
         */
        NOT_SUPPORT_INITIALIZATION
    }
}
