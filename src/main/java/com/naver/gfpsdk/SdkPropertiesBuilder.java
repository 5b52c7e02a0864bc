/*
 * Builds SdkProperties by starting from a copy of an existing instance's values. The constructor
 * reads the log level, the five ad request timeouts (banner, video, unified, rewarded,
 * interstitial) and the provider options from the given properties. Each chained setter overwrites
 * one value, and the provider option methods add to the copied set. build then passes the current
 * values to the SdkProperties factory, so any value not overridden keeps what came from the
 * source.
 */
package com.naver.gfpsdk;

import androidx.annotation.Keep;

import com.naver.gfpsdk.internal.GfpLogger;
import com.naver.gfpsdk.internal.properties.SdkProperties;
import com.naver.gfpsdk.provider.GfpProviderOptions;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Keep
public final class SdkPropertiesBuilder {

    private GfpLogger.LogLevel logLevel;
    private long bannerAdRequestTimeout;
    private long videoAdRequestTimeout;
    private long unifiedAdRequestTimeout;
    private long rewardedAdRequestTimeout;
    private long interstitialAdRequestTimeout;
    /**
     * Holds the copy made in the constructor, so the add methods never change the source
     * properties' set.
     */
    private Set<GfpProviderOptions> providerOptionsSet;

    public SdkPropertiesBuilder(@NotNull SdkProperties properties) {
        // Fails fast on a null source.
        Intrinsics.checkNotNullParameter(properties, "properties");
        this.logLevel = properties.getLogLevel();
        this.bannerAdRequestTimeout = properties.getBannerAdRequestTimeout();
        this.videoAdRequestTimeout = properties.getVideoAdRequestTimeout();
        this.unifiedAdRequestTimeout = properties.getUnifiedAdRequestTimeout();
        this.rewardedAdRequestTimeout = properties.getRewardedAdRequestTimeout();
        this.interstitialAdRequestTimeout = properties.getInterstitialAdRequestTimeout();
        // toMutableSet makes a new set, so later additions stay local to this builder.
        this.providerOptionsSet = CollectionsKt.toMutableSet(properties.getProviderOptionsSet());
    }

    @NotNull
    public final SdkPropertiesBuilder logLevel(@NotNull GfpLogger.LogLevel logLevel) {
        Intrinsics.checkNotNullParameter(logLevel, "logLevel");
        this.logLevel = logLevel;
        return this;
    }

    @NotNull
    public final SdkPropertiesBuilder bannerAdRequestTimeout(long timeout) {
        this.bannerAdRequestTimeout = timeout;
        return this;
    }

    @NotNull
    public final SdkPropertiesBuilder videoAdRequestTimeout(long timeout) {
        this.videoAdRequestTimeout = timeout;
        return this;
    }

    @NotNull
    public final SdkPropertiesBuilder unifiedAdRequestTimeout(long timeout) {
        this.unifiedAdRequestTimeout = timeout;
        return this;
    }

    @NotNull
    public final SdkPropertiesBuilder rewardedAdRequestTimeout(long timeout) {
        this.rewardedAdRequestTimeout = timeout;
        return this;
    }

    @NotNull
    public final SdkPropertiesBuilder interstitialAdRequestTimeout(long timeout) {
        this.interstitialAdRequestTimeout = timeout;
        return this;
    }

    @NotNull
    public final SdkPropertiesBuilder addProviderOptions(@NotNull GfpProviderOptions providerOptions) {
        Intrinsics.checkNotNullParameter(providerOptions, "providerOptions");
        // Set semantics drop an option that is already present.
        providerOptionsSet.add(providerOptions);
        return this;
    }

    @NotNull
    public final SdkPropertiesBuilder addAllProviderOptionsSet(@NotNull Set<? extends GfpProviderOptions> providerOptionsSet) {
        Intrinsics.checkNotNullParameter(providerOptionsSet, "providerOptionsSet");
        // Copies the argument before adding, so the caller's set is only read.
        this.providerOptionsSet.addAll(CollectionsKt.toMutableSet(providerOptionsSet));
        return this;
    }

    @NotNull
    public final SdkProperties build() {
        // The builder's own provider set is passed in. Only the arguments after the interstitial
        // timeout are filled in here rather than copied from the source.
        return SdkProperties.Companion.create$default(SdkProperties.Companion, logLevel, bannerAdRequestTimeout, videoAdRequestTimeout, unifiedAdRequestTimeout, rewardedAdRequestTimeout, interstitialAdRequestTimeout, null, providerOptionsSet, 0, 320, null);
    }
}
