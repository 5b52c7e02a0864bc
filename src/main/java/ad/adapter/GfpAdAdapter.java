/*
 * Base for mediation adapters. It holds the ad, its parameters and a main-thread timeout
 * scheduler, and tracks a string state that saveMajorStateLog moves through REQUESTED, LOADED,
 * RENDERED and DESTROYED. internalRequestAd records REQUESTED, runs preRequestAd to fill adInfo,
 * arms an optional timeout, then hands off to the subclass's doRequestAd. Errors go through
 * adError, which stops pending work and routes to adLoadError or adStartError by the current
 * state. Every logged state or error is appended to stateLogList, sent as a breadcrumb and
 * forwarded to the log listener when one is set, while a ViewObserver feeds attach, 1px and
 * active-view events into overridable hooks.
 */
package ad.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.GfpError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import androidx.core.os.BundleCompat;
import ad.provider.AdEvent;
import ad.provider.AdEvent.BaseEvent;
import ad.provider.AdapterStateListener;
import ad.provider.EventSender;
import ad.provider.SdkInitializer;
import ads.mediation2.AdErrorCode;
import ads.mediation2.AdParam;
import ads.mediation2.SdkFacade;
import ads.vast.AdTimeoutAction;
import app.log.Logger2;
import app.common.util.ClickHandler;
import app.common.util.DelayedTaskScheduler;
import app.common.util.Preconditions;
import exposure.ViewObserver;

public abstract class GfpAdAdapter {
  public static final String TAG = "GfpAdAdapter";
  public static final String GFP_NO = "gfp_no";
  /**
   * Bundle key the constructor checks to replace the default activeViewImpressionType.
   */
  public static final String ACTIVE_VIEW_IMP_TYPE = "active_vew_impression_type";
  public static final String VIDEO_SKIP_MIN = "video_skip_min";
  public static final String VIDEO_SKIP_AFTER = "video_skip_after";
  public static final String VIDEO_ADCHOICE = "video_adchoice";
  public static final String ADCALL_RES_TIME = "adcall_response_time";

  public final Context context;
  public final com.naver.gfpsdk.internal.Ad ad;
  public final AdParam adParam;
  public final EventSender eventReporter;
  public final Bundle extraParameters;
  /**
   * Holds the load timeout; saveMajorStateLog stops it on LOADED and DESTROYED, and stopAllAction
   * stops it too.
   */
  public final DelayedTaskScheduler timeoutAction;

  /**
   * Default visibility rule for the active-view watch, replaced in the constructor when
   * extraParameters carries ACTIVE_VIEW_IMP_TYPE.
   */
  public com.naver.gfpsdk.internal.ActiveViewImpressionType activeViewImpressionType = com.naver.gfpsdk.internal.ActiveViewImpressionType.VISIBLE_50_PERCENT_1S;
  public com.naver.gfpsdk.internal.AdInfo adInfo;
  public ViewObserver viewObserver;

  // log
  public AdapterStateListener adapterLogListener;
  /**
   * Starts as DESTROYED, so isActive is false until a request is made; saveMajorStateLog is the
   * only method here that assigns it.
   */
  @VisibleForTesting
  public String state = "DESTROYED";
  /**
   * Gets an entry from every saveMajorStateLog, saveStateLog and saveErrorStatusLog call and is
   * not cleared in this class.
   */
  public final List<BaseEvent> stateLogList = new ArrayList<>();
  /**
   * The three timestamps are set by saveMajorStateLog and reset to null on DESTROYED; the timing
   * getters return 0 while the value they need is null.
   */
  @VisibleForTesting public Long requestTimeMillis = null;
  @VisibleForTesting public Long loadedTimeMillis = null;
  @VisibleForTesting public Long renderedTimeMillis = null;
  @Nullable public ClickHandler clickHandler = null;

  public GfpAdAdapter(@NonNull Context context, @NonNull AdParam adParam, @NonNull com.naver.gfpsdk.internal.Ad ad, @NonNull EventSender eventReporter, @NonNull Bundle extraParameters) {
    this.context = context;
    this.adParam = adParam;
    this.ad = ad;
    this.eventReporter = eventReporter;
    this.extraParameters = extraParameters;

    // When the key is present its parcelable replaces the default: API 33 and later use the typed
    // BundleCompat lookup, older versions use the untyped getParcelable.
    if (extraParameters.containsKey(ACTIVE_VIEW_IMP_TYPE)) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.activeViewImpressionType = BundleCompat.getParcelable(extraParameters, ACTIVE_VIEW_IMP_TYPE, com.naver.gfpsdk.internal.ActiveViewImpressionType.class);
      } else {
        this.activeViewImpressionType = extraParameters.getParcelable(ACTIVE_VIEW_IMP_TYPE);
      }
    }
    // Bound to the main looper, so the timeout action runs on the UI thread whichever thread
    // starts the request.
    this.timeoutAction = new DelayedTaskScheduler(new Handler(Looper.getMainLooper()));
  }

  /**
   * @return adapter state
   */
  @NonNull
  public String getState() {
    return state;
  }

  /**
   * occurred error handler
   *
   * @param error GfpError
   */
  public final void adError(@NonNull GfpError error) {
    Logger2.e(TAG, "adError: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());

    // Stops pending work first, so the timeout cannot fire again after the error has been
    // reported.
    stopAllAction();

    String state = getState();
    // REQUESTED becomes a load error, while LOADED or RENDERED become a start error. DESTROYED is
    // ignored, and so is any other name that saveMajorStateLog may have stored.
    switch(state){
      case "REQUESTED":{
        saveErrorStatusLog("OCCURRED_LOAD_ERROR", error);
        adLoadError(error);
        break;
      }
      case "LOADED":
      case "RENDERED":{
        saveErrorStatusLog("OCCURRED_START_ERROR", error);
        adStartError(error);
        break;
      }
      case "DESTROYED":{
        break;
      }
    }
  }

  public final void addBreadcrumb(@NonNull String message) {
    addBreadcrumb(message, null);
  }

  /**
   * @return active status
   */
  public final boolean isActive() {
    // True for every state except DESTROYED, including names other than the four known ones.
    return !state.equals("DESTROYED");
  }

  /**
   * destroy adapter
   */
  @CallSuper
  public void destroy() {
    // Recording DESTROYED also clears the timestamps and stops the timeout. The DESTROYED entry
    // still reaches the log listener, because the listener is dropped only afterwards.
    saveMajorStateLog("DESTROYED");

    if (viewObserver != null) {
      stopViewObserver();
    }
    adapterLogListener = null;
  }

  /**
   * @return 노출 ACK 발생 시간
   */
  public long getAckImpressionTimeMillis() {
    // Time from request to load; for example, requested at 1000 and loaded at 1350 gives 350.
    // Returns 0 if either time is missing, as after destroy.
    if(loadedTimeMillis != null && requestTimeMillis != null){
      return loadedTimeMillis - requestTimeMillis;
    }
    return 0;
  }

  /**
   * @return ad provider name
   */
  public String getAdProviderName() {
    return ad.getAdProviderName();
  }

  /**
   * @return GFP adapter 이름
   */
  public final String getAdapterName() {
    return this.getClass().getSimpleName();
  }

  /**
   * @return ClickHandler
   */
  @NonNull
  public ClickHandler getClickHandler() {
    // An adapter-specific handler wins; otherwise the SDK-wide handler from SdkFacade is used.
    return clickHandler != null ? clickHandler : SdkFacade.getSdkProperties().getClickHandler();
  }

  /**
   * @return 노출 오류 발생 시간
   */
  public long getLoadErrorTimeMillis() {
    // Measured from the request to the moment of the call, so calling it later gives a larger
    // value.
    if(requestTimeMillis != null){
      return System.currentTimeMillis() - requestTimeMillis;
    }
    return 0;
  }

  /**
   * @return 렌더링 오류 발생 시간(노출 에러시간)
   */
  public long getStartErrorTimeMillis() {
    // Measured from the render to the moment of the call; 0 until RENDERED has been recorded.
    if( renderedTimeMillis != null){
      return System.currentTimeMillis() - renderedTimeMillis;
    }
    return 0;
  }

  /**
   * notify ad error(internal)
   *
   * @param error GfpError
   */
  public abstract void adLoadError(@NonNull GfpError error);

  /**
   * notify ad error(internal)
   *
   * @param error GfpError
   */
  public abstract void adStartError(@NonNull GfpError error);

  @CallSuper
  public void preRequestAd() throws Exception {
    // Throws when ad.getAdInfo() is null; internalRequestAd turns that into LOAD_PARAM_ERROR. Overrides
    // must call super so that adInfo gets set.
    adInfo = Preconditions.checkNotNull(ad.getAdInfo(), "AdInfo is null.");
  }

  /**
   * Called by internalRequestAd only after preRequestAd has succeeded and any timeout has been
   * armed, so adInfo is set by then.
   */
  public abstract void doRequestAd();

  public final void internalRequestAd(){
    // REQUESTED is recorded before validation, so a preRequestAd failure reaches adError in the
    // REQUESTED state and is reported as a load error.
    saveMajorStateLog("REQUESTED");
    try {
      preRequestAd();
    } catch (Exception e) {
      adError(GfpError.invoke(AdErrorCode.LOAD_PARAM_ERROR, "GFP_RECEIVED_INVALID_PROPERTY", e.getMessage()));
      return;
    }

    // A timeout is armed only when adInfo.getTimeout() is positive. It is cancelled by LOADED, DESTROYED or
    // stopAllAction.
    if (adInfo.getTimeout() > 0L) {
      // For example, a timeout of 3000 schedules AdTimeoutAction after that delay unless LOADED
      // stops it first.
      timeoutAction.start(adInfo.getTimeout(), new AdTimeoutAction(this, 1));
    }
    doRequestAd();
  }

  /**
   * Empty hooks; ViewObserverCallback calls this one for kind 0, onImpress1px for kind 1 and
   * onActiveView for any other kind.
   */
  public void onAttached() {

  }

  public void onImpress1px() {

  }

  public void onActiveView() {

  }

  /**
   * Logs an error entry and a breadcrumb carrying the error fields, without changing state or
   * timestamps.
   */
  public void saveErrorStatusLog(String stateName, @NonNull GfpError error) {
    BaseEvent stateLog = AdEvent.createAdapterError(stateName, this.getClass().getSimpleName(), error);
    stateLogList.add(stateLog);
    addBreadcrumb(stateName, error);
    if (adapterLogListener != null) {
      adapterLogListener.onChangedAdapterState(stateLog);
    }
  }

  public void saveMajorStateLog(String stateName) {
    // State is set before logging, so the listener and any later getState already see the new
    // value.
    this.state = stateName;

    long time = System.currentTimeMillis();
    switch(stateName){
      case "REQUESTED":{
        this.requestTimeMillis = time;
        break;
      }
      case "LOADED":{
        this.loadedTimeMillis = time;
        this.timeoutAction.stop();
        break;
      }
      case "RENDERED":{
        this.renderedTimeMillis = time;
        break;
      }
      // Default shares the DESTROYED branch: any name other than the three above clears all
      // timestamps and stops the timeout, yet state still becomes that name.
      default:
      case "DESTROYED":{
        this.requestTimeMillis = null;
        this.loadedTimeMillis = null;
        this.renderedTimeMillis = null;
        this.timeoutAction.stop();
      }
    }

    addBreadcrumb(stateName);
    BaseEvent stateLog = AdEvent.createAdapterEvent(stateName, this.getClass().getSimpleName());
    stateLogList.add(stateLog);
    if (adapterLogListener != null) {
      adapterLogListener.onChangedAdapterState(stateLog);
    }
  }

  /**
   * Logs a minor event without touching state, timestamps or the timeout.
   */
  public void saveStateLog(String stateName) {
    BaseEvent stateLog = AdEvent.createAdapterEvent(stateName, this.getClass().getSimpleName());
    stateLogList.add(stateLog);
    addBreadcrumb(stateName);
    if (adapterLogListener != null) {
      adapterLogListener.onChangedAdapterState(stateLog);
    }
  }

  public void setAdapterLogListener(@NonNull AdapterStateListener listener) {
    adapterLogListener = listener;
  }

  @CallSuper
  public void stopAllAction() {
    timeoutAction.stop();
  }

  public final void startViewObserver(@NonNull View triggerView) {
    // The observer is built once with three watches: attach, an immediate impression watch for
    // onImpress1px, and the active-view rule. Later calls only resume observing, for example after
    // pauseViewObserver.
    if (viewObserver == null) {
      viewObserver = ViewObserver.addAttachObserver(triggerView, new ViewObserverCallback(this,0))
              .addImpressionObserver(1, 0L, new ViewObserverCallback(this,1))
              .addImpressionObserver(activeViewImpressionType.getVisibleRatio(), activeViewImpressionType.getVisibleTimeMillis(), new ViewObserverCallback(this,2));
    }

    viewObserver.observe();
  }

  /**
   * Keeps the observer, so startViewObserver resumes it rather than building a new one.
   */
  public final void pauseViewObserver() {
    if (viewObserver != null) {
      viewObserver.unobserve();
    }
  }

  public final void stopViewObserver() {
    if (viewObserver != null) {
      // Disconnecting and nulling makes the next startViewObserver build a fresh observer.
      viewObserver.disconnect();
      viewObserver = null;
    }
  }

  public final void addBreadcrumb(@NonNull String message, @Nullable GfpError error) {

    // Common fields go on every breadcrumb, and the error fields only when an error is given.
    Map m = new HashMap<>();
    m.put("adUnitId", this.adParam.getAdUnitId());
    m.put("adProviderName", this.ad.getAdProviderName());
    m.put("creativeType", this.ad.getCreativeType());
    m.put("renderType", this.ad.getRenderType());
    m.put("adapter", this.getAdapterName());
    if (error != null) {
      m.put("errorCode", error.getErrorCode());
      m.put("errorSubCode", error.getErrorSubCode());
      m.put("errorMessage", error.getErrorMessage());
    }

    // The name is lowercased with the root locale, so "REQUESTED" becomes "adapter.requested" on
    // any device language.
    SdkInitializer.logBreadcrumb("adapter." + message.toLowerCase(Locale.ROOT), m);
  }


}
