/*
 * Mutable builder for SDK request options: it starts from an existing SdkProperties, lets callers
 * override per-format timeouts, provider options and audio muting through chainable setters that
 * return this, and build turns the current values into a new SdkProperties.
 */
package ads.mediation2;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

import ad.adapter.AdProvider;
import ad.provider.GfpAdOptions;
import ad2.SdkProperties;

public final class AdRequestConfig {
	public long videoTimeout;
	public long unifiedTimeout;

	@NotNull
	public Set<AdProvider> providerOptionsSet;
	public long bannerTimeout;
	public long rewardedTimeout;
	public boolean audioMuted;
	public long interstitialTimeout;

	public AdRequestConfig(@NotNull SdkProperties adConfig2) {
		// Throws at once on a null argument, naming the parameter as properties.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adConfig2, "properties");
		this.bannerTimeout = adConfig2.getBannerAdRequestTimeout();
		this.videoTimeout = adConfig2.getVideoAdRequestTimeout();
		this.unifiedTimeout = adConfig2.getUnifiedAdRequestTimeout();
		this.rewardedTimeout = adConfig2.getRewardedAdRequestTimeout();
		this.interstitialTimeout = adConfig2.getInterstitialAdRequestTimeout();
		// Copies the provider set into a new mutable set, so later additions here do not change
		// the source properties' set.
		this.providerOptionsSet = kotlin.collections.CollectionsKt.toMutableSet(adConfig2.getProviderOptionsSet());
		this.audioMuted = adConfig2.getMuteAudio();
	}

	@NotNull
	public final AdRequestConfig bannerAdRequestTimeout(long timeout) {
		this.bannerTimeout = timeout;
		return this;
	}

	@NotNull
	public final AdRequestConfig videoAdRequestTimeout(long timeout) {
		this.videoTimeout = timeout;
		return this;
	}

	@NotNull
	public final AdRequestConfig unifiedAdRequestTimeout(long timeout) {
		this.unifiedTimeout = timeout;
		return this;
	}

	@NotNull
	public final AdRequestConfig rewardedAdRequestTimeout(long timeout) {
		this.rewardedTimeout = timeout;
		return this;
	}

	@NotNull
	public final AdRequestConfig interstitialAdRequestTimeout(long timeout) {
		this.interstitialTimeout = timeout;
		return this;
	}

	@NotNull
	public final AdRequestConfig addAllProviderOptionsSet(@NotNull Set<? extends AdProvider> set) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(set, "providerOptionsSet");
		// Adding to a set means a provider already present is not duplicated; provider equality
		// decides what counts as present.
		this.providerOptionsSet.addAll(kotlin.collections.CollectionsKt.toMutableSet(set));
		return this;
	}

	@NotNull
	public final AdRequestConfig addProviderOptions(@NotNull AdProvider gfpSdkAdProviderOptions) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gfpSdkAdProviderOptions, "providerOptions");
		this.providerOptionsSet.add(gfpSdkAdProviderOptions);
		return this;
	}

	@NotNull
	public final AdRequestConfig muteAudio(boolean muteAudio) {
		this.audioMuted = muteAudio;
		return this;
	}

	// Mask 32 leaves the sixth argument at its default value.
	@NotNull
	public final SdkProperties build() {
		// Fields go in the order banner, video, unified, rewarded, interstitial, then null in the
		// defaulted slot, then providers and muting. Each build reads the current fields, so the
		// builder can be changed and built again.
		return GfpAdOptions.Companion.create$default(GfpAdOptions.Companion,
				this.bannerTimeout,
				this.videoTimeout,
				this.unifiedTimeout,
				this.rewardedTimeout,
				this.interstitialTimeout,
				null,
				this.providerOptionsSet,
				this.audioMuted,
				32,
				null
		);
	}
}
