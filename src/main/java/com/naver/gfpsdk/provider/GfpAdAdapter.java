/*
 * Base for network adapters that drives one ad request and tracks its lifecycle. The constructor
 * reads an optional ActiveViewImpressionType from the extras, builds three ViewObserver contexts
 * that call the onAttached, onImpress1px and onActiveView hooks, and makes a timer bound to the
 * main looper. internalRequestAd records REQUESTED, runs the preRequestAd check, arms a timeout
 * that reports through adError, and then calls doRequestAd. saveMajorStateLog keeps currMajorState
 * and the request, load and render timestamps that the timing getters read. destroy disconnects
 * the observer and drops the contexts and listener.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Keep;

import com.naver.gfpsdk.AdParam;
import ads.mediation2.AdResultType;
import com.naver.gfpsdk.GfpError;
import ads.mediation2.AdErrorCode;
import com.naver.gfpsdk.GfpSdk;
import com.naver.gfpsdk.S2SClickHandler;
import com.naver.gfpsdk.ViewObserver;
import com.naver.gfpsdk.internal.ActiveViewImpressionType;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.GfpLogger;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.AdInfo;
import com.naver.gfpsdk.internal.util.StateLogCreator;
import com.naver.gfpsdk.internal.util.StateLogCreator.StateLog;
import com.naver.gfpsdk.internal.util.Validate;

import java.util.ArrayList;
import java.util.List;

import logging.AdapterLogListener;
import timing.ExpirationTimer;

/**
 * Base adapter for loading ads from external ad networks.
 */
@Keep
public abstract class GfpAdAdapter {

    private static final String LOG_TAG = GfpAdAdapter.class.getSimpleName();

    public static final String VIDEO_SKIP_MIN = "video_skip_min";
    public static final String VIDEO_SKIP_AFTER = "video_skip_after";
    public static final String ADCALL_RES_TIME = "adcall_response_time";
    public static final String GFP_NO = "gfp_no";
    /**
     * Key under which extraParameters may carry a parcelable ActiveViewImpressionType; callers
     * must put the value under this exact string for the constructor to find it.
     */
    public static final String ACTIVE_VIEW_IMP_TYPE = "active_vew_impression_type";

    public final Context context;
    public final AdParam adParam;
    public final Ad ad;
    public final EventReporter eventReporter;
    public AdInfo adInfo;
    public final Bundle extraParameters;
    public AdapterLogListener adapterLogListener;
    public ViewObserver viewObserver;
    public ViewObserver.AttachedObserverContext attachObserverContext;
    public ViewObserver.DwellObserverContext imp1pxObserverContext;
    public ViewObserver.DwellObserverContext activeImpObserverContext;
    /**
     * Starts as "DESTROYED", so isActive is false until saveMajorStateLog records another state,
     * as internalRequestAd does with REQUESTED.
     */
    public String currMajorState = "DESTROYED";
    /**
     * Every save*Log call appends here, and destroy does not clear it, so the list keeps the whole
     * history of the adapter.
     */
    public final List<StateLog> stateLogList = new ArrayList<>();
    public final ExpirationTimer timeoutAction;
    /**
     * These three stay null until their stage is recorded and are reset to null by DESTROYED or
     * any unrecognised state; the timing getters return 0 while the one they need is null.
     */
    public Long requestedTimeMillis = null;
    public Long loadedTimeMillis = null;
    public Long renderedTimeMillis = null;
    public S2SClickHandler s2sClickHandler = null;
    public ActiveViewImpressionType activeViewImpressionType = ActiveViewImpressionType.DEFAULT;

    public GfpAdAdapter(Context context, AdParam adParam, Ad ad, EventReporter eventReporter, Bundle extraParameters) {
        this.context = context;
        this.adParam = adParam;
        this.ad = ad;
        this.eventReporter = eventReporter;
        this.extraParameters = extraParameters;
        // extraParameters must be non-null, because containsKey is called on it directly; without
        // the key, activeViewImpressionType stays DEFAULT.
        if (extraParameters.containsKey(ACTIVE_VIEW_IMP_TYPE)) {
            activeViewImpressionType = extraParameters.getParcelable(ACTIVE_VIEW_IMP_TYPE);
        }

        viewObserver = new ViewObserver();
        attachObserverContext = new ViewObserver.AttachedObserverContext(
                (v, v2) -> {
                    GfpLogger.d(LOG_TAG, "onAttached");
                    onAttached();
                });

        imp1pxObserverContext = new ViewObserver.DwellObserverContext(
                1, 0,
                (v, v2) -> {
                    GfpLogger.d(LOG_TAG, "onImpress1px");
                    onImpress1px();
                });

        // The intersection ratio and dwell time of the chosen impression type configure when
        // onActiveView fires, so this context must be built after the extras are read above.
        activeImpObserverContext = new ViewObserver.DwellObserverContext(
                activeViewImpressionType.getIntersectionRatio(), activeViewImpressionType.getDwellMillis(),
                (v, v2) -> {
                    GfpLogger.d(LOG_TAG, "onActiveView");
                    onActiveView();
                });
        // The timer gets a Handler on the main looper, which is where the timeout scheduled in
        // internalRequestAd is posted.
        timeoutAction = new ExpirationTimer(new Handler(Looper.getMainLooper()));
    }

    public String getAdProviderName() {
        return ad.getAdProviderName();
    }

    public String getCurrentMajorStatus() {
        return currMajorState;
    }

    /**
     * Appends an error log and forwards it to the listener, but leaves currMajorState and the
     * timestamps as they are.
     */
    public void saveErrorStatusLog(String statusName, GfpError error) {
        final StateLog log = StateLogCreator.createAdapterStateLog(
                statusName, this.getClass().getSimpleName(), error);
        stateLogList.add(log);
        if (this.adapterLogListener != null) {
            this.adapterLogListener.onStateLog(log);
        }
    }

    public void saveMajorStateLog(String majorStatus) {
        // The state is stored before the switch, so isActive turns true for any value other than
        // "DESTROYED", including unrecognised ones.
        this.currMajorState = majorStatus;

        long timeMillis = System.currentTimeMillis();
        switch (majorStatus) {
            case "REQUESTED":
                requestedTimeMillis = timeMillis;
                break;
            // Cancelling here keeps the pending timeout from calling adError after a successful
            // load.
            case "LOADED":
                loadedTimeMillis = timeMillis;
                timeoutAction.cancel();
                break;
            case "RENDERED":
                renderedTimeMillis = timeMillis;
                break;
            case "DESTROYED":
            // An unrecognised status falls into this branch with DESTROYED, so
            // saveMajorStateLog("FOO") also clears every timestamp and cancels the timeout.
            default:
                requestedTimeMillis = null;
                loadedTimeMillis = null;
                renderedTimeMillis = null;
                timeoutAction.cancel();
                break;
        }

        StateLog log = StateLogCreator.createAdapterStateLog(majorStatus, this.getClass().getSimpleName());
        stateLogList.add(log);
        if (this.adapterLogListener != null) {
            this.adapterLogListener.onStateLog(log);
        }
    }

    public void saveStateLog(String logName) {
        final StateLog log = StateLogCreator.createAdapterStateLog(logName, this.getClass().getSimpleName());
        stateLogList.add(log);
        if (this.adapterLogListener != null) {
            this.adapterLogListener.onStateLog(log);
        }
    }

    public void setAdapterLogListener(AdapterLogListener logListener) {
        this.adapterLogListener = logListener;
    }

    /**
     * internalRequestAd reads adInfo as soon as this returns, so an override that skips this base
     * call must set adInfo itself; any exception thrown here becomes a LOAD_PARAM_ERROR carrying
     * its message.
     */
    public void preRequestAd() throws Exception {
        this.adInfo = Validate.checkNotNull(ad.getAdInfo(), "AdInfo is null.");
    }

    public final void internalRequestAd() {
        // REQUESTED is recorded before the check, so requestedTimeMillis is set even when
        // preRequestAd fails and getLoadErrorTimeMillis reports a real elapsed time.
        saveMajorStateLog("REQUESTED");

        try {
            this.preRequestAd();
        } catch (Exception e) {
            // Error from pre checking
            adError(GfpError.invoke(AdErrorCode.LOAD_PARAM_ERROR,
                    "GFP_RECEIVED_INVALID_PROPERTY", e.getMessage()));
            return;
        }

        // A timeout of zero or less arms no timer; otherwise adError fires with a TIMEOUT result
        // unless LOADED or DESTROYED cancels it first.
        if (adInfo.getTimeout() > 0) {
            timeoutAction.schedule(adInfo.getTimeout(),
                    () -> this.adError(GfpError.invoke(
                            AdErrorCode.LOAD_NO_FILL_ERROR, "GFP_ADAPTER_LOAD_TIMEOUT",
                            String.format("%s failed to respond in a timely manner.",
                                    this.getClass().getSimpleName()),
                            AdResultType.TIMEOUT)));
        }

        // The timer is armed before the network request starts, so a load that never answers is
        // still reported.
        this.doRequestAd();
    }

    public abstract void doRequestAd();

    public abstract void adError(GfpError error);

    /**
     * Load latency is loaded minus requested; a request recorded at 1000 and a load at 1450 give
     * 450, and either missing gives 0.
     */
    public long getAckImpressionTimeMillis() {
        if (loadedTimeMillis == null || requestedTimeMillis == null) {
            return 0;
        }
        return loadedTimeMillis - requestedTimeMillis;
    }

    /**
     * Time elapsed from the request to now, or 0 when no request is recorded, as after destroy.
     */
    public long getLoadErrorTimeMillis() {
        if (requestedTimeMillis == null) {
            return 0;
        }
        return System.currentTimeMillis() - requestedTimeMillis;
    }

    /**
     * Time elapsed from rendering to now, or 0 when RENDERED was never recorded.
     */
    public long getStartErrorTimeMillis() {
        if (renderedTimeMillis == null) {
            return 0;
        }
        return System.currentTimeMillis() - renderedTimeMillis;
    }

    public void destroy() {
        // Logging DESTROYED first cancels the timeout and clears the timestamps, and the log still
        // reaches the listener because the listener is only cleared afterwards.
        saveMajorStateLog("DESTROYED");

        if (this.viewObserver != null) {
            stopViewObserver();
        }

        // With the observer and contexts set to null, later startViewObserver and stopViewObserver
        // calls do nothing.
        this.viewObserver = null;
        this.adapterLogListener = null;
        this.attachObserverContext = null;
        this.imp1pxObserverContext = null;
        this.activeImpObserverContext = null;
    }

    public final boolean isActive() {
        return !currMajorState.equals("DESTROYED");
    }

    public final void startViewObserver(final View adView) {
        if (this.viewObserver != null) {
            this.viewObserver.observe(adView,
                    this.attachObserverContext,
                    this.imp1pxObserverContext,
                    this.activeImpObserverContext
            );
        }
    }

    public final void stopViewObserver() {
        if (this.viewObserver != null) {
            this.viewObserver.disconnect();
        }
    }

    /**
     * Empty hooks for subclasses to override; the observer contexts built in the constructor call
     * them when the view is attached, first shown, and seen under the active-view rule.
     */
    public void onAttached() {
    }

    public void onImpress1px() {
    }

    public void onActiveView() {
    }

    /**
     * A handler set on this adapter takes precedence; otherwise the one from the SDK-wide
     * properties is returned.
     */
    public S2SClickHandler getS2sClickHandler() {
        if (s2sClickHandler != null) {
            return s2sClickHandler;
        }
        return GfpSdk.getSdkProperties().getS2sClickHandler();
    }
}
