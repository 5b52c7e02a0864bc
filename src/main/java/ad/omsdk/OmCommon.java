/*
 * Shared base for Open Measurement tracking of one ad view. activate creates the message handler,
 * activates the SDK and sends an activation request whose callback posts status codes through
 * sendMessage; MessageHandler turns those codes into a session start on omListener.
 * createOmObjects then asks the subclass for an AdSession, builds AdEvents from it and registers
 * the WebView, and finishSession later ends that session. The event hooks are empty here and are
 * overridden by subclasses.
 */
package ad.omsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import com.iab.omid.library.cjnet.Omid;
import com.iab.omid.library.cjnet.adsession.AdEvents;
import com.iab.omid.library.cjnet.adsession.AdSession;
import com.iab.omid.library.cjnet.adsession.ErrorType;
import com.iab.omid.library.cjnet.adsession.media.MediaEvents;
import com.iab.omid.library.cjnet.adsession.media.PlayerState;
import com.iab.omid.library.cjnet.adsession.media.Position;

import java.util.ArrayList;

import app.logging.HtmlLogger;
import ad.mraid2.EmptyHolder;
import ad.mraid2.SessionStarter;
import app.network.HttpRequestTask;
import request.ActivationRequest;

public abstract class OmCommon {
    /**
     * Subclasses replace this in their constructors, after the base constructor has already logged
     * with the default tag.
     */
    public String logTag = "MZ_OMCommon";
    /**
     * finishSession does nothing while this is false, and clears it before finishing.
     */
    public boolean sessionActive;
    public AdEvents adEvents;


    /**
     * Replaced with a new empty list on each activate; VideoOmCommon creates no session while the
     * list is empty.
     */
    public ArrayList verificationResources;
    /**
     * Null until activate, so sendMessage drops any code posted before then.
     */
    public MessageHandler handler;
    public Context context;

    public EmptyHolder adTracker;

    /**
     * Started by MessageHandler for codes 0 and 1; if it is null then, the call throws and is
     * caught there.
     */
    public SessionStarter omListener;

    public AdSession adSession;
    public MediaEvents mediaEvents;

    public OmCommon(Context context) {
        adEvents = null;
        verificationResources = new ArrayList();
        handler = null;
        this.context = null;
        adSession = null;
        mediaEvents = null;
        HtmlLogger.debug("OMCommon init");
        this.context = context;
        sessionActive = false;
        String version = Omid.getVersion();
        // logTag still holds the base value here, because subclass constructors assign theirs only
        // after super returns.
        HtmlLogger.debug(logTag + " appVersion : " + version);
    }


    /**
     * Posts the code to the handler's looper, where MessageHandler handles it: 0 activation
     * success, 1 failure, 4 session finished or absent, 5 finish failed.
     */
    public final void sendMessage(int inCode) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = inCode;
            handler.sendMessage(msg);
        }

    }

    public void onBeginVideo() {
    }

    public void onClick() {
    }

    public void onFirstQuartile() {
    }
    /**
     * getAdSession
     */
    public abstract AdSession createAdSession(WebView webview);

    public final void activate() {
        // The no-argument Handler binds to the calling thread's looper, so activate must run on a
        // thread that has one.
        handler = new MessageHandler(this);
        HtmlLogger.debug(logTag + " request");
        String appSdkVersion = Omid.getVersion();
        HtmlLogger.debug(logTag + " Version : " + appSdkVersion);
        boolean active = Omid.isActive();
        HtmlLogger.debug(logTag + " isActive : " + active);
        verificationResources = new ArrayList();
        try {
            Omid.activate(context);

            this.requestOmsdk(context);
        } catch (IllegalArgumentException ex) {
            // An invalid argument during activation posts code 1, so the listener's session start
            // still runs, as it does for a failed request.
            sendMessage(1);
            if (HtmlLogger.ISLOG) ex.printStackTrace();

        }
    }

    public void onImpression(PlayerState playerState) {
        StringBuilder sb = new StringBuilder();
        LogHelper.appendAndLog(sb, logTag, "  impression");
        // Without AdEvents, that is before createOmObjects, the impression is only logged as
        // failed.
        if (adEvents != null) {
            try {
                adEvents.impressionOccurred();
                HtmlLogger.debug("OMimpression success");

            } catch (Exception ex) {
                if (HtmlLogger.ISLOG) ex.printStackTrace();
                HtmlLogger.debug("OMimpression fail ");
            }
        } else {
            HtmlLogger.debug("OMimpression fail ");
        }
    }

    public void onLoaded() {
        StringBuilder sb = new StringBuilder();
        LogHelper.appendAndLog(sb, logTag, "  loaded");
        if (adEvents != null) {
            try {
                HtmlLogger.debug(logTag + "  loaded");
                // Both outcomes return, so the trailing fail log runs only when adEvents is null.
                adEvents.loaded();
                HtmlLogger.debug(logTag + "  loaded success");
                return;
            } catch (Exception ex) {
                if (HtmlLogger.ISLOG) ex.printStackTrace();
                sb = new StringBuilder();
                LogHelper.appendAndLog(sb, logTag, "  loaded fail");
                return;
            }
        }
        sb = new StringBuilder();
        LogHelper.appendAndLog(sb, logTag, "  loaded fail");
    }

    public void onMidpoint() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * sessionFinish
     */
    public final void finishSession() {


        StringBuilder sb = new StringBuilder();

        LogHelper.appendAndLog(sb, logTag, "  sessionFinish");

        // Cleared before finishing, so a repeat call returns at once even if finish throws.
        if (sessionActive) {

            sessionActive = false;

            if (adSession != null) {
                try {
                    adSession.finish();
                    adSession = null;
                    this.sendMessage(4);

                    HtmlLogger.debug(logTag + "  sessionFinish success");

                } catch (Exception ex) {
                    if (HtmlLogger.ISLOG) ex.printStackTrace();
                    // On failure the session reference is kept and code 5 is posted instead of 4.
                    sendMessage(5);
                    sb = new StringBuilder();

                    LogHelper.appendAndLog(sb, logTag, "  sessionFinish fail");
                }
            } else {
                adSession = null;
                // A missing session still posts code 4, although it is logged as a failure.
                sendMessage(4);

                sb = new StringBuilder();

                LogHelper.appendAndLog(sb, logTag, "  sessionFinish fail");
            }
        }
    }

    public void onSkipped() {
    }

    public void onThirdQuartile() {
    }

    public final void registerAdView(WebView inView) {

        StringBuilder sb = new StringBuilder();

        LogHelper.appendAndLog(sb, logTag, "  registerAdView");

        // Before createOmObjects has produced a session, the view is not registered and only a
        // failure is logged.
        if (adSession != null) {
            try {
                adSession.registerAdView(inView);

                HtmlLogger.debug(logTag + "  registerAdView success");

            } catch (Exception ex) {

                if (HtmlLogger.ISLOG) ex.printStackTrace();

                sb = new StringBuilder();

                LogHelper.appendAndLog(sb, logTag, "  registerAdView fail");

            }

        } else {

            sb = new StringBuilder();

            LogHelper.appendAndLog(sb, logTag, "  registerAdView fail");

        }

    }

    public final void requestOmsdk(Context ctx) {
        HtmlLogger.debug(logTag + "  requestOMSDK");

        ActivationRequest activationRequest = new ActivationRequest(ctx, new Message());
        activationRequest.callback = new ActivationCallback(this);

        // The task's handler binds to the calling thread's looper; the callback attached above
        // turns the request's result into a sendMessage code.
        HttpRequestTask task = new HttpRequestTask(ctx, new Handler());
        task.execute(activationRequest);
    }

    /**
     * sessionError
     */
    public final void sendError(ErrorType errorType, String inMessage) {
        if (adSession != null) adSession.error(errorType, inMessage);
        HtmlLogger.debug(logTag + "  sessionError : " + inMessage);
    }

    /**
     * moatObject
     */
    public void createOmObjects(WebView wv) {
        HtmlLogger.debug(logTag + "  createMoatObject");

        // The subclass decides the session, and it may be null, for example when VideoOmCommon has
        // no verification resources.
        adSession = createAdSession(wv);

        adEvents = AdEvents.createAdEvents(adSession);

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

        // Registration runs even with a null session, in which case it only logs a failure.
        registerAdView(wv);

    }

    /**
     * No-op here; VideoOmCommon stores these as the skip, offset, position and autoplay settings
     * for its loaded event.
     */
    public void configure(boolean b, float f, Position pos, boolean c) {
    }

    public void onStart(float startVolume, float duration) {
    }

    public void onVolumeChange(float vol) {
    }
}
