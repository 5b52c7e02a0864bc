/*
 * Plays resolved video ads from an AdLoader inside a display container. Loaded ads wait in
 * pendingAds until their time offset matches content progress, then are handed to the AdPlayer
 * (LinearAdCreative) or to the overlay and companion views. Player callbacks and load callbacks
 * update playerState and become AdEventType events. dispatchAdEvent fires the matching trackers,
 * and sendEvent forwards each event to the AdPlaybackCallback. A repeating timer on the main
 * looper calls updateProgress, which starts the next playable ad when none is current and
 * refreshes both views. initialize supplies the callback, overlay and loader listener before start
 * (without it every event is dropped), and release resets everything.
 */
package ads.vast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.naver.ads.internal.video.CreativeTracker;
import com.naver.ads.internal.video.BaseResolvedAd;
import com.naver.ads.internal.video.LinearAdCreative;
import com.naver.ads.internal.video.NonLinearAd;
import com.naver.ads.video.VideoAdError;
import com.naver.ads.video.VideoAdLoadError;
import com.naver.ads.video.VideoAdPlayError;
import com.naver.ads.video.VideoAdsRequest;
import com.naver.ads.video.player.VastEventProvider;
import com.naver.ads.video.vast.ResolvedAd;
import com.naver.ads.video.vast.ResolvedCreative;
import com.naver.ads.video.vast.ResolvedIcon;
import com.naver.ads.video.vast.ResolvedNonLinear;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.log.Logger2;
import ad.media.ResolvedAdMediaInfo;
import app.video.ads.AdErrorCode;
import app.video.ads.AdPlaybackAction;
import app.video.ads.AdEventType;
import app.video.ads.PlayerState;
import app.video.ads.VideoAdsRenderingOptions;
import app.video.ads.VideoProgressUpdate;
import player.AdClickEvent;
import player.AdCloseEvent;
import ads.video.AdPlayer;
import ads.video.AdViewGroupBase;
import ads.video.CompanionAdEvent;
import ads.vast.CompanionAdSlot;
import ads.video.CompanionAdViewGroup;
import ads.video.IconVastEvent;
import player.MuteEvent;
import ads.video.NonLinearAdEvent;
import player.PauseEvent;
import player.PlayerCollapseEvent;
import player.PlayerExpandEvent;
import player.ResumeEvent;
import player.SkipEvent;
import player.UnmuteEvent;
import ads.video.VastEventProviderBase;
import ads.video.VideoAdDisplayContainer;
import ads.video.VideoAdPlaybackListener;
import app.common.util.ClickHandler;
import app.common.util.DelayedTaskScheduler;
import app.common.util.RepeatingTaskScheduler;
import ads.video.CompanionClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Serves as both the player listener and the loader listener. The player listener is added in
 * loadAd only for ads of type LinearAdCreative, and it is removed in stopPlayback and release.
 */
public final class AdPlaybackController implements VideoAdPlaybackListener, AdLoadListener {

    /**
     * Width of the playable window in isAdInTimeWindow. An ad with an offset of 30000 ms stays
     * playable while content time is from 30000 to 40000 ms.
     */
    public static final long TIME_OFFSET_TOLERANCE_MS = 10000L;

    /**
     * Interval handed to progressTimer, so updateProgress is re-run on this period while the timer
     * runs.
     */
    public static final long PROGRESS_INTERVAL_MS = 100L;

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final String LOG_TAG = AdPlaybackController.class.getSimpleName();

    /**
     * Created in initialize from the overlay factory of the rendering options and added to
     * adContainer. It is null before initialize and after release, and updateProgress and
     * initializeResolvedAdViewIfPossible skip it then.
     */
    @Nullable
    public AdViewGroupBase overlayView;

    /**
     * Built per ad when the ad has companions and a slot exists. It is destroyed and nulled on a
     * companion error, on close, after the end card, and in stopPlayback when it has no end card.
     */
    @Nullable
    public CompanionAdViewGroup companionView;

    /**
     * Ad now being played, or null between ads. updateProgress, onAllAdsEnded, onAdBreakEnded and
     * onAdLoadFailed each take a different path when it is null.
     */
    @Nullable
    public BaseResolvedAd.TypedResolvedAd<?> currentAd;

    /**
     * Receives every event and error. sendEvent and notifyAdError return silently while it is
     * null, which is the case before initialize and after release.
     */
    @Nullable
    public AdPlaybackCallback callback;

    @NotNull
    public final Context context;

    /**
     * Source of ads. playNextAd calls renderAds when no queued ad is playable, and handleAdError
     * checks isRunning and isReady to choose how an error ends.
     */
    @NotNull
    public final AdLoader scheduler;

    @NotNull
    public final VideoAdsRequest request;

    /**
     * Starts from the request. pauseAd clears it and resumeAd sets it when no ad of type
     * LinearAdCreative is current, and onPrepared reads it to pick the initial state.
     */
    public boolean adAutoPlay;

    /**
     * Turns on the CONTENT_PAUSE_REQUESTED and CONTENT_RESUME_REQUESTED events. Without it, loadAd
     * reports ads of type NonLinearAd as a rendering failure.
     */
    public final boolean inStreamAd;

    @NotNull
    public final ViewGroup adContainer;

    @NotNull
    public final AdPlayer adPlayer;

    @Nullable
    public final CompanionAdSlot companionAdSlot;

    /**
     * Makes start act only once. release resets it to false.
     */
    @NotNull
    public AtomicBoolean started;

    /**
     * Changed only through setPlayerState, which refreshes progress on each real transition. A
     * playerState of STATE_NONE suppresses CONTENT_RESUME_REQUESTED in onAllAdsEnded and
     * onAdBreakEnded.
     */
    @NotNull
    public PlayerState playerState;

    /**
     * Loaded ads kept in arrival order. onAdLoaded appends, and pollPlayableAd removes the first
     * one inside its window. Ads outside their window stay queued for later ticks.
     */
    @NotNull
    public final List<BaseResolvedAd.TypedResolvedAd<?>> pendingAds;

    @NotNull
    public VideoAdsRenderingOptions renderingOptions;

    @NotNull
    public Handler handler;

    /**
     * Armed in onBuffering. It is stopped by onPrepared, pauseAd, stopPlayback and release, so it
     * fires only if media never becomes prepared.
     */
    @NotNull
    public final DelayedTaskScheduler loadTimeoutTimer;

    @NotNull
    public final RepeatingTaskScheduler progressTimer;

    /**
     * Becomes true when progress passes the skip offset. skipAd, playNextAd and release reset it,
     * so each new ad starts out not skippable.
     */
    @NotNull
    public final AtomicBoolean skippable;

    /**
     * Set by onContentComplete. It lets ads with a negative offset become playable, and it stops
     * onAllAdsEnded from requesting content resume.
     */
    @NotNull
    public final AtomicBoolean contentCompleted;

    /**
     * Set while playback is held with no ad of type LinearAdCreative current. While set, loaded ads are queued
     * without dispatching LOADED.
     */
    @NotNull
    public AtomicBoolean resumePending;

    /**
     * Copies the autoplay and in-stream flags and the container parts. Both timers share one
     * Handler on the main looper, so their callbacks run on the main thread. No listener is
     * attached until initialize and loadAd.
     */
    public AdPlaybackController(@NotNull Context context, @NotNull AdLoader adsScheduler,
            @NotNull VideoAdsRequest adsRequest, @NotNull VideoAdDisplayContainer adDisplayContainer) {
        this.context = context;
        scheduler = adsScheduler;
        request = adsRequest;
        adAutoPlay = adsRequest.getAdWillAutoPlay();
        inStreamAd = adsRequest.getInStreamAd();
        adContainer = adDisplayContainer.getAdContainer();
        adPlayer = adDisplayContainer.getAdPlayer();
        companionAdSlot = adDisplayContainer.getCompanionAdSlot();
        started = new AtomicBoolean(false);
        playerState = PlayerState.STATE_NONE;
        pendingAds = new ArrayList<>();
        renderingOptions = new VideoAdsRenderingOptions();
        handler = new Handler(Looper.getMainLooper());
        loadTimeoutTimer = new DelayedTaskScheduler(handler);
        progressTimer = new RepeatingTaskScheduler(handler, 0L, PROGRESS_INTERVAL_MS, () -> updateProgress());
        skippable = new AtomicBoolean(false);
        contentCompleted = new AtomicBoolean(false);
        resumePending = new AtomicBoolean(false);
    }

    /**
     * Detaches the loader listener first, so no load callback lands during teardown. stopPlayback
     * runs while currentAd is still set, so a linear ad's media is stopped before the player is
     * released. The fields end at their constructor values, with overlay, companion and callback
     * null.
     */
    public final void release() {
        scheduler.setFetchListener(null);
        stopPlayback();
        adPlayer.release();
        adPlayer.removeListener(this);
        started.set(false);
        // stopPlayback has already set STATE_NONE, so this call changes nothing and does not start
        // another updateProgress while currentAd is still set.
        setPlayerState(PlayerState.STATE_NONE);
        adContainer.removeView(overlayView);
        overlayView = null;
        CompanionAdViewGroup companionView = this.companionView;
        if (companionView != null) {
            companionView.destroy();
        }
        this.companionView = null;
        BaseResolvedAd.TypedResolvedAd<?> currentAd = this.currentAd;
        if (currentAd != null) {
            currentAd.setListener((AdEventListener) null);
        }
        this.currentAd = null;
        pendingAds.clear();
        callback = null;
        renderingOptions = new VideoAdsRenderingOptions();
        loadTimeoutTimer.stop();
        progressTimer.stop();
        skippable.set(false);
        contentCompleted.set(false);
        resumePending.set(false);
    }

    public final ClickHandler getClickHandler() {
        return renderingOptions.getClickHandler();
    }

    public final VideoProgressUpdate getContentProgress() {
        // the provider is queried, but content progress is always reported as not ready
        request.getContentProgressProvider();
        return VideoProgressUpdate.NOT_READY;
    }

    @Nullable
    public final BaseResolvedAd.TypedResolvedAd<?> getCurrentAd() {
        return currentAd;
    }

    public final long getLoadVideoTimeout() {
        return renderingOptions.getLoadVideoTimeout();
    }

    /** The load timeout's delayed callback. */
    public static void performAction(AdPlaybackController controller) {
        controller.handleMediaLoadTimeout();
    }

    public final void handleMediaLoadTimeout() {
        // Playback stops first. The timeout is reported as an error only when the current ad is of
        // type LinearAdCreative.
        stopPlayback();
        BaseResolvedAd.TypedResolvedAd<?> currentAd = this.currentAd;
        LinearAdCreative linearAd = currentAd instanceof LinearAdCreative ? (LinearAdCreative) currentAd : null;
        if (linearAd == null) {
            return;
        }
        // The message embeds the configured timeout, for example "Media file loading reached a
        // timeout of 8000 ms." for a timeout of 8000.
        VideoAdLoadError error = new VideoAdLoadError(AdErrorCode.VAST_MEDIA_LOAD_TIMEOUT,
                "Media file loading reached a timeout of " + getLoadVideoTimeout() + " ms.");
        BaseResolvedAd.TypedResolvedAd<?> ad = this.currentAd;
        handleAdError(linearAd, error, ad != null ? ad.getCreative() : null);
    }

    /**
     * Returns false when there is no companion view. stopPlayback keeps the view alive while this
     * is true, so advance can still show the end card.
     */
    public final boolean isEndCardAvailable() {
        CompanionAdViewGroup companionView = this.companionView;
        if (companionView == null) {
            return false;
        }
        return companionView.hasEndCard();
    }

    /**
     * Hides the whole ad container, not just the overlay. INVISIBLE keeps its layout space.
     */
    public final void hideOverlay() {
        adContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * For an ad of type LinearAdCreative the player is asked to pause, and the PAUSED event comes
     * later from onPause. In both branches the timers are stopped, so progress ticks and skip
     * checks halt until resumeAd restarts progressTimer.
     */
    public final void pauseAd() {
        BaseResolvedAd.TypedResolvedAd<?> currentAd = this.currentAd;
        LinearAdCreative linearAd = currentAd instanceof LinearAdCreative ? (LinearAdCreative) currentAd : null;
        if (linearAd != null) {
            adPlayer.pauseAd(linearAd.getMediaInfo());
        } else {
            adAutoPlay = false;
            // With no ad of type LinearAdCreative current, a pause toggles resumePending. The first pause sets
            // it, which holds back LOADED in onAdLoaded. A second pause clears it and
            // re-dispatches LOADED for the first playable pending ad.
            if (resumePending.compareAndSet(true, false)) {
                BaseResolvedAd.TypedResolvedAd<?> playableAd = findPlayableAd();
                if (playableAd != null) {
                    dispatchAdEvent(playableAd, AdEventType.LOADED, MapsKt.emptyMap());
                }
            } else {
                resumePending.set(true);
            }
        }
        loadTimeoutTimer.stop();
        progressTimer.stop();
    }

    /**
     * Returns the first queued ad in its window without removing it, or null. Used only to
     * re-dispatch LOADED.
     */
    public final BaseResolvedAd.TypedResolvedAd<?> findPlayableAd() {
        for (BaseResolvedAd.TypedResolvedAd<?> ad : pendingAds) {
            if (isAdInTimeWindow(ad)) {
                return ad;
            }
        }
        return null;
    }

    /**
     * Same test as findPlayableAd, but it removes the ad it returns, so a queued ad is loaded at
     * most once.
     */
    public final BaseResolvedAd.TypedResolvedAd<?> pollPlayableAd() {
        Iterator<BaseResolvedAd.TypedResolvedAd<?>> iterator = pendingAds.iterator();
        while (iterator.hasNext()) {
            BaseResolvedAd.TypedResolvedAd<?> ad = iterator.next();
            if (isAdInTimeWindow(ad)) {
                iterator.remove();
                return ad;
            }
        }
        return null;
    }

    /**
     * Detaches the finished ad's listener so late events from it are no longer dispatched. When no
     * queued ad is playable, the loader is asked to render instead of loading anything.
     */
    public final void playNextAd() {
        BaseResolvedAd.TypedResolvedAd<?> currentAd = this.currentAd;
        if (currentAd != null) {
            currentAd.setListener((AdEventListener) null);
        }
        this.currentAd = null;
        skippable.set(false);
        BaseResolvedAd.TypedResolvedAd<?> nextAd = pollPlayableAd();
        if (nextAd == null) {
            scheduler.renderAds();
            return;
        }
        loadAd(nextAd);
    }

    /**
     * The timer is re-armed on every buffering callback. With a timeout of 0 or less it is not
     * armed at all. The container stays hidden until onPrepared shows it.
     */
    @Override
    public void onBuffering(@NotNull ResolvedAdMediaInfo adMediaInfo) {
        if (getLoadVideoTimeout() > 0L) {
            loadTimeoutTimer.start(getLoadVideoTimeout(), () -> handleMediaLoadTimeout());
        }
        hideOverlay();
        dispatchAdEvent(currentAd, AdEventType.AD_BUFFERING, MapsKt.emptyMap());
    }

    /**
     * The flag is set before playNextAd, so that call's window check already lets ads with a
     * negative offset through.
     */
    @Override
    public void onContentComplete() {
        contentCompleted.set(true);
        playNextAd();
    }

    /**
     * COMPLETED is dispatched while currentAd still names the ended ad, so the complete tracker
     * fires for it before advance moves on.
     */
    @Override
    public void onEnded(@NotNull ResolvedAdMediaInfo adMediaInfo) {
        stopPlayback();
        dispatchAdEvent(currentAd, AdEventType.COMPLETED, MapsKt.emptyMap());
        advance();
    }

    /**
     * With no current ad, no tracker fires and only the error routing in handleAdError applies.
     */
    @Override
    public void onError(@NotNull ResolvedAdMediaInfo adMediaInfo, @NotNull VideoAdPlayError error) {
        BaseResolvedAd.TypedResolvedAd<?> currentAd = this.currentAd;
        handleAdError(currentAd, error, currentAd == null ? null : currentAd.getCreative());
    }

    @Override
    public void onMuteChanged(@NotNull ResolvedAdMediaInfo adMediaInfo, boolean muted) {
        dispatchAdEvent(currentAd, muted ? AdEventType.MUTED : AdEventType.UNMUTED, MapsKt.emptyMap());
    }

    @Override
    public void onPause(@NotNull ResolvedAdMediaInfo adMediaInfo) {
        setPlayerState(PlayerState.STATE_PAUSED);
        dispatchAdEvent(currentAd, AdEventType.PAUSED, MapsKt.emptyMap());
    }

    @Override
    public void onPlay(@NotNull ResolvedAdMediaInfo adMediaInfo) {
        setPlayerState(PlayerState.STATE_PLAYING);
    }

    /**
     * With autoplay on and a position of 0 or less, the state is STATE_NONE. Otherwise it is
     * STATE_PAUSED, for example when autoplay is off or the media is prepared at 5000 ms.
     * MEDIA_LOADED also fires trackLoaded through dispatchAdEvent.
     */
    @Override
    public void onPrepared(@NotNull ResolvedAdMediaInfo adMediaInfo) {
        loadTimeoutTimer.stop();
        setPlayerState(adAutoPlay && getAdProgress().getCurrentTimeMillis() <= 0L
                ? PlayerState.STATE_NONE
                : PlayerState.STATE_PAUSED);
        showOverlay();
        dispatchAdEvent(currentAd, AdEventType.MEDIA_LOADED, MapsKt.emptyMap());
    }

    @Override
    public void onResume(@NotNull ResolvedAdMediaInfo adMediaInfo) {
        setPlayerState(PlayerState.STATE_PLAYING);
        dispatchAdEvent(currentAd, AdEventType.RESUMED, MapsKt.emptyMap());
    }

    /**
     * Restarts the progress timer that pauseAd stopped. For a linear ad the player is asked to
     * play, and state changes arrive through onPlay or onResume. The load timeout is not re-armed
     * here.
     */
    public final void resumeAd() {
        progressTimer.start();
        BaseResolvedAd.TypedResolvedAd<?> currentAd = this.currentAd;
        LinearAdCreative linearAd = currentAd instanceof LinearAdCreative ? (LinearAdCreative) currentAd : null;
        if (linearAd != null) {
            adPlayer.playAd(linearAd.getMediaInfo());
        } else {
            // Without an ad of type LinearAdCreative, autoplay is turned back on. LOADED is re-dispatched only if
            // a pause left resumePending set.
            adAutoPlay = true;
            if (resumePending.compareAndSet(true, false)) {
                BaseResolvedAd.TypedResolvedAd<?> playableAd = findPlayableAd();
                if (playableAd != null) {
                    dispatchAdEvent(playableAd, AdEventType.LOADED, MapsKt.emptyMap());
                }
            }
        }
    }

    public final void showOverlay() {
        adContainer.setVisibility(View.VISIBLE);
    }

    /** Shows the end card if the companion view has one, then moves on to the next ad. */
    public final void advance() {
        CompanionAdViewGroup companionView = this.companionView;
        if (companionView == null) {
            playNextAd();
            return;
        }
        // In the callback the companion view is always torn down. A failure is reported as an ad
        // error, but playNextAd still runs, so a failed end card does not stall the ad sequence.
        companionView.showEndCardIfHasEndCard(new Function1<CompanionAdEvent.CompanionError, Unit>() {
            @Override
            public Unit invoke(@Nullable CompanionAdEvent.CompanionError loadFailed) {
                CompanionAdViewGroup view = AdPlaybackController.this.companionView;
                if (view != null) {
                    view.destroy();
                }
                AdPlaybackController.this.companionView = null;
                if (loadFailed != null) {
                    AdErrorCode errorCode = loadFailed.getErrorCode();
                    handleAdError(getCurrentAd(), new VideoAdPlayError(errorCode, "Failed to load companion ad."),
                            loadFailed.getResolvedCompanion());
                }
                playNextAd();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * SKIPPED is dispatched only when the ad had become skippable, and compareAndSet clears the
     * flag in the same step. advance runs either way, so a skip request always ends the ad.
     */
    public final void skipAd() {
        stopPlayback();
        if (skippable.compareAndSet(true, false)) {
            BaseResolvedAd.TypedResolvedAd<?> currentAd = this.currentAd;
            if (currentAd != null) {
                dispatchAdEvent(currentAd, AdEventType.SKIPPED, MapsKt.emptyMap());
            }
        }
        advance();
    }

    /**
     * The progress timer starts even when nothing can be loaded yet, so later ticks of
     * updateProgress pick up ads that enter their window afterwards.
     */
    public final void start() {
        if (started.compareAndSet(false, true)) {
            progressTimer.start();
            if (currentAd != null) {
                Logger2.v(LOG_TAG, "There is already an ad in play.");
                return;
            }
            BaseResolvedAd.TypedResolvedAd<?> nextAd = pollPlayableAd();
            if (nextAd != null) {
                loadAd(nextAd);
            }
        }
    }

    /**
     * Timers and view state are handled for every ad type. Only the linear branch at the end
     * touches the player.
     */
    public final void stopPlayback() {
        if (renderingOptions.getHideAdOverlayViewOnStop()) {
            hideOverlay();
        }
        setPlayerState(PlayerState.STATE_NONE);
        if (!isEndCardAvailable()) {
            CompanionAdViewGroup companionView = this.companionView;
            if (companionView != null) {
                companionView.destroy();
            }
            this.companionView = null;
        }
        loadTimeoutTimer.stop();
        BaseResolvedAd.TypedResolvedAd<?> currentAd = this.currentAd;
        LinearAdCreative linearAd = currentAd instanceof LinearAdCreative ? (LinearAdCreative) currentAd : null;
        if (linearAd == null) {
            return;
        }
        // Only ads of type LinearAdCreative drive the player, so only they need the player stopped and the
        // listener removed.
        adPlayer.stopAd(linearAd.getMediaInfo());
        adPlayer.removeListener(this);
    }

    /**
     * Runs on each timer tick and on each state change. With no current ad it polls the queue and
     * loads the first playable ad. If none is playable, currentAd stays null and the views get
     * NOT_READY.
     */
    public final void updateProgress() {
        VideoProgressUpdate progress = VideoProgressUpdate.NOT_READY;
        if (this.currentAd == null) {
            BaseResolvedAd.TypedResolvedAd<?> nextAd = pollPlayableAd();
            this.currentAd = nextAd;
            if (nextAd != null) {
                loadAd(nextAd);
            }
        }
        BaseResolvedAd.TypedResolvedAd<?> currentAd = this.currentAd;
        if (currentAd != null) {
            if (currentAd instanceof LinearAdCreative) {
                progress = getAdProgress();
                LinearAdCreative linearAd = (LinearAdCreative) currentAd;
                // the ad becomes skippable once playback passes its skip offset
                if (linearAd.getSkipOffset() > 0L && progress.getCurrentTimeMillis() > linearAd.getSkipOffset()
                        && !skippable.get()) {
                    skippable.set(true);
                    dispatchAdEvent(currentAd, AdEventType.SKIPPABLE_STATE_CHANGED, MapsKt.emptyMap());
                }
                dispatchAdEvent(currentAd, AdEventType.AD_PROGRESS, MapsKt.emptyMap());
            } else if (currentAd instanceof NonLinearAd) {
                // An ad of type NonLinearAd reports content progress, which getContentProgress
                // always returns as NOT_READY.
                progress = getContentProgress();
            }
            currentAd.updateProgress(currentAd.getCreative(), progress, MapsKt.emptyMap());
        }
        // Both views receive the same playerState and progress on every tick.
        AdViewGroupBase overlayView = this.overlayView;
        if (overlayView != null) {
            overlayView.update(playerState, progress);
        }
        CompanionAdViewGroup companionView = this.companionView;
        if (companionView == null) {
            return;
        }
        companionView.update(playerState, progress);
    }

    /**
     * Acts only when no ad is current. In-stream, before content completes and with the player not
     * in STATE_NONE, content resume is requested first, then ALL_ADS_COMPLETED follows. Both
     * events carry a null ad.
     */
    @Override
    public void onAllAdsEnded() {
        if (currentAd == null) {
            if (inStreamAd && !contentCompleted.get() && playerState != PlayerState.STATE_NONE) {
                sendEvent(null, AdEventType.CONTENT_RESUME_REQUESTED, MapsKt.emptyMap());
            }
            sendEvent(null, AdEventType.ALL_ADS_COMPLETED, MapsKt.emptyMap());
        }
    }

    @NotNull
    public final VideoProgressUpdate getAdProgress() {
        return adPlayer.getAdProgress();
    }

    /**
     * The views are bound before the listener is set, and the listener captures this ad so its
     * events stay attributed to it. The player listener is added before player.loadAd, so the
     * prepare and buffer callbacks reach this controller. An in-stream ad of type NonLinearAd gets
     * only its views.
     */
    public final void loadAd(BaseResolvedAd.TypedResolvedAd<?> ad) {
        this.currentAd = ad;
        initializeResolvedAdViewIfPossible(ad);
        initializeCompanionAdViewIfPossible(ad);
        ad.setListener((AdEventListener) adEventType -> dispatchAdEvent(ad, adEventType, MapsKt.emptyMap()));
        if (ad instanceof LinearAdCreative) {
            if (inStreamAd) {
                dispatchAdEvent(ad, AdEventType.CONTENT_PAUSE_REQUESTED, MapsKt.emptyMap());
            }
            adPlayer.addListener(this);
            adPlayer.loadAd(((LinearAdCreative) ad).getMediaInfo(), ad.getAdPodInfo());
            return;
        }
        // Outside in-stream mode, ads of type NonLinearAd are reported as a rendering failure instead of
        // being shown.
        if (ad instanceof NonLinearAd && !inStreamAd) {
            handleAdError(ad, new VideoAdPlayError(AdErrorCode.NON_LINEAR_AD_RENDERING_FAILED,
                    "Unable to display NonLinearAd because content progress provider is null."),
                    ((NonLinearAd) ad).getCreative());
        }
    }

    /**
     * Ads without a time offset are always playable; ads with a negative offset wait for the content to complete;
     * other ads are playable within {@link #TIME_OFFSET_TOLERANCE_MS} after their offset.
     */
    public final boolean isAdInTimeWindow(BaseResolvedAd.TypedResolvedAd<?> ad) {
        long currentTimeMillis = getContentProgress().getCurrentTimeMillis();
        long timeOffsetMillis = ad.getAdPodInfo().getTimeOffsetMillis();
        if (timeOffsetMillis != 0L) {
            if (timeOffsetMillis <= 0L) {
                return contentCompleted.get();
            }
            // With an offset of 30000, content times of 29999 and 40001 are rejected and 35000 is
            // accepted. Both bounds are inclusive.
            if (currentTimeMillis < timeOffsetMillis || currentTimeMillis > timeOffsetMillis + TIME_OFFSET_TOLERANCE_MS) {
                return false;
            }
        }
        return true;
    }

    /**
     * Setting the same state again does nothing. A real change refreshes progress and the views at
     * once, without waiting for the next tick.
     */
    public final void setPlayerState(PlayerState state) {
        if (this.playerState != state) {
            this.playerState = state;
            updateProgress();
        }
    }

    /**
     * The loader gets its listener and options last, after the callback and overlay exist, so
     * onAdLoaded has somewhere to send LOADED.
     */
    public final void initialize(@NotNull VideoAdsRenderingOptions adsRenderingOptions,
            @NotNull AdPlaybackCallback callback) {
        renderingOptions = adsRenderingOptions;
        this.callback = callback;
        AdViewGroupBase overlayView = adsRenderingOptions.getAdOverlayViewFactory().createBase(context);
        adContainer.addView(overlayView);
        this.overlayView = overlayView;
        scheduler.setFetchListener(this);
        scheduler.setRenderingOptions(adsRenderingOptions);
    }

    public final void initializeCompanionAdViewIfPossible(BaseResolvedAd.TypedResolvedAd<?> ad) {
        // A companion view is built only when ad.getCompanions() is non-empty and a companion slot was
        // supplied.
        if (!ad.getCompanions().isEmpty()) {
            CompanionAdSlot companionAdSlot = this.companionAdSlot;
            if (companionAdSlot != null) {
                try {
                    companionView = renderingOptions.getCompanionAdViewFactory().create(context, companionAdSlot, ad.getCompanions());
                    companionView.setEventListener(eventProvider -> onEventProvider(ad, eventProvider));
                    return;
                } catch (VideoAdError error) {
                    handleAdError(ad, error, null);
                    return;
                }
            }
        }
    }

    /**
     * Every loaded ad is queued. While resumePending is set, LOADED is held back, and pauseAd or
     * resumeAd later dispatch it only for the first playable ad.
     */
    @Override
    public void onAdLoaded(@NotNull BaseResolvedAd.TypedResolvedAd<?> adWithTracker) {
        pendingAds.add(adWithTracker);
        if (!resumePending.get()) {
            dispatchAdEvent(adWithTracker, AdEventType.LOADED, MapsKt.emptyMap());
        }
    }

    /**
     * Builds the keys type, errorCode and errorMessage. A code of 7 becomes "7", and a null
     * message becomes "Unknown error.".
     */
    public final Map<String, String> buildErrorParams(VideoAdError error) {
        AdPlaybackAction errorType = error.getErrorType();
        AdErrorCode errorCode = error.getErrorCode();
        String message = error.getMessage();
        String errorMessage = message == null ? "Unknown error." : message;
        return MapsKt.mapOf(TuplesKt.to("type", errorType.name()),
                TuplesKt.to("errorCode", String.valueOf(errorCode.getCode())),
                TuplesKt.to("errorMessage", errorMessage));
    }

    /**
     * Asks to resume content only in-stream, with no ad current and the player not in STATE_NONE.
     */
    @Override
    public void onAdBreakEnded() {
        if (currentAd == null && inStreamAd && playerState != PlayerState.STATE_NONE) {
            sendEvent(null, AdEventType.CONTENT_RESUME_REQUESTED, MapsKt.emptyMap());
        }
    }

    /**
     * While an ad plays, a load failure does not interrupt it. The error is tracked on the
     * suggested creative, logged, and the loader is asked to render again. With no current ad, it
     * goes through the full handleAdError routing.
     */
    @Override
    public void onAdLoadFailed(@Nullable BaseResolvedAd.SuggestedCreativeAd adContext, @NotNull VideoAdLoadError error) {
        if (currentAd != null) {
            ResolvedCreative creative = adContext == null ? null : adContext.getSuggestedCreative();
            if (adContext != null) {
                adContext.trackError(creative, MapsKt.mapOf(TuplesKt.to("ERRORCODE", String.valueOf(error.getErrorCode().getCode()))));
            }
            sendEvent(adContext, AdEventType.LOG, buildErrorParams(error));
            scheduler.renderAds();
            return;
        }
        handleAdError(adContext, error, null);
    }

    /**
     * The listener captures this ad, so overlay events are attributed to it even after currentAd
     * changes.
     */
    public final void initializeResolvedAdViewIfPossible(BaseResolvedAd.TypedResolvedAd<?> ad) {
        AdViewGroupBase overlayView = this.overlayView;
        if (overlayView == null) {
            return;
        }
        overlayView.setEventListener(eventProvider -> onEventProvider(ad, eventProvider));
        overlayView.initialize(ad, request, renderingOptions);
    }

    /**
     * STARTED, AD_CLICKED, MEDIA_LOADED and COMPLETED fire their tracker on the ad's creative
     * before the event is forwarded. With a null ad, tracking is skipped but the event is still
     * sent.
     */
    public final void dispatchAdEvent(BaseResolvedAd.TypedResolvedAd<?> ad, AdEventType adEventType, Map<String, String> params) {
        if (ad != null) {
            switch (adEventType) {
                case STARTED:
                    ad.trackImpression(ad.getCreative(), null);
                    break;
                case AD_CLICKED:
                    ad.trackClick(ad.getCreative(), null);
                    break;
                case MEDIA_LOADED:
                    ad.trackLoaded(ad.getCreative(), null);
                    break;
                case COMPLETED:
                    ad.trackComplete(ad.getCreative(), null);
                    break;
                default:
                    break;
            }
        }
        sendEvent((ResolvedAd) ad, adEventType, params);
    }

    /**
     * Routes view events by their type. Any other provider type is ignored.
     */
    public final void onEventProvider(BaseResolvedAd.TypedResolvedAd<?> ad, VastEventProvider eventProvider) {
        if (eventProvider instanceof VastEventProviderBase) {
            handleAdPlayerEvent(ad, (VastEventProviderBase) eventProvider);
            return;
        }
        if (eventProvider instanceof NonLinearAdEvent) {
            handleNonLinearEvent(ad, (NonLinearAdEvent) eventProvider);
            return;
        }
        if (eventProvider instanceof CompanionAdEvent) {
            handleCompanionEvent(ad, (CompanionAdEvent) eventProvider);
            return;
        }
        if (eventProvider instanceof IconVastEvent) {
            handleIconEvent(ad, (IconVastEvent) eventProvider);
        }
    }

    /**
     * Handles user actions coming from the overlay. Skip is tracked only when the ad is skippable,
     * but skipAd runs regardless. A click dispatches AD_CLICKED only when the click handler
     * reports it handled the URL. A close request is sent for currentAd, not for the bound ad.
     */
    public final void handleAdPlayerEvent(BaseResolvedAd.TypedResolvedAd<?> ad, VastEventProviderBase playerEvent) {
        if (playerEvent instanceof MuteEvent) {
            ad.trackMute(ad.getCreative(), null);
            adPlayer.setMuted(true);
            return;
        }
        if (playerEvent instanceof UnmuteEvent) {
            ad.trackUnmute(ad.getCreative(), null);
            adPlayer.setMuted(false);
            return;
        }
        if (playerEvent instanceof PauseEvent) {
            ad.trackPause(ad.getCreative(), null);
            dispatchAdEvent(ad, AdEventType.PAUSE_CLICKED, MapsKt.emptyMap());
            pauseAd();
            return;
        }
        if (playerEvent instanceof ResumeEvent) {
            ad.trackResume(ad.getCreative(), null);
            dispatchAdEvent(ad, AdEventType.RESUME_CLICKED, MapsKt.emptyMap());
            resumeAd();
            return;
        }
        if (playerEvent instanceof SkipEvent) {
            if (skippable.get()) {
                ad.trackSkip(ad.getCreative(), null);
            }
            skipAd();
            return;
        }
        if (playerEvent instanceof PlayerExpandEvent) {
            ad.trackPlayerExpand(ad.getCreative(), null);
            return;
        }
        if (playerEvent instanceof PlayerCollapseEvent) {
            ad.trackPlayerCollapse(ad.getCreative(), null);
            return;
        }
        if (playerEvent instanceof AdClickEvent) {
            String clickThroughUrlTemplate = ad.getCreative().getClickThroughUrlTemplate();
            if (clickThroughUrlTemplate != null && getClickHandler().handleClick(context, clickThroughUrlTemplate)) {
                dispatchAdEvent(ad, AdEventType.AD_CLICKED, MapsKt.emptyMap());
            }
            return;
        }
        if (playerEvent instanceof AdCloseEvent) {
            dispatchAdEvent(currentAd, AdEventType.AD_CLOSE_REQUESTED, MapsKt.emptyMap());
        }
    }

    /**
     * Tracks against the ResolvedNonLinear carried by the event rather than the ad's creative. A
     * click follows the same handled-only rule as linear clicks.
     */
    public final void handleNonLinearEvent(BaseResolvedAd.TypedResolvedAd<?> ad, NonLinearAdEvent eventProvider) {
        ResolvedNonLinear resolvedNonLinear = eventProvider.getResolvedNonLinear();
        if (eventProvider instanceof NonLinearAdEvent.NonLinearClick) {
            String clickThroughUrlTemplate = resolvedNonLinear.getClickThroughUrlTemplate();
            if (clickThroughUrlTemplate != null && getClickHandler().handleClick(context, clickThroughUrlTemplate)) {
                dispatchAdEvent(ad, AdEventType.AD_CLICKED, MapsKt.emptyMap());
            }
            return;
        }
        if (eventProvider instanceof NonLinearAdEvent.NonLinearStart) {
            ad.trackImpression(resolvedNonLinear, null);
            return;
        }
        if (eventProvider instanceof NonLinearAdEvent.NonLinearAcceptInvitation) {
            ad.trackAcceptInvitation(resolvedNonLinear, null);
            return;
        }
        if (eventProvider instanceof NonLinearAdEvent.NonLinearExpand) {
            ad.trackAdExpand(resolvedNonLinear, null);
            return;
        }
        if (eventProvider instanceof NonLinearAdEvent.NonLinearCollapse) {
            ad.trackAdCollapse(resolvedNonLinear, null);
            return;
        }
        if (eventProvider instanceof NonLinearAdEvent.NonLinearMinimize) {
            ad.trackMinimize(resolvedNonLinear, null);
            return;
        }
        if (eventProvider instanceof NonLinearAdEvent.NonLinearClose) {
            ad.trackClose(resolvedNonLinear, null);
            return;
        }
        if (eventProvider instanceof NonLinearAdEvent.NonLinearError) {
            AdErrorCode errorCode = ((NonLinearAdEvent.NonLinearError) eventProvider).getErrorCode();
            handleAdError(ad, new VideoAdPlayError(errorCode, "Failed to load Non linear ad."), resolvedNonLinear);
        }
    }

    /**
     * A close is honoured only when an end card is available. It then resets state, destroys the
     * view and moves to the next ad. On a companion error the view is destroyed before the error
     * is routed, and handleAdError only logs companion errors.
     */
    public final void handleCompanionEvent(BaseResolvedAd.TypedResolvedAd<?> ad, CompanionAdEvent eventProvider) {
        if (eventProvider instanceof CompanionAdEvent.CompanionRender) {
            CompanionAdViewGroup companionView = this.companionView;
            if (companionView != null) {
                companionView.initialize(((CompanionAdEvent.CompanionRender) eventProvider).getResolvedCompanion(), request,
                        renderingOptions);
            }
        } else if (eventProvider instanceof CompanionAdEvent.CompanionClick) {
            ad.trackClick(((CompanionAdEvent.CompanionClick) eventProvider).getResolvedCompanion(), null);
            CompanionAdSlot companionAdSlot = this.companionAdSlot;
            CompanionAdSlot defaultSlot = companionAdSlot instanceof CompanionAdSlot
                    ? companionAdSlot
                    : null;
            if (defaultSlot != null) {
                Iterable<?> clickListeners = defaultSlot.getClickListeners();
                if (clickListeners != null) {
                    // Slot listeners are notified after the click has been tracked.
                    for (Object clickListener : clickListeners) {
                        ((CompanionClickListener) clickListener).onCompanionAdClick();
                    }
                }
            }
        } else if (eventProvider instanceof CompanionAdEvent.CompanionStart) {
            ad.trackImpression(((CompanionAdEvent.CompanionStart) eventProvider).getResolvedCompanion(), null);
        } else if (eventProvider instanceof CompanionAdEvent.CompanionClose) {
            if (isEndCardAvailable()) {
                setPlayerState(PlayerState.STATE_NONE);
                CompanionAdViewGroup companionView = this.companionView;
                if (companionView != null) {
                    companionView.destroy();
                }
                this.companionView = null;
                ad.trackClose(ad.getCreative(), null);
                playNextAd();
            }
        } else if (eventProvider instanceof CompanionAdEvent.CompanionError) {
            CompanionAdViewGroup companionView = this.companionView;
            if (companionView != null) {
                companionView.destroy();
            }
            this.companionView = null;
            CompanionAdEvent.CompanionError loadFailed = (CompanionAdEvent.CompanionError) eventProvider;
            AdErrorCode errorCode = loadFailed.getErrorCode();
            handleAdError(ad, new VideoAdPlayError(errorCode, "Failed to load companion ad."),
                    loadFailed.getResolvedCompanion());
        }
    }

    /**
     * Icon events are tracked through the ad's tracker. Only a click is also forwarded as
     * ICON_CLICKED.
     */
    public final void handleIconEvent(BaseResolvedAd.TypedResolvedAd<?> ad, IconVastEvent eventProvider) {
        ResolvedIcon resolvedIcon = eventProvider.getResolvedIcon();
        CreativeTracker iconTracker = ad.getTracker();
        if (eventProvider instanceof IconVastEvent.IconClickEvent) {
            iconTracker.trackIconClick(resolvedIcon, MapsKt.emptyMap());
            dispatchAdEvent(ad, AdEventType.ICON_CLICKED, MapsKt.emptyMap());
            return;
        }
        if (eventProvider instanceof IconVastEvent.IconViewEvent) {
            iconTracker.trackIconImpression(resolvedIcon, MapsKt.emptyMap());
        }
    }

    /**
     * Fires the error tracker with an ERRORCODE macro, then routes on the code. Companion failures
     * are only logged. Other errors are logged and followed by the next ad while the loader runs,
     * or by content resume when it is ready. In any other loader state they reach the callback's
     * onAdError. LOG events carry currentAd, not the ad passed in.
     */
    public final void handleAdError(BaseResolvedAd ad, VideoAdError error, ResolvedCreative creative) {
        if (ad != null) {
            ad.trackError(creative, MapsKt.mapOf(TuplesKt.to("ERRORCODE", String.valueOf(error.getErrorCode().getCode()))));
        }
        Map<String, String> params = buildErrorParams(error);
        AdErrorCode errorCode = error.getErrorCode();
        switch (errorCode) {
            case COMPANION_AD_RENDERING_FAILED:
            case COMPANION_AD_FETCHING_FAILED:
            case COMPANION_ASSET_MISMATCH:
                // companion failures are only logged; the main ad keeps playing
                sendEvent((ResolvedAd) currentAd, AdEventType.LOG, params);
                return;
            default:
                if (scheduler.isRunning()) {
                    sendEvent((ResolvedAd) currentAd, AdEventType.LOG, params);
                    playNextAd();
                    return;
                }
                if (scheduler.isReady()) {
                    sendEvent((ResolvedAd) currentAd, AdEventType.LOG, params);
                    sendEvent((ResolvedAd) currentAd, AdEventType.CONTENT_RESUME_REQUESTED, MapsKt.emptyMap());
                    return;
                }
                notifyAdError(error);
                return;
        }
    }

    /**
     * The event object is built even when there is no callback, and it is then dropped.
     */
    public final void sendEvent(ResolvedAd ad, AdEventType adEventType, Map<String, String> params) {
        VideoAdEventImpl event = new VideoAdEventImpl(ad, adEventType, params);
        AdPlaybackCallback callback = this.callback;
        if (callback == null) {
            return;
        }
        callback.dispatchEvent(event);
    }

    public final void notifyAdError(VideoAdError error) {
        AdPlaybackCallback callback = this.callback;
        if (callback == null) {
            return;
        }
        callback.onAdError(error);
    }

    /**
     * Holds no state. The marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
