/*
 * Wraps one OMID ad session for a single ad view, created through Factory for an HTML WebView, a
 * native display view or a native video view. The constructor builds the AdSession and AdEvents
 * and registers the view, and the video factory also creates MediaEvents. startTracking must run
 * first: it sets started, which gates trackImpression, onVideoStart and trackVideoEvent.
 * onVideoStart then sets videoPrepared, which trackVideoEvent also requires. finishTracking
 * finishes a started session and clears the session, the ad events and the flags, so a finished
 * tracker cannot be started again.
 */
package ad.provider;

import com.naver.gfpsdk.internal.omid.OmidManager;
import app.log.Logger2;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.VisibleForTesting;

import com.iab.omid.library.navercorp.adsession.AdEvents;
import com.iab.omid.library.navercorp.adsession.AdSession;
import com.iab.omid.library.navercorp.adsession.AdSessionConfiguration;
import com.iab.omid.library.navercorp.adsession.AdSessionContext;
import com.iab.omid.library.navercorp.adsession.CreativeType;
import com.iab.omid.library.navercorp.adsession.ErrorType;
import com.iab.omid.library.navercorp.adsession.ImpressionType;
import com.iab.omid.library.navercorp.adsession.Owner;
import com.iab.omid.library.navercorp.adsession.VerificationScriptResource;
import com.iab.omid.library.navercorp.adsession.media.InteractionType;
import com.iab.omid.library.navercorp.adsession.media.MediaEvents;
import com.iab.omid.library.navercorp.adsession.media.PlayerState;
import com.iab.omid.library.navercorp.adsession.media.Position;
import com.iab.omid.library.navercorp.adsession.media.VastProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OmidVisibilityTracker {
    /**
     * Passed as both the content URL and the custom reference data when the session contexts are
     * built.
     */
    @NotNull
    public static final String EMPTY = "";
    @NotNull
    public static final Factory factory = new Factory(null);
    @NotNull
    public static final String TAG = "OmidVisibilityTracker";
    @VisibleForTesting
    @Nullable
    public AdEvents adEvents;
    @VisibleForTesting
    @Nullable
    public AdSession adSession;
    /**
     * Set by trackImpression and cleared only by finishTracking, so at most one impression is
     * reported per started session.
     */
    @VisibleForTesting
    public boolean impressionSent;
    /**
     * Only initMediaEvents sets this, and only the video factory calls it. For display trackers it
     * stays null, so video events do nothing and notifyLoaded uses the plain load call.
     */
    @VisibleForTesting
    @Nullable
    public MediaEvents mediaEvents;
    /**
     * True only between a startTracking call that found a session and the next finishTracking.
     */
    @VisibleForTesting
    public boolean started;
    /**
     * Set by onVideoStart. trackVideoEvent drops every event while it is false.
     */
    @VisibleForTesting
    public boolean videoPrepared;

    /**
     * The static create methods of the outer class all delegate to the single shared instance of
     * this factory.
     */
    public static final class Factory {
        public Factory() {
        }

        @Nullable
        public final OmidVisibilityTracker createHtmlDisplayTracker(@NotNull WebView webView) {
            Intrinsics.checkNotNullParameter(webView, "webView");
            // Only IllegalArgumentException is caught and turned into a null result. Any other
            // exception from these OMID calls reaches the caller.
            try {
                AdSessionContext context = AdSessionContext.createHtmlAdSessionContext(OmidManager.INSTANCE.getPartner(), webView, OmidVisibilityTracker.EMPTY, OmidVisibilityTracker.EMPTY);
                Intrinsics.checkNotNullExpressionValue(context, "createHtmlAdSessionContext(\n                    OmidManager.partner,\n                    webView,\n                    EMPTY_STR, // contentUrl\n                    EMPTY_STR // customReferenceData\n                )");
                // Arguments in order: HTML display creative, viewable impression, natively owned
                // impressions, no media-event owner, and no isolation of verification scripts.
                AdSessionConfiguration configuration = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.HTML_DISPLAY, ImpressionType.VIEWABLE, Owner.NATIVE, Owner.NONE, false);
                Intrinsics.checkNotNullExpressionValue(configuration, "createAdSessionConfiguration(\n                        CreativeType.HTML_DISPLAY,\n                        ImpressionType.VIEWABLE,\n                        Owner.NATIVE,\n                        Owner.NONE,\n                        false\n                    )");
                String str = OmidVisibilityTracker.TAG;
                Logger2.Companion.d(str, "[OMID] getHtmlDisplayTracker");
                return new OmidVisibilityTracker(configuration, context, webView, null);
            } catch (IllegalArgumentException e) {
                IllegalArgumentException illegalArgumentException = e;
                Logger2.Companion.e(OmidVisibilityTracker.TAG, Intrinsics.stringPlus("[OMID] Fail to create HtmlDisplayTracker - ", (Object) illegalArgumentException.getMessage()));
                return null;
            }
        }

        @Nullable
        public final OmidVisibilityTracker createNativeDisplayTracker(@NotNull View adView, @NotNull Set<OmidVerificationResource> omidVendors) {
            Intrinsics.checkNotNullParameter(adView, "adView");
            Intrinsics.checkNotNullParameter(omidVendors, "omidVendors");
            try {
                // Unlike the HTML tracker, the native context carries the OMID service script and
                // the vendors' verification scripts.
                AdSessionContext context = AdSessionContext.createNativeAdSessionContext(OmidManager.INSTANCE.getPartner(), OmidManager.INSTANCE.getOmidScript(), buildVerificationResources(omidVendors), OmidVisibilityTracker.EMPTY, OmidVisibilityTracker.EMPTY);
                Intrinsics.checkNotNullExpressionValue(context, "createNativeAdSessionContext(\n                        OmidManager.partner,\n                        OmidManager.omidJavaScriptString,\n                        getVerificationScriptResources(omidVendors),\n                        EMPTY_STR, // contentUrl\n                        EMPTY_STR\n                    )");
                AdSessionConfiguration configuration = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.NATIVE_DISPLAY, ImpressionType.VIEWABLE, Owner.NATIVE, Owner.NONE, false);
                Intrinsics.checkNotNullExpressionValue(configuration, "createAdSessionConfiguration(\n                        CreativeType.NATIVE_DISPLAY,\n                        ImpressionType.VIEWABLE,\n                        Owner.NATIVE,\n                        Owner.NONE,\n                        false\n                    )");
                String str = OmidVisibilityTracker.TAG;
                Logger2.Companion.d(str, "[OMID] createNativeDisplayTracker");
                return new OmidVisibilityTracker(configuration, context, adView, null);
            } catch (IllegalArgumentException e) {
                IllegalArgumentException illegalArgumentException = e;
                Logger2.Companion.e(OmidVisibilityTracker.TAG, Intrinsics.stringPlus("[OMID] Fail to create NativeDisplayTracker - ", (Object) illegalArgumentException.getMessage()));
                return null;
            }
        }

        @Nullable
        public final OmidVisibilityTracker createNativeVideoTracker(@NotNull View videoView, @NotNull Set<OmidVerificationResource> omidVendors) {
            Intrinsics.checkNotNullParameter(videoView, "videoView");
            Intrinsics.checkNotNullParameter(omidVendors, "omidVendors");
            try {
                AdSessionContext context = AdSessionContext.createNativeAdSessionContext(OmidManager.INSTANCE.getPartner(), OmidManager.INSTANCE.getOmidScript(), buildVerificationResources(omidVendors), OmidVisibilityTracker.EMPTY, OmidVisibilityTracker.EMPTY);
                Intrinsics.checkNotNullExpressionValue(context, "createNativeAdSessionContext(\n                        OmidManager.partner,\n                        OmidManager.omidJavaScriptString,\n                        getVerificationScriptResources(omidVendors),\n                        EMPTY_STR, // contentUrl\n                        EMPTY_STR\n                    )");
                // Media events are owned natively here, unlike both display trackers. This is the
                // configuration under which initMediaEvents runs just below.
                AdSessionConfiguration configuration = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.VIDEO, ImpressionType.VIEWABLE, Owner.NATIVE, Owner.NATIVE, false);
                Intrinsics.checkNotNullExpressionValue(configuration, "createAdSessionConfiguration(\n                        CreativeType.VIDEO,\n                        ImpressionType.VIEWABLE,\n                        Owner.NATIVE,\n                        Owner.NATIVE,\n                        false\n                    )");
                OmidVisibilityTracker tracker = new OmidVisibilityTracker(configuration, context, videoView, null);
                // Runs inside the try, so an IllegalArgumentException from creating media events
                // also makes this factory return null.
                tracker.initMediaEvents();
                String str = OmidVisibilityTracker.TAG;
                Logger2.Companion.d(str, "[OMID] createNativeVideoTracker");
                return tracker;
            } catch (IllegalArgumentException e) {
                IllegalArgumentException illegalArgumentException = e;
                Logger2.Companion.e(OmidVisibilityTracker.TAG, Intrinsics.stringPlus("[OMID] Fail to create NativeVideoTracker - ", (Object) illegalArgumentException.getMessage()));
                return null;
            }
        }

        @VisibleForTesting
        @NotNull
        public final List<VerificationScriptResource> buildVerificationResources(@NotNull Set<OmidVerificationResource> omidVendors) {
            Intrinsics.checkNotNullParameter(omidVendors, "omidVendors");
            ArrayList<VerificationScriptResource> resources = new ArrayList<>();
            for (OmidVerificationResource vendor : omidVendors) {
                VerificationScriptResource verificationScriptResource;
                try {
                    if (vendor.getVendorKey().length() == 0 || vendor.getVerificationParameters().length() == 0) {
                        verificationScriptResource = VerificationScriptResource.createVerificationScriptResourceWithoutParameters(vendor.getJavaScriptResourceUrl());
                    } else {
                        verificationScriptResource = VerificationScriptResource.createVerificationScriptResourceWithParameters(vendor.getVendorKey(), vendor.getJavaScriptResourceUrl(), vendor.getVerificationParameters());
                    }
                } catch (Exception e) {
                    Logger2.Companion.e(OmidVisibilityTracker.TAG, e.getMessage());
                    verificationScriptResource = null;
                }
                if (verificationScriptResource != null) {
                    resources.add(verificationScriptResource);
                }
            }
            return resources;
        }

        /**
         * The marker argument is ignored; it only gives this constructor a distinct signature.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Nullable
    public final AdSession getAdSession() {
        return this.adSession;
    }

    public final boolean isImpressionSent() {
        return this.impressionSent;
    }

    @Nullable
    public final MediaEvents getMediaEvents() {
        return this.mediaEvents;
    }

    public final boolean isStarted() {
        return this.started;
    }

    public final boolean isVideoPrepared() {
        return this.videoPrepared;
    }

    /**
     * Checks run in a fixed order: a duplicate is reported first, then a call before start. Each
     * case only logs. A call made before startTracking leaves impressionSent false, so an
     * impression after the start is still sent.
     */
    public final void trackImpression() {
        if (this.impressionSent) {
            Logger2.Companion.e(TAG, "[OMID] Duplication Impression");
        } else if (!this.started) {
            Logger2.Companion.e(TAG, "[OMID] Not Started, But Impression Occurred");
        } else {
            AdEvents adEvents = this.adEvents;
            if (adEvents != null) {
                adEvents.impressionOccurred();
            }
            // Set even when adEvents is null, so a second call is treated as a duplicate in either
            // case.
            this.impressionSent = true;
            Logger2.Companion logger2_Companion = Logger2.Companion;
            String str = TAG;
            StringBuilder append = new StringBuilder().append("[OMID] Impression - id: ");
            AdSession adSession = this.adSession;
            logger2_Companion.d(str, append.append(adSession != null ? adSession.getAdSessionId() : null).toString());
        }
    }

    @VisibleForTesting
    public final void initMediaEvents() {
        this.mediaEvents = MediaEvents.createMediaEvents(this.adSession);
    }

    /**
     * Not gated on started. Video trackers report the load with VAST properties for non-skippable,
     * autoplaying, standalone media, and display trackers use the plain load call.
     */
    public final void notifyLoaded() {
        boolean isLoadedCompleted = false;
        if (this.mediaEvents != null) {
            isLoadedCompleted = true;
            VastProperties vastProperties = VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE);
            Intrinsics.checkNotNullExpressionValue(vastProperties, "createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE)");
            AdEvents adEvents = getAdEvents();
            if (adEvents != null) {
                adEvents.loaded(vastProperties);
            }
        }
        // When mediaEvents exists but adEvents is null, neither load call runs, because the flag
        // was already set.
        if (!isLoadedCompleted) {
            AdEvents adEvents2 = getAdEvents();
            if (adEvents2 != null) {
                adEvents2.loaded();
            }
        }
        Logger2.Companion logger2_Companion = Logger2.Companion;
        String str = TAG;
        StringBuilder append = new StringBuilder().append("[OMID] Load - id: ");
        AdSession adSession = this.adSession;
        logger2_Companion.d(str, append.append(adSession != null ? adSession.getAdSessionId() : null).toString());
    }

    @Nullable
    public final AdEvents getAdEvents() {
        return this.adEvents;
    }

    public final void setVideoPrepared(boolean videoPrepared) {
        this.videoPrepared = videoPrepared;
    }

    public final void setAdSession(@Nullable AdSession adSession) {
        this.adSession = adSession;
    }

    public final void setStarted(boolean started) {
        this.started = started;
    }

    public final void setAdEvents(@Nullable AdEvents adEvents) {
        this.adEvents = adEvents;
    }

    public final void setMediaEvents(@Nullable MediaEvents mediaEvents) {
        this.mediaEvents = mediaEvents;
    }

    public final void setImpressionSent(boolean impressionSent) {
        this.impressionSent = impressionSent;
    }

    /**
     * Does nothing when there is no session, for example after finishTracking. started then stays
     * false and every gated method stays inert.
     */
    public final void startTracking() {
        if (this.adSession != null) {
            AdSession adSession = this.adSession;
            if (adSession != null) {
                adSession.start();
            }
            setStarted(true);
            Logger2.Companion logger2_Companion = Logger2.Companion;
            String str = TAG;
            StringBuilder append = new StringBuilder().append("[OMID] Start to track - id: ");
            AdSession adSession2 = getAdSession();
            logger2_Companion.d(str, append.append(adSession2 != null ? adSession2.getAdSessionId() : null).toString());
        }
    }

    /**
     * Only a started session is finished, but the reset below always runs. Because adSession
     * becomes null, a later startTracking does nothing.
     */
    public final void finishTracking() {
        if (this.started) {
            AdSession adSession = this.adSession;
            if (adSession != null) {
                adSession.finish();
            }
        }
        this.adSession = null;
        this.adEvents = null;
        this.started = false;
        this.impressionSent = false;
        this.videoPrepared = false;
        Logger2.Companion.d(TAG, "[OMID] Finish tracking");
    }

    /**
     * Ignored before startTracking. Otherwise videoPrepared is set even when mediaEvents is null,
     * and the duration is reported with a player volume of 1.0.
     */
    public final void onVideoStart(float duration) {
        if (this.started) {
            this.videoPrepared = true;
            MediaEvents mediaEvents = this.mediaEvents;
            if (mediaEvents != null) {
                mediaEvents.start(duration, 1.0f);
            }
        }
    }

    /**
     * Dropped silently before startTracking. After the start but before onVideoStart, each event
     * is logged as an error and dropped.
     */
    public final void trackVideoEvent(@NotNull EventType eventType) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        if (this.started) {
            if (!isVideoPrepared()) {
                Logger2.Companion logger2_Companion = Logger2.Companion;
                String str = TAG;
                StringBuilder append = new StringBuilder().append("[OMID] Video session is not prepared id: ");
                AdSession adSession = this.adSession;
                logger2_Companion.e(str, append.append(adSession != null ? adSession.getAdSessionId() : null).toString());
                return;
            }
            Logger2.Companion logger2_Companion2 = Logger2.Companion;
            String str2 = TAG;
            StringBuilder append2 = new StringBuilder().append("[OMID] Video Event - type: ").append(eventType.name()).append(" | id: ");
            AdSession adSession2 = this.adSession;
            logger2_Companion2.d(str2, append2.append(adSession2 != null ? adSession2.getAdSessionId() : null).toString());
            // IMPRESSION goes through trackImpression, so its duplicate and start checks still
            // apply. ERROR is reported on the session as a video error, and the other handled
            // types map to the matching MediaEvents call. Each of those calls is skipped when
            // mediaEvents is null.
            switch (eventType) {
                case IMPRESSION:
                    trackImpression();
                    return;
                case CLICK:
                    MediaEvents mediaEvents = this.mediaEvents;
                    if (mediaEvents != null) {
                        mediaEvents.adUserInteraction(InteractionType.CLICK);
                        return;
                    }
                    return;
                case VD_FULLSCREEN:
                    MediaEvents mediaEvents2 = this.mediaEvents;
                    if (mediaEvents2 != null) {
                        mediaEvents2.playerStateChange(PlayerState.FULLSCREEN);
                        return;
                    }
                    return;
                case VD_NORMAL:
                    MediaEvents mediaEvents3 = this.mediaEvents;
                    if (mediaEvents3 != null) {
                        mediaEvents3.playerStateChange(PlayerState.NORMAL);
                        return;
                    }
                    return;
                case ERROR:
                    AdSession adSession3 = this.adSession;
                    if (adSession3 != null) {
                        adSession3.error(ErrorType.VIDEO, "Video error");
                        return;
                    }
                    return;
                case VD_SKIP:
                    MediaEvents mediaEvents4 = this.mediaEvents;
                    if (mediaEvents4 != null) {
                        mediaEvents4.skipped();
                        return;
                    }
                    return;
                case VD_1Q:
                    MediaEvents mediaEvents5 = this.mediaEvents;
                    if (mediaEvents5 != null) {
                        mediaEvents5.firstQuartile();
                        return;
                    }
                    return;
                case VD_MID:
                    MediaEvents mediaEvents6 = this.mediaEvents;
                    if (mediaEvents6 != null) {
                        mediaEvents6.midpoint();
                        return;
                    }
                    return;
                case VD_3Q:
                    MediaEvents mediaEvents7 = this.mediaEvents;
                    if (mediaEvents7 != null) {
                        mediaEvents7.thirdQuartile();
                        return;
                    }
                    return;
                case VD_COMPLETE:
                    MediaEvents mediaEvents8 = this.mediaEvents;
                    if (mediaEvents8 != null) {
                        mediaEvents8.complete();
                        return;
                    }
                    return;
                case VD_PAUSE:
                    MediaEvents mediaEvents9 = this.mediaEvents;
                    if (mediaEvents9 != null) {
                        mediaEvents9.pause();
                        return;
                    }
                    return;
                case VD_RESUME:
                    MediaEvents mediaEvents10 = this.mediaEvents;
                    if (mediaEvents10 != null) {
                        mediaEvents10.resume();
                        return;
                    }
                    return;
                case VD_BUFFER_START:
                    MediaEvents mediaEvents11 = this.mediaEvents;
                    if (mediaEvents11 != null) {
                        mediaEvents11.bufferStart();
                        return;
                    }
                    return;
                case VD_BUFFER_END:
                    MediaEvents mediaEvents12 = this.mediaEvents;
                    if (mediaEvents12 != null) {
                        mediaEvents12.bufferFinish();
                        return;
                    }
                    return;
                case VD_VOLUME_CHANGE:
                    MediaEvents mediaEvents13 = this.mediaEvents;
                    if (mediaEvents13 != null) {
                        // The volume sent is always 1.0, whatever the player's actual volume.
                        mediaEvents13.volumeChange(1.0f);
                        return;
                    }
                    return;
                // VD_START has no case above and lands here, so it only logs a warning. The video
                // start is reported through onVideoStart instead.
                default:
                    Logger2.Companion logger2_Companion3 = Logger2.Companion;
                    String str3 = TAG;
                    logger2_Companion3.w(str3, Intrinsics.stringPlus("Empty VideoEvent - ", eventType.name()));
                    return;
            }
        }
    }

    /**
     * AdEvents is created from the new session before the view is registered. An
     * IllegalArgumentException from the OMID calls here reaches the factory methods, which catch
     * it.
     */
    public OmidVisibilityTracker(AdSessionConfiguration config, AdSessionContext context, View adView) {
        this.adSession = AdSession.createAdSession(config, context);
        this.adEvents = AdEvents.createAdEvents(this.adSession);
        if (this.adSession != null) {
            AdSession adSession = this.adSession;
            if (adSession != null) {
                adSession.registerAdView(adView);
            }
        }
    }

    public OmidVisibilityTracker(AdSessionConfiguration config, AdSessionContext context, View adView, DefaultConstructorMarker marker) {
        this(config, context, adView);
    }

    /**
     * These static methods return the shared factory's result unchanged, including null on
     * failure.
     */
    @Nullable
    public static final OmidVisibilityTracker createHtmlDisplayTracker(@NotNull WebView webView) {
        return factory.createHtmlDisplayTracker(webView);
    }

    @Nullable
    public static final OmidVisibilityTracker createNativeDisplayTracker(@NotNull View adView, @NotNull Set<OmidVerificationResource> set) {
        return factory.createNativeDisplayTracker(adView, set);
    }

    @Nullable
    public static final OmidVisibilityTracker createNativeVideoTracker(@NotNull View videoView, @NotNull Set<OmidVerificationResource> set) {
        return factory.createNativeVideoTracker(videoView, set);
    }
}
