/*
 * Wraps one Open Measurement ad session around a single ad view so that load, impression, error
 * and video playback events can be reported for it. The companion's factories build a session
 * context and configuration for an HTML display ad in a WebView, a native display ad or a native
 * video ad, and return null when the library rejects an argument with IllegalArgumentException.
 * The constructor creates the AdSession and its AdEvents and registers the view; video trackers
 * also get MediaEvents. The started, impressionOccurred and videoPrepared flags decide which calls
 * reach the library: startTracking must come before impression, videoPrepared or videoEvent have
 * any effect, and videoPrepared must come before videoEvent.
 */
package com.naver.gfpsdk.internal.omid;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.naver.gfpsdk.internal.GfpLogger;
import com.naver.gfpsdk.StringBuilderFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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

@Keep
public final class OmidVisibilityTracker {

    private static final String TAG = "OmidVisibilityTracker";
    /**
     * Passed for the last two string arguments of both kinds of session context.
     */
    private static final String EMPTY_STR = "";

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Set by startTracking and cleared by finishTracking; it decides whether finishTracking calls
     * finish() and whether impression, videoPrepared and videoEvent do anything.
     */
    private boolean started;

    /**
     * Blocks a second impression report for the same session until finishTracking clears it.
     */
    private boolean impressionOccurred;

    /**
     * Set only by videoPrepared while started; videoEvent logs an error and drops every event
     * while it is false.
     */
    private boolean videoPrepared;

    /**
     * Null after finishTracking, which turns startTracking into a no-op and makes most other calls
     * skip the library.
     */
    @Nullable
    private AdSession adSession;

    @Nullable
    private AdEvents adEvents;

    /**
     * Set only through initMediaEvents, which only getNativeVideoTracker calls. Whether it is
     * present also decides which form of loaded() load reports.
     */
    @Nullable
    private MediaEvents mediaEvents;

    /**
     * Holds the factory methods; the outer class's static methods forward to the single instance
     * in Companion.
     */
    @Keep
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The context is built from the partner held by OmidManager and the given WebView. The
         * configuration is HTML display with viewable impressions owned natively, no media events
         * owner, and verification scripts not isolated.
         */
        @Nullable
        public final OmidVisibilityTracker getHtmlDisplayTracker(@NotNull WebView webView) {
            Intrinsics.checkNotNullParameter(webView, "webView");
            try {
                AdSessionContext adSessionContext = AdSessionContext.createHtmlAdSessionContext(OmidManager.INSTANCE.getPartner$library_core_externalRelease(), webView,
                        EMPTY_STR, EMPTY_STR);
                // If the library returned null, this throws NullPointerException, which the catch
                // below does not handle.
                Intrinsics.checkNotNullExpressionValue(adSessionContext, "AdSessionContext.createH\u2026nceData\n                )");

                AdSessionConfiguration adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.HTML_DISPLAY, ImpressionType.VIEWABLE,
                        Owner.NATIVE, Owner.NONE, false);

                Intrinsics.checkNotNullExpressionValue(adSessionConfiguration, "AdSessionConfiguration\n \u2026lse\n                    )");

                GfpLogger.Companion.d(TAG, "[OMID] getHtmlDisplayTracker");

                return new OmidVisibilityTracker(adSessionConfiguration, adSessionContext, webView, null);

            } catch (IllegalArgumentException e) {
                GfpLogger.Companion.e(TAG, StringBuilderFactory.create("[OMID] Fail to create HtmlDisplayTracker - ").append(e.getMessage()).toString());
                return null;
            }
        }

        /**
         * Unlike the HTML tracker, the native context also takes the measurement JavaScript from
         * OmidManager and the verification resources built from omidVendors. The creative type is
         * native display and there is no media events owner.
         */
        @Nullable
        public final OmidVisibilityTracker getNativeDisplayTracker(@NotNull View adView, @NotNull Set<OmidVendor> omidVendors) {
            Intrinsics.checkNotNullParameter(adView, "adView");
            Intrinsics.checkNotNullParameter(omidVendors, "omidVendors");
            try {
                OmidManager omidManager = OmidManager.INSTANCE;
                AdSessionContext adSessionContext = AdSessionContext.createNativeAdSessionContext(omidManager.getPartner$library_core_externalRelease(),
                        omidManager.getOmidJavaScriptString$library_core_externalRelease(), getVerificationScriptResources$library_core_externalRelease(omidVendors),
                        EMPTY_STR, EMPTY_STR
                );
                Intrinsics.checkNotNullExpressionValue(adSessionContext, "AdSessionContext\n       \u2026STR\n                    )");


                AdSessionConfiguration adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.NATIVE_DISPLAY, ImpressionType.VIEWABLE,
                        Owner.NATIVE, Owner.NONE, false);

                Intrinsics.checkNotNullExpressionValue(adSessionConfiguration, "AdSessionConfiguration\n \u2026lse\n                    )");

                GfpLogger.Companion.d(TAG, "[OMID] createNativeDisplayTracker");

                return new OmidVisibilityTracker(adSessionConfiguration, adSessionContext, adView, null);
            } catch (IllegalArgumentException e) {
                GfpLogger.Companion.e(TAG, StringBuilderFactory.create("[OMID] Fail to create NativeDisplayTracker - ").append(e.getMessage()).toString());
                return null;
            }
        }

        /**
         * Same native context as the display tracker, but the creative type is video and media
         * events are owned natively, so the tracker also needs MediaEvents.
         */
        @Nullable
        public final OmidVisibilityTracker getNativeVideoTracker(@NotNull View videoView, @NotNull Set<OmidVendor> omidVendors) {
            Intrinsics.checkNotNullParameter(videoView, "videoView");
            Intrinsics.checkNotNullParameter(omidVendors, "omidVendors");
            try {
                OmidManager omidManager = OmidManager.INSTANCE;
                AdSessionContext adSessionContext = AdSessionContext.createNativeAdSessionContext(omidManager.getPartner$library_core_externalRelease(),
                        omidManager.getOmidJavaScriptString$library_core_externalRelease(), getVerificationScriptResources$library_core_externalRelease(omidVendors),
                        EMPTY_STR, EMPTY_STR
                );
                Intrinsics.checkNotNullExpressionValue(adSessionContext, "AdSessionContext\n       \u2026STR\n                    )");

                AdSessionConfiguration adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.VIDEO, ImpressionType.VIEWABLE,
                        Owner.NATIVE, Owner.NATIVE, false);
                Intrinsics.checkNotNullExpressionValue(adSessionConfiguration, "AdSessionConfiguration\n \u2026lse\n                    )");

                OmidVisibilityTracker omidVisibilityTracker = new OmidVisibilityTracker(adSessionConfiguration, adSessionContext, videoView, null);
                // MediaEvents are created from the new session before the tracker is returned, so
                // they already exist when the caller first runs startTracking.
                omidVisibilityTracker.initMediaEvents$library_core_externalRelease();

                GfpLogger.Companion.d(TAG, "[OMID] createNativeVideoTracker");

                return omidVisibilityTracker;
            } catch (IllegalArgumentException e) {
                GfpLogger.Companion.e(TAG, StringBuilderFactory.create("[OMID] Fail to create NativeVideoTracker - ").append(e.getMessage()).toString());
                return null;
            }
        }

        /**
         * Builds one verification resource per vendor. A vendor whose key or parameters are empty
         * gets a resource made from its script URL alone; otherwise the key, URL and parameters
         * are all passed. Any exception for one vendor is logged and that vendor is skipped, so
         * the other vendors are still returned. An empty set gives an empty list, never null.
         */
        @NotNull
        public final List<VerificationScriptResource> getVerificationScriptResources$library_core_externalRelease(@NotNull Set<OmidVendor> omidVendors) {
            Intrinsics.checkNotNullParameter(omidVendors, "omidVendors");
            List<VerificationScriptResource> verificationScriptResources = new ArrayList<>();

            for (OmidVendor omidVendor : omidVendors) {
                VerificationScriptResource verificationScriptResource = null;
                try {
                    // For example, a vendor with a key but empty verification parameters takes the
                    // first branch, and its key is not used.
                    if (omidVendor.getVendorKey$library_core_externalRelease().length() == 0 ||
                            omidVendor.getVerificationParameters$library_core_externalRelease().length() == 0) {
                        verificationScriptResource = VerificationScriptResource.createVerificationScriptResourceWithoutParameters(
                                omidVendor.getJavaScriptResourceUrl$library_core_externalRelease());
                    } else {
                        verificationScriptResource = VerificationScriptResource.createVerificationScriptResourceWithParameters(
                                omidVendor.getVendorKey$library_core_externalRelease(),
                                omidVendor.getJavaScriptResourceUrl$library_core_externalRelease(),
                                omidVendor.getVerificationParameters$library_core_externalRelease());
                    }
                } catch (Exception e) {
                    GfpLogger.Companion.e(TAG, e.getMessage());
                }
                // The resource is still null only when creating it threw, so failed vendors add
                // nothing.
                if (verificationScriptResource != null) {
                    verificationScriptResources.add(verificationScriptResource);
                }
            }

            return verificationScriptResources;
        }

    }

    /**
     * AdEvents are created from the new session before the view is registered. Exceptions from
     * these library calls reach the factory methods, which catch only IllegalArgumentException.
     */
    private OmidVisibilityTracker(AdSessionConfiguration adSessionConfiguration, AdSessionContext adSessionContext, View mainAdView) {
        adSession = AdSession.createAdSession(adSessionConfiguration, adSessionContext);
        adEvents = AdEvents.createAdEvents(adSession);
        AdSession adSession = this.adSession;
        if (adSession != null) {
            adSession.registerAdView(mainAdView);
        }
    }

    /**
     * Delegates to the private constructor; the marker argument is ignored, and the factories pass
     * null.
     */
    public /* synthetic */ OmidVisibilityTracker(AdSessionConfiguration adSessionConfiguration, AdSessionContext adSessionContext, View mainAdView,
                                                DefaultConstructorMarker defaultConstructorMarker) {
        this(adSessionConfiguration, adSessionContext, mainAdView);
    }

    /**
     * Static forwarders so Java callers can reach the companion's factories directly on the class.
     */
    @Nullable
    public static final OmidVisibilityTracker getHtmlDisplayTracker(@NotNull WebView webView) {
        return Companion.getHtmlDisplayTracker(webView);
    }

    @Nullable
    public static final OmidVisibilityTracker getNativeDisplayTracker(@NotNull View adView, @NotNull Set<OmidVendor> omidVendors) {
        return Companion.getNativeDisplayTracker(adView, omidVendors);
    }

    @Nullable
    public static final OmidVisibilityTracker getNativeVideoTracker(@NotNull View videoView, @NotNull Set<OmidVendor> omidVendors) {
        return Companion.getNativeVideoTracker(videoView, omidVendors);
    }


    /**
     * finish() is sent only to a session that was started. The session and AdEvents references are
     * then dropped and all three flags cleared, so from this point startTracking does nothing and
     * the tracker cannot be restarted.
     */
    public final void finishTracking() {
        if (started) {
            AdSession adSession = this.adSession;
            if (adSession != null) {
                adSession.finish();
            }
        }
        adSession = null;
        adEvents = null;
        started = false;
        impressionOccurred = false;
        videoPrepared = false;

        GfpLogger.Companion.d(TAG, "[OMID] Finish tracking");
    }

    /**
     * Does nothing once the session is gone. started is set only after start() returns, so if
     * start() throws, the flag stays false.
     */
    public final void startTracking() {
        AdSession adSession = this.adSession;
        if (adSession != null) {
            adSession.start();
            started = true;
            GfpLogger.Companion.d(TAG, StringBuilderFactory.create("[OMID] Start to track - id: ").append(adSession != null ? adSession.getAdSessionId() : null)
                    .toString());
        }
    }

    /**
     * Events are dropped silently before startTracking, and dropped with an error log until
     * videoPrepared has run. Each remaining type maps to one MediaEvents or session call, each
     * guarded by its own null check.
     */
    public final void videoEvent(@NotNull OmidVideoEventType eventType) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        if (!started) {
            return;
        }
        if (!videoPrepared) {
            GfpLogger.Companion logger = GfpLogger.Companion;
            StringBuilder message = StringBuilderFactory.create("[OMID] Video session is not prepared id: ");
            AdSession adSession = this.adSession;
            logger.e(TAG, message.append(adSession != null ? adSession.getAdSessionId() : null).toString());
            return;
        }

        GfpLogger.Companion logger = GfpLogger.Companion;
        StringBuilder message = StringBuilderFactory.create("[OMID] Video Event - type: ").append(eventType.name()).append(" | id: ");
        AdSession adSession = this.adSession;
        logger.d(TAG, message.append(adSession != null ? adSession.getAdSessionId() : null).toString());

        // IMPRESSION goes through impression(), so its duplicate and not-started checks still
        // apply; every other mapped type talks to the library directly.
        switch (eventType) {
            case IMPRESSION:
                impression();
                break;
            case VD_1Q: {
                MediaEvents mediaEvents = this.mediaEvents;
                if (mediaEvents != null) {
                    mediaEvents.firstQuartile();
                }
                break;
            }
            case VD_BUFFER_START: {
                MediaEvents mediaEvents = this.mediaEvents;
                if (mediaEvents != null) {
                    mediaEvents.bufferStart();
                }
                break;
            }
            case VD_BUFFER_END: {
                MediaEvents mediaEvents = this.mediaEvents;
                if (mediaEvents != null) {
                    mediaEvents.bufferFinish();
                }
                break;
            }
            case VD_MID: {
                MediaEvents mediaEvents = this.mediaEvents;
                if (mediaEvents != null) {
                    mediaEvents.midpoint();
                }
                break;
            }
            case VD_3Q: {
                MediaEvents mediaEvents = this.mediaEvents;
                if (mediaEvents != null) {
                    mediaEvents.thirdQuartile();
                }
                break;
            }
            case VD_COMPLETE: {
                MediaEvents mediaEvents = this.mediaEvents;
                if (mediaEvents != null) {
                    mediaEvents.complete();
                }
                break;
            }
            case CLICK: {
                MediaEvents mediaEvents = this.mediaEvents;
                if (mediaEvents != null) {
                    mediaEvents.adUserInteraction(InteractionType.CLICK);
                }
                break;
            }
            case VD_VOLUME_CHANGE: {
                MediaEvents mediaEvents = this.mediaEvents;
                if (mediaEvents != null) {
                    // Always reports full volume, whatever the player's actual level.
                    mediaEvents.volumeChange(1.0f);
                }
                break;
            }
            case VD_PAUSE: {
                MediaEvents mediaEvents = this.mediaEvents;
                if (mediaEvents != null) {
                    mediaEvents.pause();
                }
                break;
            }
            case VD_RESUME: {
                MediaEvents mediaEvents = this.mediaEvents;
                if (mediaEvents != null) {
                    mediaEvents.resume();
                }
                break;
            }
            case VD_SKIP: {
                MediaEvents mediaEvents = this.mediaEvents;
                if (mediaEvents != null) {
                    mediaEvents.skipped();
                }
                break;
            }
            case VD_FULLSCREEN: {
                MediaEvents mediaEvents = this.mediaEvents;
                if (mediaEvents != null) {
                    mediaEvents.playerStateChange(PlayerState.FULLSCREEN);
                }
                break;
            }
            case VD_NORMAL: {
                MediaEvents mediaEvents = this.mediaEvents;
                if (mediaEvents != null) {
                    mediaEvents.playerStateChange(PlayerState.NORMAL);
                }
                break;
            }
            // Reports the error on the session itself, so this case does not depend on
            // MediaEvents.
            case ERROR: {
                if (adSession != null) {
                    adSession.error(ErrorType.VIDEO, "Video error");
                }
                break;
            }
            default:
                // Reached by any event type without a mapping above; it is only logged as a
                // warning.
                logger.w(TAG, StringBuilderFactory.create("Empty VideoEvent - ").append(eventType.name()).toString());
        }
    }

    /**
     * Ignored before startTracking. The flag is set even when mediaEvents is null, for example on
     * a display tracker; videoEvent then passes its checks, but each media call is skipped by its
     * null check. The duration is passed on unchanged, with volume fixed at 1.0.
     */
    public final void videoPrepared(float duration) {
        if (started) {
            videoPrepared = true;
            MediaEvents mediaEvents = this.mediaEvents;
            if (mediaEvents != null) {
                mediaEvents.start(duration, 1.0f);
            }
        }
    }

    /**
     * Not gated by started. A video tracker reports loaded() with VAST properties for
     * non-skippable, autoplaying, standalone media; a display tracker reports loaded() with no
     * properties.
     */
    public final void load() {
        MediaEvents mediaEvents = this.mediaEvents;
        if (mediaEvents != null) {
            VastProperties vastProperties = VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE);
            Intrinsics.checkNotNullExpressionValue(vastProperties, "VastProperties.createVas\u2026rue, Position.STANDALONE)");
            AdEvents adEvents = this.adEvents;
            if (adEvents != null) {
                adEvents.loaded(vastProperties);
            }
        } else {
            AdEvents adEvents = this.adEvents;
            if (adEvents != null) {
                adEvents.loaded();
            }
        }
        GfpLogger.Companion logger = GfpLogger.Companion;
        StringBuilder message = StringBuilderFactory.create("[OMID] Load - id: ");
        AdSession adSession = this.adSession;
        logger.d(TAG, message.append(adSession != null ? adSession.getAdSessionId() : null).toString());
    }

    public final void impression() {
        // The duplicate check comes first, so a second call logs a duplicate impression even if
        // the session has stopped since then.
        if (impressionOccurred) {
            GfpLogger.Companion.e(TAG, "[OMID] Duplication Impression");
        } else if (!started) {
            GfpLogger.Companion.e(TAG, "[OMID] Not Started, But Impression Occurred");
        } else {
            AdEvents adEvents = this.adEvents;
            if (adEvents != null) {
                adEvents.impressionOccurred();
            }
            // Set even when adEvents is null, so later calls count as duplicates.
            impressionOccurred = true;
            GfpLogger.Companion logger = GfpLogger.Companion;
            StringBuilder message = StringBuilderFactory.create("[OMID] Impression - id: ");
            AdSession adSession = this.adSession;
            logger.d(TAG, message.append(adSession != null ? adSession.getAdSessionId() : null).toString());
        }
    }

    /**
     * Reads the current session, so it must run before finishTracking clears it.
     */
    public final void initMediaEvents$library_core_externalRelease() {
        this.mediaEvents = MediaEvents.createMediaEvents(this.adSession);
    }

    /**
     * The accessors below read and write the state directly and skip every check in the public
     * methods; for example, setting started to true without startTracking lets impression reach
     * AdEvents on a session that never started.
     */
    public final boolean getStarted$library_core_externalRelease() {
        return this.started;
    }

    public final void setStarted$library_core_externalRelease(boolean started) {
        this.started = started;
    }

    public final boolean getImpressionOccurred$library_core_externalRelease() {
        return this.impressionOccurred;
    }

    public final void setImpressionOccurred$library_core_externalRelease(boolean impressionOccurred) {
        this.impressionOccurred = impressionOccurred;
    }

    public final boolean getVideoPrepared$library_core_externalRelease() {
        return this.videoPrepared;
    }

    public final void setVideoPrepared$library_core_externalRelease(boolean videoPrepared) {
        this.videoPrepared = videoPrepared;
    }

    @Nullable
    public final AdSession getAdSession$library_core_externalRelease() {
        return this.adSession;
    }

    public final void setAdSession$library_core_externalRelease(@Nullable AdSession adSession) {
        this.adSession = adSession;
    }

    @Nullable
    public final AdEvents getAdEvents$library_core_externalRelease() {
        return this.adEvents;
    }

    public final void setAdEvents$library_core_externalRelease(@Nullable AdEvents adEvents) {
        this.adEvents = adEvents;
    }

    @Nullable
    public final MediaEvents getMediaEvents$library_core_externalRelease() {
        return this.mediaEvents;
    }

    public final void setMediaEvents$library_core_externalRelease(@Nullable MediaEvents mediaEvents) {
        this.mediaEvents = mediaEvents;
    }
}
