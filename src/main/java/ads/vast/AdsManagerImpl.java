/*
 * Wraps an AdPlaybackController behind the VideoAdsManager interface, forwarding playback commands
 * to it and fanning errors and events out to registered listeners. The constructor builds the
 * controller from the request and display container. initialize() then hands the controller the
 * rendering options, with this object as its AdPlaybackCallback, so onAdError and dispatchEvent
 * are the routes back to listeners. An AtomicBoolean lets initialize() succeed once per lifetime,
 * and start() refuses to run until it has. destroy() clears that flag, drops every listener and
 * releases the controller.
 */
package ads.vast;

import android.content.Context;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.video.ads.AdErrorCode;
import app.video.ads.AdErrorListener;
import app.video.ads.AdEventListener;
import app.video.ads.VideoAdEvent;
import app.video.ads.VideoAdsManager;
import app.video.ads.VideoAdsRenderingOptions;
import app.video.ads.VideoProgressUpdate;
import app.log.Logger2;
import ads.video.VideoAdDisplayContainer;
import com.naver.ads.video.VideoAdError;
import com.naver.ads.video.VideoAdLoadError;
import com.naver.ads.video.VideoAdPlayError;
import com.naver.ads.video.VideoAdsRequest;
import com.naver.ads.video.vast.ResolvedAd;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdsManagerImpl implements VideoAdsManager, AdPlaybackCallback {
    @NotNull
    public final AdPlaybackController controller;
    /**
     * Plain ArrayLists: the same listener can be added twice and then receives each callback
     * twice, while remove drops only the first match.
     */
    @NotNull
    public final List<AdErrorListener> errorListeners;
    @NotNull
    public final List<AdEventListener> eventListeners;
    /**
     * Set by the first successful initialize() and cleared by destroy(), so after destroy()
     * another initialize() is needed before start() works again.
     */
    @NotNull
    public final AtomicBoolean initialized;
    /**
     * Only getAdProgress() reads this; destroy() raises it and each initialize() call that passes
     * the content-progress check lowers it.
     */
    public boolean destroyed;
    @NotNull
    public final VideoAdsRequest adsRequest;
    @NotNull
    public static final Companion COMPANION;
    public static final String TAG;

    public AdsManagerImpl(@NotNull Context context, @NotNull AdLoader adsScheduler, @NotNull VideoAdsRequest adsRequest, @NotNull VideoAdDisplayContainer adDisplayContainer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adsScheduler, "adsScheduler");
        Intrinsics.checkNotNullParameter(adsRequest, "adsRequest");
        Intrinsics.checkNotNullParameter(adDisplayContainer, "adDisplayContainer");
        this.adsRequest = adsRequest;
        this.initialized = new AtomicBoolean(false);
        this.controller = new AdPlaybackController(context, adsScheduler, this.adsRequest, adDisplayContainer);
        this.errorListeners = new ArrayList<>();
        this.eventListeners = new ArrayList<>();
    }

    @Override
    public void addAdErrorListener(@NotNull AdErrorListener adErrorListener) {
        Intrinsics.checkNotNullParameter(adErrorListener, "adErrorListener");
        this.errorListeners.add(adErrorListener);
    }

    @Override
    public void addAdEventListener(@NotNull AdEventListener adEventListener) {
        Intrinsics.checkNotNullParameter(adEventListener, "adEventListener");
        this.eventListeners.add(adEventListener);
    }

    @Override
    public void destroy() {
        // Raising destroyed first makes getAdProgress() return NOT_READY at once, and the
        // listeners cleared here receive nothing from later callbacks.
        this.destroyed = true;
        this.initialized.set(false);
        this.errorListeners.clear();
        this.eventListeners.clear();
        this.controller.release();
    }

    @Override
    @NotNull
    public VideoProgressUpdate getAdProgress() {
        // After destroy() this answers NOT_READY without asking the released controller.
        return !destroyed ? this.controller.getAdProgress() : VideoProgressUpdate.NOT_READY;
    }

    @Override
    @Nullable
    public ResolvedAd getCurrentAd() {
        return this.controller.getCurrentAd();
    }

    @Override
    public void initialize(@NotNull VideoAdsRenderingOptions adsRenderingOptions) {
        Intrinsics.checkNotNullParameter(adsRenderingOptions, "adsRenderingOptions");
        // In-stream requests without a content progress provider stop here with an error and the
        // controller is never initialized. A later start() therefore reports VIDEO_PLAY_ERROR.
        if (this.adsRequest.getInStreamAd() && this.adsRequest.getContentProgressProvider() == null) {
            onAdError(new VideoAdLoadError(AdErrorCode.PLAYLIST_NO_CONTENT_TRACKING, "ContentProgressProvider was not configured."));
        } else {
            this.destroyed = false;
            // compareAndSet means a second call, even from another thread, only logs a warning
            // instead of initializing the controller twice.
            if (this.initialized.compareAndSet(false, true)) {
                this.controller.initialize(adsRenderingOptions, this);
            } else {
                Logger2.Companion logger = Logger2.Companion;
                String tag = TAG;
                Intrinsics.checkNotNullExpressionValue(tag, "LOG_TAG");
                logger.w(tag, "initialize() can only be called once.");
            }

        }
    }

    @Override
    public void onAdError(@NotNull VideoAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // Listeners run in insertion order; one that adds or removes listeners from inside its
        // callback makes the ArrayList iterator throw ConcurrentModificationException.
        Iterator<AdErrorListener> iterator = this.errorListeners.iterator();

        while(iterator.hasNext()) {
            AdErrorListener listener = iterator.next();
            listener.onAdError(adError);
        }

    }

    @Override
    public void pause() {
        // pause, resume and skip go straight to the controller without checking initialized or
        // destroyed.
        this.controller.pauseAd();
    }

    @Override
    public void removeAdErrorListener(@NotNull AdErrorListener adErrorListener) {
        Intrinsics.checkNotNullParameter(adErrorListener, "adErrorListener");
        this.errorListeners.remove(adErrorListener);
    }

    @Override
    public void removeAdEventListener(@NotNull AdEventListener adEventListener) {
        Intrinsics.checkNotNullParameter(adEventListener, "adEventListener");
        this.eventListeners.remove(adEventListener);
    }

    @Override
    public void resume() {
        this.controller.resumeAd();
    }

    @Override
    public void skip() {
        this.controller.skipAd();
    }

    @Override
    public void start() {
        // Example: a fresh manager, or one after destroy(), has initialized false, so listeners
        // get VIDEO_PLAY_ERROR and the controller is not started.
        if (!this.initialized.get()) {
            onAdError(new VideoAdPlayError(AdErrorCode.VIDEO_PLAY_ERROR, "Invalid usage of the API. Should call initialize before calling start."));
        } else {
            this.controller.start();
        }
    }

    @Override
    public void dispatchEvent(@NotNull VideoAdEvent adEvent) {
        Intrinsics.checkNotNullParameter(adEvent, "adEvent");
        // The AdPlaybackCallback entry point for events, delivered in insertion order under the
        // same iteration rule as onAdError.
        Iterator<AdEventListener> iterator = this.eventListeners.iterator();

        while(iterator.hasNext()) {
            AdEventListener listener = iterator.next();
            listener.onVideoAdEvent(adEvent);
        }

    }

    static {
        COMPANION = new Companion(null);
        // getSimpleName yields the bare class name, used as the tag for the warning in
        // initialize().
        TAG = AdsManagerImpl.class.getSimpleName();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
