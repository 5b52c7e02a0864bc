/*
 * Holds the SDK configuration: a log level, five request timeouts, a click handler, a set of
 * provider options and a test flag. Instances come from the nested factory, either with every
 * value defaulted or with values passed in by the caller. The factory fills the mutable fields
 * after construction. findProviderOptions searches the shared copy-on-write set for the entry of a
 * given provider type. Parceling writes only the log level name and the five timeouts, so an
 * instance read back from a parcel has the default click handler, an empty provider set and a test
 * flag of 0.
 */
package com.naver.gfpsdk.internal.properties;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import clickhandler.DefaultS2SClickHandler;

import com.naver.gfpsdk.S2SClickHandler;
import com.naver.gfpsdk.SdkPropertiesBuilder;
import com.naver.gfpsdk.internal.GfpLogger;
import com.naver.gfpsdk.provider.GfpProviderOptions;
import com.naver.gfpsdk.provider.ProviderType;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * SDK 설정값을 포함한 클래스
 */
@Keep
public final class SdkProperties implements Parcelable {

    /**
     * 통합(unified) 광고 요청의 기본 timeout 값
     */
    private static final long DEFAULT_UNIFIED_AD_REQUEST_TIMEOUT = 60000L;
    /**
     * 배너 광고 요청의 기본 timeout 값
     */
    private static final long DEFAULT_BANNER_AD_REQUEST_TIMEOUT = 60000L;
    /**
     * 비디오 광고 요청의 기본 timeout 값
     */
    private static final long DEFAULT_VIDEO_AD_REQUEST_TIMEOUT = 60000L;
    /**
     * 전면 광고 요청의 기본 timeout 값
     */
    private static final long DEFAULT_INTERSTITIAL_AD_REQUEST_TIMEOUT = 60000L;
    /**
     * 보상형 광고 요청의 기본 timeout 값
     */
    private static final long DEFAULT_REWARDED_AD_REQUEST_TIMEOUT = 60000L;
    /**
     * Fixed value: no constructor or factory path assigns it, so every instance reports the same
     * phase.
     */
    @NotNull
    private final String phase = "real";

    // 기본 로그 레벨
    private static final GfpLogger.LogLevel DEFAULT_LOG_LEVEL = StringsKt.equals("release", "release", true)
            ? GfpLogger.LogLevel.NONE : GfpLogger.LogLevel.DEBUG;

    /**
     * Replaced by DEFAULT_LOG_LEVEL when bit 1 of the defaults mask is set; that default is NONE,
     * because comparing the two equal constant strings is true. Parceled by enum name.
     */
    @NotNull
    private final GfpLogger.LogLevel logLevel;
    /**
     * Not final, so the factory can fill it after construction. The getter returns this same set,
     * so callers that add to it change this instance. Iteration works over a snapshot, so a lookup
     * running while another thread edits the set does not throw.
     */
    @NotNull
    private CopyOnWriteArraySet<GfpProviderOptions> providerOptionsSet;
    /**
     * Stays 0 unless the factory's create sets it, and it is not written to a parcel.
     */
    private int isGfpTest;

    /**
     * Each timeout becomes 60000 when its mask bit is set; otherwise the value is stored as given,
     * with no range check.
     */
    private final long unifiedAdRequestTimeout;
    private final long bannerAdRequestTimeout;
    private final long videoAdRequestTimeout;
    private final long interstitialAdRequestTimeout;
    private final long rewardedAdRequestTimeout;

    @NotNull
    private final String sdkVersion = "5.0.0";

    @NotNull
    private final String omidPartnerName = "Navercorp";

    /**
     * Only the factory's create replaces it; every other path keeps the DefaultS2SClickHandler set
     * in the constructor.
     */
    @NotNull
    private S2SClickHandler s2sClickHandler;

    /**
     * Parameters arrive as banner, video, unified, rewarded, interstitial, which differs from the
     * field declaration order; every other constructor and the parcel reader pass them in this
     * order.
     */
    private SdkProperties(
            GfpLogger.LogLevel logLevel,
            long bannerAdRequestTimeout,
            long videoAdRequestTimeout,
            long unifiedAdRequestTimeout,
            long rewardedAdRequestTimeout,
            long interstitialAdRequestTimeout) {
        this.logLevel = logLevel;
        this.unifiedAdRequestTimeout = unifiedAdRequestTimeout;
        this.bannerAdRequestTimeout = bannerAdRequestTimeout;
        this.videoAdRequestTimeout = videoAdRequestTimeout;
        this.interstitialAdRequestTimeout = interstitialAdRequestTimeout;
        this.rewardedAdRequestTimeout = rewardedAdRequestTimeout;
        // Each instance gets its own handler and its own empty set, so defaulted and parcel-read
        // instances still have usable values.
        this.s2sClickHandler = new DefaultS2SClickHandler();
        this.providerOptionsSet = new CopyOnWriteArraySet<>();
    }

    /**
     * The marker only makes this signature differ from the private constructor and is ignored.
     */
    public SdkProperties(
            GfpLogger.LogLevel logLevel,
            long bannerAdRequestTimeout,
            long videoAdRequestTimeout,
            long unifiedAdRequestTimeout,
            long rewardedAdRequestTimeout,
            long interstitialAdRequestTimeout,
            DefaultConstructorMarker marker) {
        this(logLevel, bannerAdRequestTimeout, videoAdRequestTimeout, unifiedAdRequestTimeout,
                rewardedAdRequestTimeout, interstitialAdRequestTimeout);
    }

    // defaultsMask 에 비트가 설정된 인자는 기본값으로 대체된다
    public SdkProperties(
            GfpLogger.LogLevel logLevel,
            long bannerAdRequestTimeout,
            long videoAdRequestTimeout,
            long unifiedAdRequestTimeout,
            long rewardedAdRequestTimeout,
            long interstitialAdRequestTimeout,
            int defaultsMask,
            DefaultConstructorMarker marker) {
        // Mask bits map as 1 log level, 2 banner, 4 video, 8 unified, 0x10 rewarded, 0x20
        // interstitial. For example, a mask of 6 keeps the given log level and the unified,
        // rewarded and interstitial timeouts, but uses 60000 for banner and video. A mask of 63
        // sets all six bits.
        this((defaultsMask & 1) != 0 ? DEFAULT_LOG_LEVEL : logLevel,
                (defaultsMask & 2) != 0 ? DEFAULT_BANNER_AD_REQUEST_TIMEOUT : bannerAdRequestTimeout,
                (defaultsMask & 4) != 0 ? DEFAULT_VIDEO_AD_REQUEST_TIMEOUT : videoAdRequestTimeout,
                (defaultsMask & 8) != 0 ? DEFAULT_UNIFIED_AD_REQUEST_TIMEOUT : unifiedAdRequestTimeout,
                (defaultsMask & 0x10) != 0 ? DEFAULT_REWARDED_AD_REQUEST_TIMEOUT : rewardedAdRequestTimeout,
                (defaultsMask & 0x20) != 0 ? DEFAULT_INTERSTITIAL_AD_REQUEST_TIMEOUT : interstitialAdRequestTimeout);
    }

    @NotNull
    public final SdkPropertiesBuilder buildUpon() {
        return new SdkPropertiesBuilder(this);
    }

    @Nullable
    public final GfpProviderOptions findProviderOptions(@NotNull ProviderType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        Iterator iterator = providerOptionsSet.iterator();

        GfpProviderOptions providerOptions;
        // The loop ends either when the iterator runs out, giving null for an empty set or no
        // match, or at the first entry in iteration order whose type is identical to the given
        // one.
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            providerOptions = (GfpProviderOptions) iterator.next();
        } while(providerOptions.getProviderType() != type);

        return providerOptions;
    }

    @NotNull
    public final GfpLogger.LogLevel getLogLevel() {
        return logLevel;
    }

    public final long getBannerAdRequestTimeout() {
        return bannerAdRequestTimeout;
    }

    public final long getInterstitialAdRequestTimeout() {
        return interstitialAdRequestTimeout;
    }

    public final long getRewardedAdRequestTimeout() {
        return rewardedAdRequestTimeout;
    }

    @NotNull
    public final S2SClickHandler getS2sClickHandler() {
        return s2sClickHandler;
    }

    @NotNull
    public final String getSdkVersion() {
        return sdkVersion;
    }
    @NotNull
    public final String getOmidPartnerName() {
        return omidPartnerName;
    }

    @NotNull
    public final String getPhase() {
        return phase;
    }

    @NotNull
    public final CopyOnWriteArraySet<GfpProviderOptions> getProviderOptionsSet() {
        return providerOptionsSet;
    }

    public final long getUnifiedAdRequestTimeout() {
        return unifiedAdRequestTimeout;
    }

    public final long getVideoAdRequestTimeout() {
        return videoAdRequestTimeout;
    }

    /**
     * Returns the flag set by the factory's create, or 0 for defaulted and parcel-read instances.
     */
    public final int isGfpTest$library_core_externalRelease() {
        return isGfpTest;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");

        // The write order must match the reads in createFromParcel: the log level name, then
        // banner, video, unified, rewarded and interstitial, which is also the constructor's
        // argument order.
        parcel.writeString(logLevel.name());
        parcel.writeLong(bannerAdRequestTimeout);
        parcel.writeLong(videoAdRequestTimeout);
        parcel.writeLong(unifiedAdRequestTimeout);
        parcel.writeLong(rewardedAdRequestTimeout);
        parcel.writeLong(interstitialAdRequestTimeout);
    }

    public static final SdkProperties create$library_core_externalRelease() {
        // Gives an instance with every value defaulted.
        return Companion.createDefault();
    }

    public static final SdkProperties create$library_core_externalRelease(
            GfpLogger.LogLevel logLevel,
            long bannerAdRequestTimeout,
            long videoAdRequestTimeout,
            long unifiedAdRequestTimeout,
            long rewardedAdRequestTimeout,
            long interstitialAdRequestTimeout,
            S2SClickHandler s2sClickHandler,
            Set<? extends GfpProviderOptions> providerOptionsSet,
            int isGfpTest) {
        // Forwards to Companion.create, which throws if the log level, click handler or provider
        // set is null.
        return Companion.create(logLevel, bannerAdRequestTimeout, videoAdRequestTimeout, unifiedAdRequestTimeout,
                rewardedAdRequestTimeout, interstitialAdRequestTimeout,
                s2sClickHandler, providerOptionsSet, isGfpTest);
    }

    /**
     * Shared factory instance that both static create methods use.
     */
    @NotNull
    public static final SdkPropertiesFactory Companion = new SdkPropertiesFactory((DefaultConstructorMarker)null);

    /**
     * Used by Parcel to rebuild instances from data written by writeToParcel.
     */
    public static final Creator<SdkProperties> CREATOR = new SdkPropertiesCreator();

    public static final class SdkPropertiesFactory {

        public final SdkProperties createDefault() {
            // The null and zero arguments are ignored, because mask 63 replaces all six: the log
            // level becomes NONE and each timeout becomes 60000.
            return new SdkProperties(null, 0L, 0L, 0L, 0L,
                    0L, 63, (DefaultConstructorMarker)null);
        }

        public final SdkProperties create(
                GfpLogger.LogLevel logLevel,
                long bannerAdRequestTimeout,
                long videoAdRequestTimeout,
                long unifiedAdRequestTimeout,
                long rewardedAdRequestTimeout,
                long interstitialAdRequestTimeout,
                S2SClickHandler s2sClickHandler,
                Set<? extends GfpProviderOptions> providerOptionsSet,
                int isGfpTest) {
            // These checks throw before any instance is built.
            Intrinsics.checkNotNullParameter(logLevel, "logLevel");
            Intrinsics.checkNotNullParameter(s2sClickHandler, "s2sClickHandler");
            Intrinsics.checkNotNullParameter(providerOptionsSet, "providerOptionsSet");
            // Builds the timeouts and log level through the marker constructor, then sets the
            // fields that constructor cannot take.
            SdkProperties properties
                    = new SdkProperties(logLevel, bannerAdRequestTimeout, videoAdRequestTimeout, unifiedAdRequestTimeout,
                    rewardedAdRequestTimeout, interstitialAdRequestTimeout, null);
            properties.s2sClickHandler = s2sClickHandler;
            properties.getProviderOptionsSet().clear();
            // addAll copies the elements into this instance's own set, so later additions to the
            // caller's set do not show up here. Elements equal to one already added are dropped.
            properties.getProviderOptionsSet().addAll(providerOptionsSet);
            // Any int is stored as is, without checking.
            properties.isGfpTest = isGfpTest;
            return properties;
        }

        public SdkPropertiesFactory() {
        }

        /**
         * Used when the static Companion field is created; the marker is ignored.
         */
        public SdkPropertiesFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class SdkPropertiesCreator implements Creator {

        @Override
        public Object[] newArray(int size) {
            // Both newArray and createArray allocate an array of the given size whose slots are
            // all null.
            return new SdkProperties[size];
        }

        @Override
        @NotNull
        public final SdkProperties createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the five readLong calls give banner,
            // video, unified, rewarded and interstitial in the order writeToParcel wrote them.
            // valueOf throws if the string is null or names no LogLevel constant.
            return new SdkProperties(GfpLogger.LogLevel.valueOf(in.readString()), in.readLong(), in.readLong(),
                    in.readLong(), in.readLong(), in.readLong());
        }

        @NotNull
        public final SdkProperties[] createArray(int size) {
            return new SdkProperties[size];
        }
    }

}
