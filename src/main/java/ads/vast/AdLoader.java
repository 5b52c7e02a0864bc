/*
 * Holds the shared state of one ad load: the request, the rendering options, a load listener, a
 * fetch state and a one-shot start flag. Subclasses supply fetching, rendering and the ready and
 * running checks. load() runs fetchAds() and then renderAds() at most once per instance. Results
 * come back through handleResolvedAd() and handleLoadError(), which report to the listener set by
 * setFetchListener(). release() either ends the ad break when the loader is ready or clears the
 * listener. The state listener setter and getter keep nothing.
 */
package ads.vast;

import app.video.ads.AdErrorCode;
import app.video.ads.VideoAdsRenderingOptions;
import com.naver.ads.internal.video.BaseResolvedAd;
import com.naver.ads.video.VideoAdLoadError;
import com.naver.ads.video.VideoAdsRequest;
import com.naver.ads.video.vast.ResolvedAd;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AdLoader {
    @NotNull
    public final AtomicBoolean loadStarted = new AtomicBoolean();
    @NotNull
    public AdState state = AdState.STATE_IDLE;
    @Nullable
    public AdStateListener stateListener;
    /**
     * All nine constructor arguments take their defaults.
     */
    @NotNull
    public VideoAdsRenderingOptions renderingOptions = new VideoAdsRenderingOptions();
    @NotNull
    public final VideoAdsRequest adsRequest;
    @Nullable
    public AdLoadListener loadListener;

    public enum AdState {
        STATE_IDLE,
        STATE_FETCHING,
        STATE_FETCHED
    }

    public abstract boolean isReady();

    public AdLoader(@NotNull VideoAdsRequest adsRequest) {
        Intrinsics.checkNotNullParameter(adsRequest, "adsRequest");
        this.adsRequest = adsRequest;
    }

    /**
     * When the loader is ready, this only signals the end of the ad break and keeps the listener.
     * With no listener, a ready loader does nothing here. Otherwise clearLoadListener() sends
     * onAllAdsEnded and drops the listener.
     */
    public final void release() {
        if (isReady()) {
            AdLoadListener adLoadListener = this.loadListener;
            if (adLoadListener != null) {
                adLoadListener.onAdBreakEnded();
                return;
            }
            return;
        }
        clearLoadListener();
    }

    public final void setStateListener(@Nullable AdStateListener adStateListener) {
        // The state listener is not kept.
    }

    public final void setRenderingOptions(@NotNull VideoAdsRenderingOptions videoAdsRenderingOptions) {
        Intrinsics.checkNotNullParameter(videoAdsRenderingOptions, "<set-?>");
        this.renderingOptions = videoAdsRenderingOptions;
    }

    public final void setFetchListener(@Nullable AdLoadListener adLoadListener) {
        this.loadListener = adLoadListener;
    }

    @NotNull
    public final VideoAdsRenderingOptions getRenderingOptions() {
        return this.renderingOptions;
    }

    @Nullable
    public final AdStateListener getStateListener() {
        // No state listener is kept.
        return null;
    }

    @NotNull
    public final VideoAdsRequest getAdsRequest() {
        return this.adsRequest;
    }

    @NotNull
    public final AdState getState() {
        return this.state;
    }

    public final void setState(@NotNull AdState state) {
        Intrinsics.checkNotNullParameter(state, "value");
        // Writes only when the value changes, and no listener is told either way.
        if (this.state != state) {
            this.state = state;
        }
    }

    public abstract void fetchAds();

    /**
     * The listener is notified before the field is cleared. A second call finds null and does
     * nothing, so onAllAdsEnded fires at most once per listener set.
     */
    public final void clearLoadListener() {
        AdLoadListener adLoadListener = this.loadListener;
        if (adLoadListener != null) {
            adLoadListener.onAllAdsEnded();
        }
        this.loadListener = null;
    }

    public abstract boolean isRunning();

    public abstract void renderAds();

    /**
     * On the first call these options replace any set earlier through setRenderingOptions(). On
     * later calls the argument is null-checked and then ignored.
     */
    public final void load(@NotNull VideoAdsRenderingOptions adsRenderingOptions) {
        Intrinsics.checkNotNullParameter(adsRenderingOptions, "adsRenderingOptions");
        // Only the first call starts loading.
        if (this.loadStarted.compareAndSet(false, true)) {
            this.renderingOptions = adsRenderingOptions;
            fetchAds();
            // renderAds() is called as soon as fetchAds() returns, on the same thread, whatever
            // work fetchAds() has started.
            renderAds();
        }
    }

    /**
     * An ad that is already typed is used as is. Otherwise an optimized ad is built from the
     * request's mute flag and the current rendering options. If that build throws, no onAdLoaded
     * is sent. Instead handleLoadError() reports INTERNAL_ERROR carrying the throwable and the
     * original ad.
     */
    public final void handleResolvedAd(@NotNull ResolvedAd resolvedAd) {
        Intrinsics.checkNotNullParameter(resolvedAd, "ad");
        BaseResolvedAd.TypedResolvedAd<?> typedResolvedAd = null;
        Throwable failure = null;
        try {
            typedResolvedAd = resolvedAd instanceof BaseResolvedAd.TypedResolvedAd ? (BaseResolvedAd.TypedResolvedAd<?>) resolvedAd : BaseResolvedAd.createOptimized(resolvedAd, getAdsRequest().getAdWillPlayMuted(), getRenderingOptions());
        } catch (Throwable throwable) {
            failure = throwable;
        }
        // A throw leaves typedResolvedAd null, so at most one of the two callbacks below fires. A
        // null result from the build without a throw fires neither.
        if (typedResolvedAd != null) {
            AdLoadListener adLoadListener = this.loadListener;
            if (adLoadListener != null) {
                adLoadListener.onAdLoaded(typedResolvedAd);
            }
        }
        if (failure != null) {
            handleLoadError(resolvedAd, new VideoAdLoadError(AdErrorCode.INTERNAL_ERROR, failure));
        }
    }

    /**
     * A null ad gives a null suggested ad. Otherwise a suggested ad is built from the ad and the
     * mute flag only, without rendering options. With no listener the error is dropped.
     */
    public final void handleLoadError(@Nullable ResolvedAd resolvedAd, @NotNull VideoAdLoadError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        BaseResolvedAd.SuggestedCreativeAd suggestedAd;
        if (resolvedAd == null) {
            suggestedAd = null;
        } else {
            suggestedAd = BaseResolvedAd.createSuggested(resolvedAd, getAdsRequest().getAdWillPlayMuted());
        }
        AdLoadListener adLoadListener = this.loadListener;
        if (adLoadListener != null) {
            adLoadListener.onAdLoadFailed(suggestedAd, error);
        }
    }
}
