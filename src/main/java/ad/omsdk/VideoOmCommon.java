/*
 * Reports video ad playback to Open Measurement from native code. configure stores skip, offset,
 * position and autoplay settings, which onLoaded turns into VAST properties. createOmObjects
 * creates the session, AdEvents and MediaEvents and registers the view. Each playback hook
 * forwards to MediaEvents when it exists and reports library failures back into the session
 * through sendError. No session is created unless verificationResources holds at least one entry.
 */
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

import app.logging.HtmlLogger;

public final class VideoOmCommon extends OmCommon {
    /**
     * Settings written by configure and read by onLoaded; the defaults describe a non-skippable,
     * non-autoplay ad.
     */
    public boolean isSkippable = false;
    public boolean isAutoPlay = false;
    public float skipOffset = 0F;
    /**
     * Stays null unless configure supplies a position; onLoaded then logs no position and passes
     * null into the VAST properties.
     */
    public Position position = null;


    public VideoOmCommon(Context context) {
        super(context);
        logTag = "OMVideo_native";
    }

    @Override
    public final void createOmObjects(WebView wv) {
        HtmlLogger.debug(logTag + "  createMoatObject");

        adSession = createAdSession(wv);

        adEvents = AdEvents.createAdEvents(adSession);

        // MediaEvents is created from the same session, so the playback hooks below report to it.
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

        HtmlLogger.debug(logTag + " getAdSession");

        StringBuilder sb2 = new StringBuilder();

        LogHelper.appendAndLog(sb2, logTag, "  getVerificationScriptResource");
        AdSession retSession = null;

        try {

            HtmlLogger.debug(logTag + "  verificationScriptResources.size() : " + verificationResources.size());

            // With no verification resources the method returns null before touching the library,
            // so createOmObjects gets a null session.
            if (verificationResources.size() > 0) {

                HtmlLogger.debug(logTag + "  verificationScriptResources return true");

            } else {

                HtmlLogger.debug(logTag + "  verificationScriptResources return false");

                return retSession;

            }

        } catch (Exception ex) {
            // A failure while checking the list also ends with no session.
            if (HtmlLogger.ISLOG) ex.printStackTrace();
            return retSession;
        }

        try {

            Partner createPartner = Partner.createPartner("Cjnet", "3.0.0");

            AdSessionContext adSessionContext = null;
            AdSessionConfiguration adSessionConfiguration = null;

            // A null view leaves context and configuration null, which skips session creation
            // below.
            if (wv != null) {

                adSessionContext = AdSessionContext.createHtmlAdSessionContext(createPartner, wv, "", "");

                // Video creative with the impression counted at begin-to-render; impression and
                // media events are both owned natively, which is what lets this class send
                // MediaEvents.
                adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.VIDEO, ImpressionType.BEGIN_TO_RENDER,
                        Owner.NATIVE, Owner.NATIVE, false);

            }

            if (adSessionContext != null && adSessionConfiguration != null) {
                retSession = AdSession.createAdSession(adSessionConfiguration, adSessionContext);
            }

            HtmlLogger.debug(logTag + "  adSessionContext: " + adSessionContext);
            HtmlLogger.debug(logTag + "  adSessionConfiguration: " + adSessionConfiguration);
            HtmlLogger.debug(logTag + "  session : " + retSession);


        } catch (Exception ex) {
            // Library failures are swallowed and the still-null session is returned.
            if (HtmlLogger.ISLOG) ex.printStackTrace();
        }

        return retSession;

    }

    @Override
    public final void onFirstQuartile() {
        HtmlLogger.debug("OMVideo firstQuartile");

        if (mediaEvents != null) {

            try {

                mediaEvents.firstQuartile();

            } catch (Exception ex) {
                // Each hook reports its own library failure into the session as a generic error;
                // sendError only logs it when there is no session.
                sendError(ErrorType.GENERIC, ex.getMessage());
                if (HtmlLogger.ISLOG) ex.printStackTrace();

            }
        }
    }

    @Override
    public final void onMidpoint() {
        HtmlLogger.debug("OMVideo midpoint");

        if (mediaEvents != null) {

            try {

                mediaEvents.midpoint();

            } catch (Exception ex) {
                sendError(ErrorType.GENERIC, ex.getMessage());
                if (HtmlLogger.ISLOG) ex.printStackTrace();

            }
        }
    }

    @Override
    public final void onPause() {
        HtmlLogger.debug("OMVideo pause");

        if (mediaEvents != null) {
            try {
                // Pause and resume forward directly; no paused state is kept in this class.
                mediaEvents.pause();

            } catch (Exception ex) {
                if (HtmlLogger.ISLOG) ex.printStackTrace();

                sendError(ErrorType.GENERIC, ex.getMessage());

            }
        }

    }

    @Override
    public final void onResume() {
        HtmlLogger.debug("OMVideo resume");

        if (mediaEvents != null) {
            try {

                mediaEvents.resume();

            } catch (Exception ex) {
                if (HtmlLogger.ISLOG) ex.printStackTrace();

                sendError(ErrorType.GENERIC, ex.getMessage());

            }
        }
    }

    @Override
    public final void onSkipped() {
        HtmlLogger.debug("OMVideo skipped");

        if (mediaEvents != null) {
            try {

                mediaEvents.skipped();

            } catch (Exception ex) {
                if (HtmlLogger.ISLOG) ex.printStackTrace();

                sendError(ErrorType.GENERIC, ex.getMessage());

            }
        }
    }

    @Override
    public final void onThirdQuartile() {
        HtmlLogger.debug("OMVideo thirdQuartile");

        if (mediaEvents != null) {

            try {

                mediaEvents.thirdQuartile();

            } catch (Exception ex) {
                if (HtmlLogger.ISLOG) ex.printStackTrace();

                sendError(ErrorType.GENERIC, ex.getMessage());

            }
        }
    }

    @Override
    public final void onLoaded() {
        HtmlLogger.debug("OMVideo isSkip : " + isSkippable);
        HtmlLogger.debug("OMVideo isAutoPlay : " + isAutoPlay);

        HtmlLogger.debug("OMVideo skipOffset : " + skipOffset);

        // Position is only logged here; a null or unlisted value logs nothing.
        if (position == Position.MIDROLL) {

            HtmlLogger.debug("OMVideo position : MIDROLL");

        } else if (position == Position.POSTROLL) {

            HtmlLogger.debug("OMVideo position : POSTROLL");

        } else if (position == Position.PREROLL) {

            HtmlLogger.debug("OMVideo position : PREROLL");

        } else if (position == Position.STANDALONE) {

            HtmlLogger.debug("OMVideo position : STANDALONE");

        }

        try {
            VastProperties vp;

            // Skippable ads pass skipOffset and non-skippable ones ignore it; for example,
            // configure(true, 5F, PREROLL, false) yields skippable properties with offset 5, no
            // autoplay and preroll position.
            if (isSkippable) {
                vp = VastProperties.createVastPropertiesForSkippableMedia(skipOffset, isAutoPlay, position);

            } else {

                vp = VastProperties.createVastPropertiesForNonSkippableMedia(isAutoPlay, position);

            }

            // A null adEvents throws here and is absorbed by the catch below, so the loaded event
            // is not sent.
            adEvents.loaded(vp);

        } catch (Exception ex) {
            // Failures here are only printed, not reported through sendError.
            if (HtmlLogger.ISLOG) ex.printStackTrace();

        }


    }

    @Override
    public final void onClick() {
        HtmlLogger.debug("OMVideo click");

        if (mediaEvents != null) {
            try {

                // A click is sent as a click-type user interaction.
                mediaEvents.adUserInteraction(InteractionType.CLICK);

            } catch (Exception ex) {
                if (HtmlLogger.ISLOG) ex.printStackTrace();

                sendError(ErrorType.GENERIC, ex.getMessage());

            }
        }
    }

    @Override
    public final void onBeginVideo() {
        // Sends the completion media event.
        HtmlLogger.debug("OMVideo complete");
        if (mediaEvents != null) {
            try {

                mediaEvents.complete();

            } catch (Exception ex) {
                if (HtmlLogger.ISLOG) ex.printStackTrace();
                sendError(ErrorType.GENERIC, ex.getMessage());

            }
        }
    }

    @Override
    public final void onStart(float startVolume, float duration) {
        HtmlLogger.debug("OMVideo start");
        HtmlLogger.debug("OMVideo volume : " + startVolume);
        HtmlLogger.debug("OMVideo duration : " + duration);

        if (mediaEvents != null) {
            try {

                // a duration that is not positive (or NaN) is passed as unknown
                if (!(duration > 0.0F)) duration = -1.0F;

                // Example: a duration of 0 or NaN reaches the library as -1, while 30.5 passes
                // unchanged; the volume is passed as given.
                mediaEvents.start(duration, startVolume);

            } catch (Exception ex) {
                if (HtmlLogger.ISLOG) ex.printStackTrace();
                sendError(ErrorType.GENERIC, ex.getMessage());
            }
        }
    }

    /**
     * This method has no catch, so a library failure propagates to the caller.
     */
    public final void notifyPlayerState(PlayerState playerState) {
        HtmlLogger.debug("OMVideo playerStateChange");
        // The branches only log; the state is forwarded below whatever its value, and a null state
        // logs nothing.
        if (playerState == PlayerState.COLLAPSED) {
            HtmlLogger.debug("OMVideo PlayerState : COLLAPSED");
        } else if (playerState == PlayerState.EXPANDED) {
            HtmlLogger.debug("OMVideo PlayerState : EXPANDED");
        } else if (playerState == PlayerState.FULLSCREEN) {
            HtmlLogger.debug("OMVideo PlayerState : FULLSCREEN");
        } else if (playerState == PlayerState.MINIMIZED) {
            HtmlLogger.debug("OMVideo PlayerState : MINIMIZED");
        } else if (playerState == PlayerState.NORMAL)
            HtmlLogger.debug("OMVideo PlayerState : NORMAL");

        if (mediaEvents != null) {
            mediaEvents.playerStateChange(playerState);
        }
    }


    @Override
    public final void onImpression(PlayerState playerState) {
        HtmlLogger.debug("OMVideo impression");
        // Without AdEvents the whole impression is skipped, including the player state change.
        if (adEvents != null) {
            try {

                // The player state is sent before the impression; if that call throws, the
                // impression is not recorded and the error goes to sendError.
                notifyPlayerState(playerState);
                adEvents.impressionOccurred();

            } catch (Exception ex) {
                if (HtmlLogger.ISLOG) ex.printStackTrace();

                sendError(ErrorType.GENERIC, ex.getMessage());

            }
        }
    }

    @Override
    public final void onVolumeChange(float vol) {
        HtmlLogger.debug("OMVideo volumeChange : " + vol);

        if (mediaEvents != null) {

            try {

                // The volume goes to the library as given.
                mediaEvents.volumeChange(vol);

            } catch (Exception ex) {
                if (HtmlLogger.ISLOG) ex.printStackTrace();

                sendError(ErrorType.GENERIC, ex.getMessage());

            }
        }
    }

    @Override
    public final void configure(boolean inskip, float inoffset, Position inPos, boolean inAuto) {

        // Only stores the values; they take effect when onLoaded next builds the VAST properties,
        // so call this before onLoaded.
        isSkippable = inskip;
        skipOffset = inoffset;
        position = inPos;
        isAutoPlay = inAuto;

    }

}
