/*
 * Runs a video ad schedule against a host video player. load() tears down any earlier session,
 * checks that there is an ad schedule id and has a ScheduleProcessor request the schedule.
 * adScheduleLoaded then builds an AdBreakManager over the player and container, copies in the
 * options, listeners and remind-text settings kept here, starts its progress ticker and, when no
 * pre-roll break exists, requests that content resume. Control calls (pause, resume, skip, click,
 * overlay and nonlinear visibility) forward to the manager or its current AdBreakPlayer, and
 * setters push their value into a live manager and mark its UI as not up to date. destroy() resets
 * and releases that manager; it runs at the start of each load and before the schedule-completed
 * callback.
 */
package com.naver.gfpsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import com.naver.gfpsdk.internal.GfpLogger;
import com.naver.gfpsdk.internal.services.videoschedule.VideoScheduleResponse;
import app.common.util.CollectionUtils;
import com.naver.gfpsdk.internal.util.GfpCollection;
import com.naver.gfpsdk.internal.util.StringUtils;
import com.naver.gfpsdk.provider.AdVideoPlayer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import adbreak.AdBreakFilters;
import eventlog.EventUrlLogListener;
import ticker.ProgressTicker;

@Keep
public class GfpVideoAdScheduleManager {

    private static final String LOG_TAG = GfpVideoAdScheduleManager.class.getSimpleName();

    private final Context context;
    /**
     * Read by load() for the schedule id and by jsonToVideoAdScheduleParam for the current
     * policies; setAdvertiseParams replaces it.
     */
    public VideoAdScheduleParam adScheduleParam;
    public AdParam adParam;
    private final AdVideoPlayer adVideoPlayer;
    public GfpVideoAdOptions videoAdOptions;
    public EventUrlLogListener eventUrlLogListener;
    public GfpVideoAdQoeListener qoeListener;

    public VideoAdScheduleListener adScheduleListener;
    public VideoAdListener adListener;

    /**
     * Created in load() and set back to null by destroy().
     */
    public ScheduleProcessor scheduleProcessor;
    /**
     * Non-null only from adScheduleLoaded until destroy(); while it is null, the control methods
     * that need it do nothing.
     */
    public AdBreakManager adBreakManager;
    /**
     * destroy() does not reset this flag, so a pause requested before the schedule arrives is
     * applied to the manager that adScheduleLoaded creates.
     */
    public boolean isSchedulePaused;

    /**
     * These views and attributes are kept here so they can be handed to a manager that is created
     * later in adScheduleLoaded.
     */
    public FrameLayout adContainer;
    public FrameLayout outerRemindTextAdViewContainer;
    public RemindTextAdViewAttributes remindTextAdViewAttributes;
    public GfpVideoProperties gfpVideoProperties;


    /**
     * Stores its inputs only; nothing is requested until load() is called.
     */
    public GfpVideoAdScheduleManager(Context context, VideoAdScheduleParam adScheduleParam,
                                     AdParam adParam, AdVideoPlayer adVideoPlayer, FrameLayout adContainer) {
        this.context = context;
        this.adScheduleParam = adScheduleParam;
        this.adParam = adParam;
        this.adVideoPlayer = adVideoPlayer;
        this.adContainer = adContainer;
        this.isSchedulePaused = false;
    }

    /**
     * Needs adScheduleId, contentsDuration and adSchedulePolicy with boolean pre, mid and post.
     * Any missing or mistyped key logs the error and returns the current adScheduleParam unchanged.
     * this.adScheduleParam must be set, since its current policies are read.
     */
    public VideoAdScheduleParam jsonToVideoAdScheduleParam(JSONObject jsonObject) {
        try {
            String adScheduleId = jsonObject.getString("adScheduleId");
            long contentsDuration = jsonObject.getLong("contentsDuration");
            JSONObject adSchedulePolicy = jsonObject.getJSONObject("adSchedulePolicy");
            // Each of the pre, mid and post flags passes through getPolicy. For example, if the
            // current pre policy is not mutable, it is kept even when the JSON says "pre": false.
            return new VideoAdScheduleParam.Builder(adScheduleId)
                                           .setDuration(contentsDuration)
                                           .setAdSchedulePolicy(
                                                   getPolicy(this.adScheduleParam.getParam().getPre(), adSchedulePolicy.getBoolean("pre")),
                                                   getPolicy(this.adScheduleParam.getParam().getMid(), adSchedulePolicy.getBoolean("mid")),
                                                   getPolicy(this.adScheduleParam.getParam().getPost(), adSchedulePolicy.getBoolean("post")))
                                           .build();
        } catch (JSONException jsonException) {
            GfpLogger.e(LOG_TAG, jsonException.getMessage());
        }
        return this.adScheduleParam;
    }

    /**
     * Returns currentPolicy when it exists and is not mutable. A null or mutable current policy is
     * replaced by valueOf(flag, true), so a mutable mid policy with "mid": true in the JSON
     * becomes valueOf(true, true).
     */
    private VideoAdScheduleParam.SchedulePolicy getPolicy(VideoAdScheduleParam.SchedulePolicy currentPolicy, boolean policy) {
        if (currentPolicy != null && !currentPolicy.isMutable()) {
            return currentPolicy;
        } else {
            return VideoAdScheduleParam.SchedulePolicy.valueOf(policy, true);
        }
    }

    /**
     * Replaces any current session with one built from an already fetched response, without making
     * a new request.
     */
    private void loadWithSchedule(VideoScheduleResponse videoScheduleResponse) {
        destroy();
        adScheduleLoaded(videoScheduleResponse);
    }

    /**
     * Reads every key's value as a string before touching currentAdParam, so a JSONException part
     * way through leaves it unchanged. With no current param, a new AdParam is built; otherwise
     * the values are merged into its custom param map in place, where duplicate keys overwrite the
     * old values, and the same object is returned.
     */
    public AdParam jsonToAdParam(JSONObject jsonObject, AdParam currentAdParam) {
        try {
            HashMap<String, String> params = new HashMap<>();
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, jsonObject.getString(key));
            }
            if (currentAdParam == null) {
                return new AdParam.Builder().setCustomParam(params).build();
            } else {
                currentAdParam.getCustomParam().putAll(params);
                return currentAdParam;
            }
        } catch (JSONException jsonException) {
            GfpLogger.e(LOG_TAG, jsonException.getMessage());
        }
        return currentAdParam;
    }

    public void setAdScheduleListener(VideoAdScheduleListener adScheduleListener) {
        this.adScheduleListener = adScheduleListener;
    }

    public void setAdListener(VideoAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * A live manager gets the new options at once and is marked as needing a UI update; without
     * one, adScheduleLoaded applies them later.
     */
    public void setVideoAdOptions(GfpVideoAdOptions videoAdOptions) {
        this.videoAdOptions = videoAdOptions;
        if (adBreakManager != null) {
            adBreakManager.videoAdOptions = videoAdOptions;
            adBreakManager.uiUpToDate = false;
        }
    }

    public void setEventUrlLogListener(EventUrlLogListener eventUrlLogListener) {
        this.eventUrlLogListener = eventUrlLogListener;
    }

    public void setQoeListener(GfpVideoAdQoeListener qoeListener) {
        this.qoeListener = qoeListener;
    }

    /**
     * Requests and loads md schedule
     * AdError will be provided by VideoScheduleListener#onError
     */
    public void load() {
        GfpLogger.d(LOG_TAG, "load()");
        // Tearing down first means a second load never leaves the earlier processor or ad break
        // manager running.
        destroy();
        if (StringUtils.isBlank(adScheduleParam.getAdScheduleId())) {
            // A blank id is reported through adScheduleError, and the method returns before any
            // request is made.
            adScheduleError(GfpError.invoke(GfpErrorType.VIDEO_SCHEDULE_MISSING_AD_SCHEDULE_ID_ERROR, "GFP_MISSING_PARAM", "adScheduleId param is null."));
            return;
        }
        // destroy() has just cleared the processor, so each load builds a fresh one from the
        // adScheduleParam current at this call.
        if (scheduleProcessor == null) {
            scheduleProcessor = new ScheduleProcessor(adScheduleParam, this);
        }
        scheduleProcessor.request();
    }

    /**
     * Pauses md schedule
     * Can be called to pause an schedule anytime.
     */
    public void pause() {
        GfpLogger.d(LOG_TAG, "pause()");
        // The flag is set before the null check, so pausing before the schedule loads still takes
        // effect.
        isSchedulePaused = true;
        if (adBreakManager != null) {
            adBreakManager.pause();
        } else {
            GfpLogger.v(LOG_TAG, "pause() - adBreakProcessor is null");
        }
    }

    /**
     * Resumes md schedule
     * Can be called to resume schedule which was paused after loaded.
     */
    public void resume() {
        GfpLogger.d(LOG_TAG, "resume()");
        // Clears the manager's paused flag directly and resumes only the current ad break player,
        // if there is one.
        isSchedulePaused = false;
        if (adBreakManager != null) {
            GfpLogger.v("w", "resume");
            adBreakManager.paused = false;
            AdBreakPlayer currentAdBreakPlayer = adBreakManager.currentAdBreakPlayer;
            if (currentAdBreakPlayer != null) {
                currentAdBreakPlayer.resume();
            }
        }
    }

    /**
     * skips ad
     * Can be called while ad is playing.
     */
    public void skip() {
        // Acts only while a current ad break player exists; otherwise the call does nothing.
        GfpLogger.d(LOG_TAG, "skip()");
        if (adBreakManager != null) {
            GfpLogger.v("w", "skip");
            AdBreakPlayer currentAdBreakPlayer = adBreakManager.currentAdBreakPlayer;
            if (currentAdBreakPlayer != null) {
                currentAdBreakPlayer.skip();
            }
        }
    }

    /**
     * clicks linear ad
     * Can be called while ad is playing.
     */
    public void clickVideoAd() {
        GfpLogger.d(LOG_TAG, "clickVideoAd()");
        if (adBreakManager != null) {
            GfpLogger.v("w", "clickVideoAd");
            AdBreakPlayer currentAdBreakPlayer = adBreakManager.currentAdBreakPlayer;
            if (currentAdBreakPlayer != null) {
                currentAdBreakPlayer.clickVideoAd();
            }
        }
    }

    /**
     * Hides linear ad overlay UI.
     */
    public void hideLinearAdOverlayUi() {
        // Only sets flags on the manager; no view is changed in this method.
        if (adBreakManager != null) {
            adBreakManager.linearAdOverlayUiHidden = true;
            adBreakManager.uiUpToDate = false;
        }
    }

    /**
     * Shows linear ad overlay UI.
     */
    public void showLinearAdOverlayUi() {
        if (adBreakManager != null) {
            adBreakManager.linearAdOverlayUiHidden = false;
            adBreakManager.uiUpToDate = false;
        }
    }

    /**
     * Hides nonlinear ad view.
     */
    public void hideNonLinearAdContainer() {
        // Unlike the overlay methods, this changes the view's visibility directly and leaves
        // uiUpToDate as it is.
        if (adBreakManager != null) {
            View nonLinearAdContainer = adBreakManager.nonLinearAdContainer;
            if (nonLinearAdContainer != null) {
                nonLinearAdContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows nonlinear ad view.
     */
    public void showNonLinearAdContainer() {
        if (adBreakManager != null) {
            View nonLinearAdContainer = adBreakManager.nonLinearAdContainer;
            if (nonLinearAdContainer != null) {
                nonLinearAdContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Cleans up and frees all session allocated resources.
     */
    public void destroy() {
        if (scheduleProcessor != null) {
            // The next load() then builds a new processor.
            scheduleProcessor.destroy();
            scheduleProcessor = null;
        }
        if (this.adBreakManager != null) {
            AdBreakManager adBreakManager = this.adBreakManager;
            GfpLogger.v("w", "destroy");
            // These flags go back to their initial values, so a manager instance left in this
            // state shows no playback state.
            adBreakManager.uiUpToDate = true;
            adBreakManager.paused = false;
            adBreakManager.started = false;
            adBreakManager.playing = false;
            adBreakManager.linearAdOverlayUiHidden = false;
            adBreakManager.completed = false;
            List<AdBreakManager.AdBreakSession> adBreakSessions = adBreakManager.adBreakSessions;
            if (adBreakSessions != null) {
                for (AdBreakManager.AdBreakSession adBreakSession : adBreakSessions) {
                    // Each session is destroyed and detached from its listener in its own try
                    // block.
                    try {
                        adBreakSession.adLoader.destroy();
                        adBreakSession.listener = null;
                    } catch (Exception e) {
                        // A failing session must not stop the cleanup of the others.
                    }
                }
                // The list is cleared only after every session has been visited.
                adBreakManager.adBreakSessions.clear();
            }
            adBreakManager.currentAdBreakPlayer = null;
            adBreakManager.qoeListener = null;
            adBreakManager.remindTextAdViewAttributes = null;
            ProgressTicker progressTicker = adBreakManager.progressTicker;
            if (progressTicker != null) {
                // Stopping the ticker ends the periodic task that was started in adScheduleLoaded.
                progressTicker.stop();
            }
            AdVideoPlayer player = adBreakManager.adVideoPlayer;
            if (player != null) {
                // Without this, the host player would keep calling back into the released manager.
                player.removePlayerCallback(adBreakManager.playerCallback);
            }
            ViewGroup nonLinearAdContainer = adBreakManager.nonLinearAdContainer;
            if (nonLinearAdContainer != null) {
                // The nonlinear container is emptied first and is then detached from the ad
                // container.
                nonLinearAdContainer.removeAllViews();
            }
            ViewGroup container = adBreakManager.adContainer;
            if (container != null) {
                container.removeView(adBreakManager.nonLinearAdContainer);
            }
            ViewGroup outerContainer = adBreakManager.outerRemindTextAdViewContainer;
            if (outerContainer != null) {
                // Removes every child of the outer container, not only views that this manager
                // added.
                outerContainer.removeAllViews();
            }
            // From here on, the control methods do nothing until the next schedule loads.
            this.adBreakManager = null;
        }
    }

    public void setAdContainer(FrameLayout adContainer) {
        this.adContainer = adContainer;
        if (adBreakManager != null) {
            ViewGroup currentContainer = adBreakManager.adContainer;
            // Passing the same container changes nothing. A new container gets the nonlinear view
            // at full size, centered vertically, and the UI is marked stale. Passing null only
            // detaches the view from the old container.
            if (currentContainer != adContainer) {
                if (currentContainer != null) {
                    currentContainer.removeView(adBreakManager.nonLinearAdContainer);
                }
                adBreakManager.adContainer = adContainer;
                if (adContainer != null) {
                    adContainer.addView(adBreakManager.nonLinearAdContainer,
                            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
                    adBreakManager.uiUpToDate = false;
                }
            }
        }
    }

    public void setOuterRemindTextAdViewContainer(FrameLayout container) {
        this.outerRemindTextAdViewContainer = container;
        if (adBreakManager != null) {
            adBreakManager.outerRemindTextAdViewContainer = container;
            adBreakManager.uiUpToDate = false;
        }
    }

    public void setOuterRemindTextAdViewAttributes(RemindTextAdViewAttributes attr) {
        this.remindTextAdViewAttributes = attr;
        if (adBreakManager != null) {
            adBreakManager.remindTextAdViewAttributes = attr;
            adBreakManager.uiUpToDate = false;
        }
    }

    /**
     * Expects an object with "scheduleParam" and "adRequestParam". adScheduleParam is replaced
     * first, so if "adRequestParam" is missing, the schedule part is already applied. A bad
     * schedule object leaves adScheduleParam unchanged.
     */
    public void setAdvertiseParams(String jsonString) {
        try {
            JSONObject advertiseParamsJson = new JSONObject(jsonString);
            // The schedule is parsed and assigned before "adRequestParam" is read.
            this.adScheduleParam = jsonToVideoAdScheduleParam(advertiseParamsJson.getJSONObject("scheduleParam"));
            // An existing adParam is merged in place, so its earlier custom keys remain.
            this.adParam = jsonToAdParam(advertiseParamsJson.getJSONObject("adRequestParam"), this.adParam);
        } catch (JSONException jsonException) {
            GfpLogger.e(LOG_TAG, jsonException.getMessage());
        }
    }

    public GfpVideoProperties getGfpVideoProperties() {
        return gfpVideoProperties;
    }

    public void setGfpVideoProperties(GfpVideoProperties gfpVideoProperties) {
        this.gfpVideoProperties = gfpVideoProperties;
    }

    /**
     * Each ad event below reaches adListener only if one is set; otherwise the event is dropped.
     */
    public void adStartReady(GfpVideoAd videoAd) {
        if (adListener != null) {
            adListener.onAdStartReady(videoAd);
        }
    }

    public void adStarted(GfpVideoAd videoAd) {
        if (adListener != null) {
            adListener.onAdStarted(videoAd);
        }
    }

    public void adClicked(GfpVideoAd videoAd) {
        if (adListener != null) {
            adListener.onAdClicked(videoAd);
        }
    }

    public void adCompleted(GfpVideoAd videoAd) {
        if (adListener != null) {
            adListener.onAdCompleted(videoAd);
        }
    }

    public void adNonLinearStartReady(GfpVideoAd videoAd) {
        if (adListener != null) {
            adListener.onAdNonLinearStartReady(videoAd);
        }
    }

    public void adLoaded(GfpVideoAd videoAd) {
        if (adListener != null) {
            adListener.onAdLoaded(videoAd);
        }
    }

    public void adError(GfpVideoAd videoAd, GfpError error) {
        if (adListener != null) {
            adListener.onError(videoAd, error);
        }
    }

    public void adScheduleLoaded(VideoScheduleResponse videoScheduleResponse) {
        GfpLogger.d(LOG_TAG, "Video schedule loaded");

        this.adBreakManager = new AdBreakManager(this, adVideoPlayer);
        // initialize gets the context, response, adParam, container, schedule param and log
        // listener current at this moment; later changes to adParam need a new load.
        this.adBreakManager.initialize(context, videoScheduleResponse, adParam, adContainer, adScheduleParam, eventUrlLogListener);
        this.adBreakManager.videoAdOptions = videoAdOptions;
        this.adBreakManager.qoeListener = qoeListener;
        this.adBreakManager.outerRemindTextAdViewContainer = outerRemindTextAdViewContainer;
        this.adBreakManager.uiUpToDate = false;
        this.adBreakManager.remindTextAdViewAttributes = remindTextAdViewAttributes;
        this.adBreakManager.uiUpToDate = false;
        // Applies a pause that was requested before or during the schedule request.
        if (isSchedulePaused) {
            GfpLogger.d(LOG_TAG, "adBreakManager.pause()");
            this.adBreakManager.pause();
        }

        // Starts the periodic ticker once; without a pre-roll ad break, content resumes right away.
        AdBreakManager manager = this.adBreakManager;
        if (manager.progressTicker == null) {
            manager.progressTicker = new ProgressTicker(manager.handler, 0L, 250L, new AdBreakManagerTask(manager, 0));
            manager.progressTicker.start();
        }
        List<AdBreakManager.AdBreakSession> adBreakSessions = manager.adBreakSessions;
        // With a null session list, the method only logs and issues no content resume request.
        if (adBreakSessions == null) {
            GfpLogger.w("w", "No AdBreak sessions.");
        } else if (CollectionUtils.isEmpty(new GfpCollection(adBreakSessions).filtering(AdBreakFilters.IS_PRE_ROLL).asList())) {
            GfpLogger.v("w", "No PreRoll AdBreak.");
            manager.scheduleManager.contentResumeRequest();
        }

        // The resume request for the no-pre-roll case is issued before this callback runs.
        if (this.adScheduleListener != null) {
            this.adScheduleListener.onScheduleLoaded(videoScheduleResponse);
        }
    }

    public void adScheduleError(GfpError error) {
        // The error goes to the log whether or not a listener is set.
        GfpLogger.e(LOG_TAG, "adScheduleError: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        if (adScheduleListener != null) {
            adScheduleListener.onError(error);
        }
    }

    public void contentPauseRequest() {
        if (adScheduleListener != null) {
            adScheduleListener.onContentPauseRequest();
        }
    }

    public void contentResumeRequest() {
        if (adScheduleListener != null) {
            adScheduleListener.onContentResumeRequest();
        }
    }

    public void adScheduleCompleted() {
        // Tears down before notifying, so once onScheduleCompleted fires, this object holds no
        // manager and the control calls do nothing.
        destroy();
        if (adScheduleListener != null) {
            adScheduleListener.onScheduleCompleted();
        }
    }
}
