/*
 * Holds the SDK-wide ad settings through the SdkProperties interface: a request timeout in
 * milliseconds for each ad format, a mute flag, a click handler and a set of per-provider options.
 * Instances come from Companion.create or createDefault. The constructors start with an
 * IntentClickHandler and an empty copy-on-write set; create then replaces both through the static
 * setters. The timeouts and the mute flag are final, while the handler and the provider set stay
 * mutable.
 */
package ad.provider;

import ad.adapter.AdNetwork;
import ad.adapter.AdProvider;
import ad2.SdkProperties;
import app.common.util.ClickHandler;
import app.common.util.IntentClickHandler;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import ads.mediation2.AdRequestConfig;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GfpAdOptions implements SdkProperties {
    /**
     * Timeouts are in milliseconds, so 60000 is one minute. The constructors and create$default
     * repeat the literal 60000, so changing a constant here does not change those defaults.
     */
    public static final long DEFAULT_BANNER_AD_REQUEST_TIMEOUT = 60000;
    public static final long DEFAULT_VIDEO_AD_REQUEST_TIMEOUT = 60000;
    public static final long DEFAULT_UNIFIED_AD_REQUEST_TIMEOUT = 60000;
    public static final long DEFAULT_REWARDED_AD_REQUEST_TIMEOUT = 60000;
    public static final long DEFAULT_INTERSTITIAL_AD_REQUEST_TIMEOUT = 60000;
    public static final boolean DEFAULT_MUTE_AUDIO = true;

    @NotNull
    public static final Companion Companion = new Companion(null);
    public final long bannerAdRequestTimeout;
    public final long videoAdRequestTimeout;
    public final long unifiedAdRequestTimeout;
    public final long rewardedAdRequestTimeout;
    public final long interstitialAdRequestTimeout;
    public final boolean muteAudio;
    /**
     * Cannot be final, because create assigns it through setClickHandler after the constructor has
     * run.
     */
    @NotNull
    public ClickHandler clickHandler;
    /**
     * The constructor and create both install a CopyOnWriteArraySet, whose iterators work on a
     * snapshot. setProviderOptionsSet, however, accepts any Set.
     */
    @NotNull
    public Set<? extends AdProvider> providerOptionsSet;

    public GfpAdOptions(long bannerAdRequestTimeout, long videoAdRequestTimeout, long unifiedAdRequestTimeout, long rewardedAdRequestTimeout, long interstitialAdRequestTimeout, boolean z, DefaultConstructorMarker marker) {
        // The marker parameter only distinguishes this signature from the six-argument one and is
        // ignored.
        this(bannerAdRequestTimeout, videoAdRequestTimeout, unifiedAdRequestTimeout, rewardedAdRequestTimeout, interstitialAdRequestTimeout, z);
    }

    public GfpAdOptions(long bannerAdRequestTimeout, long videoAdRequestTimeout, long unifiedAdRequestTimeout, long rewardedAdRequestTimeout, long interstitialAdRequestTimeout, boolean z) {
        // Placeholder defaults that create overwrites right after construction.
        this.clickHandler = new IntentClickHandler();
        this.providerOptionsSet = new CopyOnWriteArraySet<>();
        this.bannerAdRequestTimeout = bannerAdRequestTimeout;
        this.videoAdRequestTimeout = videoAdRequestTimeout;
        this.unifiedAdRequestTimeout = unifiedAdRequestTimeout;
        this.rewardedAdRequestTimeout = rewardedAdRequestTimeout;
        this.interstitialAdRequestTimeout = interstitialAdRequestTimeout;
        this.muteAudio = z;
    }

    public GfpAdOptions(long bannerAdRequestTimeout, long videoAdRequestTimeout, long unifiedAdRequestTimeout, long rewardedAdRequestTimeout, long interstitialAdRequestTimeout, boolean z, int i, DefaultConstructorMarker marker) {
        // Each mask bit restores one default: bits 0x01 to 0x10 set the five timeouts to 60000 and
        // 0x20 sets muteAudio to true. Mask 63 (0x3F) replaces every argument, which is why
        // createDefault can pass zeros and false.
        this((i & 1) != 0 ? 60000L : bannerAdRequestTimeout, (i & 2) != 0 ? 60000L : videoAdRequestTimeout,
                (i & 4) != 0 ? 60000L : unifiedAdRequestTimeout, (i & 8) != 0 ? 60000L : rewardedAdRequestTimeout,
                (i & 0x10) != 0 ? 60000L : interstitialAdRequestTimeout, (i & 0x20) != 0 ? true : z);
    }

    @NotNull
    public static final SdkProperties createDefault() {
        return Companion.createDefault();
    }

    @NotNull
    public static final SdkProperties create(long bannerAdRequestTimeout, long videoAdRequestTimeout, long unifiedAdRequestTimeout, long rewardedAdRequestTimeout, long interstitialAdRequestTimeout, @NotNull ClickHandler clickHandler,
            @NotNull Set<? extends AdProvider> providerOptionsSet, boolean z) {
        return Companion.create(bannerAdRequestTimeout, videoAdRequestTimeout, unifiedAdRequestTimeout, rewardedAdRequestTimeout, interstitialAdRequestTimeout, clickHandler, providerOptionsSet, z);
    }

    /**
     * Lets Companion.create assign the mutable fields; these setters check nothing.
     */
    public static final void setClickHandler(GfpAdOptions options, ClickHandler clickHandler) {
        options.clickHandler = clickHandler;
    }

    public static final void setProviderOptionsSet(GfpAdOptions options, Set providerOptionsSet) {
        options.providerOptionsSet = providerOptionsSet;
    }

    @Override
    @NotNull
    public AdRequestConfig buildUpon() {
        return new AdRequestConfig(this);
    }

    @Override
    @Nullable
    public AdProvider findProviderOptions(@NotNull AdNetwork type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Returns the first match in iteration order, comparing provider types with ==. Returns
        // null when no provider has that type, including when the set is empty.
        for (AdProvider next : getProviderOptionsSet()) {
            if (next.getProviderType() == type) {
                return next;
            }
        }
        return null;
    }

    @Override
    public long getBannerAdRequestTimeout() {
        return this.bannerAdRequestTimeout;
    }

    @Override
    @NotNull
    public ClickHandler getClickHandler() {
        return this.clickHandler;
    }

    @Override
    public long getInterstitialAdRequestTimeout() {
        return this.interstitialAdRequestTimeout;
    }

    @Override
    public boolean getMuteAudio() {
        return this.muteAudio;
    }

    @Override
    @NotNull
    public String getOmidPartnerName() {
        return "Navercorp";
    }

    @Override
    @NotNull
    public String getPhase() {
        return "real";
    }

    @Override
    @NotNull
    public Set<AdProvider> getProviderOptionsSet() {
        // Unchecked cast from the wildcard type. Returns the field itself rather than a copy.
        return (Set<AdProvider>) this.providerOptionsSet;
    }

    @Override
    public long getRewardedAdRequestTimeout() {
        return this.rewardedAdRequestTimeout;
    }

    @Override
    @NotNull
    public String getSdkVersion() {
        return "6.1.1";
    }

    @Override
    public long getUnifiedAdRequestTimeout() {
        return this.unifiedAdRequestTimeout;
    }

    @Override
    public long getVideoAdRequestTimeout() {
        return this.videoAdRequestTimeout;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        @NotNull
        public final SdkProperties createDefault() {
            // Mask 63 replaces all six arguments, giving 60000 ms timeouts and muteAudio true. The
            // click handler and provider set come from the constructor's initial values.
            return new GfpAdOptions(0L, 0L, 0L, 0L, 0L, false, 63, null);
        }

        /**
         * Kotlin default-argument bridge for create. Bits 0x01 to 0x10 default the timeouts to
         * 60000, 0x20 supplies a new IntentClickHandler, 0x40 an empty set, and 0x80 sets
         * muteAudio to true.
         */
        public static SdkProperties create$default(Companion companion, long bannerAdRequestTimeout, long videoAdRequestTimeout, long unifiedAdRequestTimeout, long rewardedAdRequestTimeout, long interstitialAdRequestTimeout, ClickHandler clickHandler, Set providerOptionsSet, boolean z,
                int i, Object obj) {
            long banner = (i & 1) != 0 ? 60000L : bannerAdRequestTimeout;
            long video = (i & 2) != 0 ? 60000L : videoAdRequestTimeout;
            long unified = (i & 4) != 0 ? 60000L : unifiedAdRequestTimeout;
            long rewarded = (i & 8) != 0 ? 60000L : rewardedAdRequestTimeout;
            // The test is inverted but has the same effect: when bit 0x10 is clear, the caller's
            // value is kept.
            long interstitial = (i & 0x10) == 0 ? interstitialAdRequestTimeout : 60000L;
            return companion.create(banner, video, unified, rewarded, interstitial, (i & 0x20) != 0 ? new IntentClickHandler() : clickHandler,
                    (i & 0x40) != 0 ? SetsKt.emptySet() : providerOptionsSet, (i & 0x80) != 0 ? true : z);
        }

        @NotNull
        public final SdkProperties create(long bannerAdRequestTimeout, long videoAdRequestTimeout, long unifiedAdRequestTimeout, long rewardedAdRequestTimeout, long interstitialAdRequestTimeout, @NotNull ClickHandler clickHandler,
                @NotNull Set<? extends AdProvider> providerOptionsSet, boolean z) {
            Intrinsics.checkNotNullParameter(clickHandler, "clickHandler");
            Intrinsics.checkNotNullParameter(providerOptionsSet, "providerOptionsSet");
            // Passing null as the marker selects the delegating constructor, which keeps every
            // value exactly as given, with no mask.
            GfpAdOptions options = new GfpAdOptions(bannerAdRequestTimeout, videoAdRequestTimeout, unifiedAdRequestTimeout, rewardedAdRequestTimeout, interstitialAdRequestTimeout, z, null);
            GfpAdOptions.setClickHandler(options, clickHandler);
            // The caller's set is copied into a new copy-on-write set, so later changes to the
            // caller's set do not affect these options.
            CopyOnWriteArraySet set = new CopyOnWriteArraySet<>();
            set.addAll(providerOptionsSet);
            GfpAdOptions.setProviderOptionsSet(options, set);
            return options;
        }
    }
}
