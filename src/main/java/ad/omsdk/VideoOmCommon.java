package ad.omsdk;

import android.content.Context;
import android.webkit.WebView;

import com.iab.omid.library.cjnet.adsession.AdEvents;
import com.iab.omid.library.cjnet.adsession.AdSession;
import com.iab.omid.library.cjnet.adsession.AdSessionConfiguration;
import com.iab.omid.library.cjnet.adsession.AdSessionContext;
import com.iab.omid.library.cjnet.adsession.CreativeType;
import com.iab.omid.library.cjnet.adsession.ErrorType;
import com.iab.omid.library.cjnet.adsession.ImpressionType;
import com.iab.omid.library.cjnet.adsession.Owner;
import com.iab.omid.library.cjnet.adsession.Partner;
import com.iab.omid.library.cjnet.adsession.media.InteractionType;
import com.iab.omid.library.cjnet.adsession.media.MediaEvents;
import com.iab.omid.library.cjnet.adsession.media.PlayerState;
import com.iab.omid.library.cjnet.adsession.media.Position;
import com.iab.omid.library.cjnet.adsession.media.VastProperties;

import app.logging.Logger2;

/**
 * Video OMID wrapper. The session also gets MediaEvents and needs at least one verification
 * resource. Playback callbacks do nothing without MediaEvents, and any exception they raise is
 * reported through sendError as GENERIC.
 */
public final class VideoOmCommon extends OmCommon {
    /**
     * Set by configure() and read by onLoaded() to build VastProperties, so configure() must run
     * first.
     */
    public boolean isSkippable = false;
    public boolean isAutoPlay = false;
    public float skipOffset = 0F;
    public Position position = null;


    public VideoOmCommon(Context context) {
        super(context);
        logTag = "OMVideo_native";
    }

    @Override
    public final void createOmObjects(WebView wv) {
        Logger2.debug(logTag + "  createMoatObject");

        adSession = createAdSession(wv);

        adEvents = AdEvents.createAdEvents(adSession);

        // Also built from a possibly null session, after AdEvents and before view registration. An
        // exception from either factory reaches the caller.
        mediaEvents = MediaEvents.createMediaEvents(adSession);

        if (adEvents == null) {
            StringBuilder sb = new StringBuilder();
            LogHelper.appendAndLog(sb, logTag, "  createOmObject adEvents fail");

        } else {
            StringBuilder sb = new StringBuilder();
            LogHelper.appendAndLog(sb, logTag, "  createOmObject adEvents success");

        }

        if (adSession == null) {
            StringBuilder sb = new StringBuilder();
            LogHelper.appendAndLog(sb, logTag, "  createOmObject adSession fail");

        } else {
            StringBuilder sb = new StringBuilder();
            LogHelper.appendAndLog(sb, logTag, "  createOmObject adSession success");

        }

        registerAdView(wv);

    }

    @Override
    public final AdSession createAdSession(WebView wv) {

        Logger2.debug(logTag + " getAdSession");

        StringBuilder sb2 = new StringBuilder();

        LogHelper.appendAndLog(sb2, logTag, "  getVerificationScriptResource");
        AdSession retSession = null;

        try {

            Logger2.debug(logTag + "  verificationScriptResources.size() : " + verificationResources.size());

            // An empty list returns null before any OMID object is built. A null list throws here
            // and also yields null.
            if (verificationResources.size() > 0) {

                Logger2.debug(logTag + "  verificationScriptResources return true");

            } else {

                Logger2.debug(logTag + "  verificationScriptResources return false");

                return retSession;

            }

        } catch (Exception ex) {
            if (Logger2.ISLOG) ex.printStackTrace();
            return retSession;
        }

        try {

            Partner createPartner = Partner.createPartner("Cjnet", "3.0.0");

            AdSessionContext adSessionContext = null;
            AdSessionConfiguration adSessionConfiguration = null;

            if (wv != null) {

                adSessionContext = AdSessionContext.createHtmlAdSessionContext(createPartner, wv, "", "");

                // Both impressions and media events are owned natively, unlike the banner, which
                // has no media events owner.
                adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.VIDEO, ImpressionType.BEGIN_TO_RENDER,
                        Owner.NATIVE, Owner.NATIVE, false);

            }

            if (adSessionContext != null && adSessionConfiguration != null) {
                retSession = AdSession.createAdSession(adSessionConfiguration, adSessionContext);
            }

            Logger2.debug(logTag + "  adSessionContext: " + adSessionContext);
            Logger2.debug(logTag + "  adSessionConfiguration: " + adSessionConfiguration);
            Logger2.debug(logTag + "  session : " + retSession);


        } catch (Exception ex) {
            if (Logger2.ISLOG) ex.printStackTrace();
        }

        return retSession;

    }

    @Override
    public final void onFirstQuartile() {
        Logger2.debug("OMVideo firstQuartile");

        if (mediaEvents != null) {

            try {

                mediaEvents.firstQuartile();

            } catch (Exception ex) {
                sendError(ErrorType.GENERIC, ex.getMessage());
                if (Logger2.ISLOG) ex.printStackTrace();

            }
        }
    }

    @Override
    public final void onMidpoint() {
        Logger2.debug("OMVideo midpoint");

        if (mediaEvents != null) {

            try {

                mediaEvents.midpoint();

            } catch (Exception ex) {
                sendError(ErrorType.GENERIC, ex.getMessage());
                if (Logger2.ISLOG) ex.printStackTrace();

            }
        }
    }

    @Override
    public final void onPause() {
        Logger2.debug("OMVideo pause");

        if (mediaEvents != null) {
            try {
                mediaEvents.pause();

            } catch (Exception ex) {
                if (Logger2.ISLOG) ex.printStackTrace();

                sendError(ErrorType.GENERIC, ex.getMessage());

            }
        }

    }

    @Override
    public final void onResume() {
        Logger2.debug("OMVideo resume");

        if (mediaEvents != null) {
            try {

                mediaEvents.resume();

            } catch (Exception ex) {
                if (Logger2.ISLOG) ex.printStackTrace();

                sendError(ErrorType.GENERIC, ex.getMessage());

            }
        }
    }

    @Override
    public final void onSkipped() {
        Logger2.debug("OMVideo skipped");

        if (mediaEvents != null) {
            try {

                mediaEvents.skipped();

            } catch (Exception ex) {
                if (Logger2.ISLOG) ex.printStackTrace();

                sendError(ErrorType.GENERIC, ex.getMessage());

            }
        }
    }

    @Override
    public final void onThirdQuartile() {
        Logger2.debug("OMVideo thirdQuartile");

        if (mediaEvents != null) {

            try {

                mediaEvents.thirdQuartile();

            } catch (Exception ex) {
                if (Logger2.ISLOG) ex.printStackTrace();

                sendError(ErrorType.GENERIC, ex.getMessage());

            }
        }
    }

    /**
     * Logs the configured values, then reports loaded with VAST properties. skipOffset is used
     * only for skippable media. If adEvents is null, the NullPointerException is caught and
     * printed, and sendError is not called.
     */
    @Override
    public final void onLoaded() {
        Logger2.debug("OMVideo isSkip : " + isSkippable);
        Logger2.debug("OMVideo isAutoPlay : " + isAutoPlay);

        Logger2.debug("OMVideo skipOffset : " + skipOffset);

        // A null position matches no branch and logs nothing.
        if (position == Position.MIDROLL) {

            Logger2.debug("OMVideo position : MIDROLL");

        } else if (position == Position.POSTROLL) {

            Logger2.debug("OMVideo position : POSTROLL");

        } else if (position == Position.PREROLL) {

            Logger2.debug("OMVideo position : PREROLL");

        } else if (position == Position.STANDALONE) {

            Logger2.debug("OMVideo position : STANDALONE");

        }

        try {
            VastProperties vp;

            if (isSkippable) {
                vp = VastProperties.createVastPropertiesForSkippableMedia(skipOffset, isAutoPlay, position);

            } else {

                vp = VastProperties.createVastPropertiesForNonSkippableMedia(isAutoPlay, position);

            }

            adEvents.loaded(vp);

        } catch (Exception ex) {
            if (Logger2.ISLOG) ex.printStackTrace();

        }


    }

    @Override
    public final void onClick() {
        Logger2.debug("OMVideo click");

        if (mediaEvents != null) {
            try {

                mediaEvents.adUserInteraction(InteractionType.CLICK);

            } catch (Exception ex) {
                if (Logger2.ISLOG) ex.printStackTrace();

                sendError(ErrorType.GENERIC, ex.getMessage());

            }
        }
    }

    /**
     * Sends the completion event; this method sends no start event.
     */
    @Override
    public final void onBeginVideo() {
        Logger2.debug("OMVideo complete");
        if (mediaEvents != null) {
            try {

                mediaEvents.complete();

            } catch (Exception ex) {
                if (Logger2.ISLOG) ex.printStackTrace();
                sendError(ErrorType.GENERIC, ex.getMessage());

            }
        }
    }

    /**
     * Duration example: 0 or -3.5 become -1, while 15.0 passes unchanged. Volume is passed as
     * given.
     */
    @Override
    public final void onStart(float startVolume, float duration) {
        Logger2.debug("OMVideo start");
        Logger2.debug("OMVideo volume : " + startVolume);
        Logger2.debug("OMVideo duration : " + duration);

        if (mediaEvents != null) {
            try {

                // a duration that is not positive (or NaN) is passed as unknown
                if (!(duration > 0.0F)) duration = -1.0F;

                mediaEvents.start(duration, startVolume);

            } catch (Exception ex) {
                if (Logger2.ISLOG) ex.printStackTrace();
                sendError(ErrorType.GENERIC, ex.getMessage());
            }
        }
    }

    /**
     * Logs the state name, then forwards it. Exceptions from playerStateChange are not caught
     * here. A null state logs nothing but is still forwarded.
     */
    public final void notifyPlayerState(PlayerState playerState) {
        Logger2.debug("OMVideo playerStateChange");
        if (playerState == PlayerState.COLLAPSED) {
            Logger2.debug("OMVideo PlayerState : COLLAPSED");
        } else if (playerState == PlayerState.EXPANDED) {
            Logger2.debug("OMVideo PlayerState : EXPANDED");
        } else if (playerState == PlayerState.FULLSCREEN) {
            Logger2.debug("OMVideo PlayerState : FULLSCREEN");
        } else if (playerState == PlayerState.MINIMIZED) {
            Logger2.debug("OMVideo PlayerState : MINIMIZED");
        } else if (playerState == PlayerState.NORMAL)
            Logger2.debug("OMVideo PlayerState : NORMAL");

        if (mediaEvents != null) {
            mediaEvents.playerStateChange(playerState);
        }
    }


    /**
     * The player state is sent before impressionOccurred. An exception in either skips the rest
     * and goes to sendError. Without adEvents, neither is sent.
     */
    @Override
    public final void onImpression(PlayerState playerState) {
        Logger2.debug("OMVideo impression");
        if (adEvents != null) {
            try {

                notifyPlayerState(playerState);
                adEvents.impressionOccurred();

            } catch (Exception ex) {
                if (Logger2.ISLOG) ex.printStackTrace();

                sendError(ErrorType.GENERIC, ex.getMessage());

            }
        }
    }

    @Override
    public final void onVolumeChange(float vol) {
        Logger2.debug("OMVideo volumeChange : " + vol);

        if (mediaEvents != null) {

            try {

                mediaEvents.volumeChange(vol);

            } catch (Exception ex) {
                if (Logger2.ISLOG) ex.printStackTrace();

                sendError(ErrorType.GENERIC, ex.getMessage());

            }
        }
    }

    /**
     * Only stores the values; they take effect at the next onLoaded().
     */
    @Override
    public final void configure(boolean inskip, float inoffset, Position inPos, boolean inAuto) {

        isSkippable = inskip;
        skipOffset = inoffset;
        position = inPos;
        isAutoPlay = inAuto;

    }

}
