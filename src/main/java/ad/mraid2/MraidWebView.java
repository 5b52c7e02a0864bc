/*
 * Hosts an ad page in a transparent WebView and relays what the page reports to an
 * AdEventListener, an AdManView and a video tracker. loadAd comes first: it stores the event
 * Handler, builds requestJson and contentsUrl through buildRequestParams and sets up the view,
 * after which loadContents loads contentsUrl. Page events enter through the static dispatchEvent,
 * which drops a repeat of the last recorded type and sends MRAID-status events to handleMraid and
 * the rest to viewability and tracker calls before forwarding them. The Async methods start one
 * thread per report and only log unless eventHandler and adListener are both set.
 */
package ad.mraid2;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import ads.vast.ExceptionLogger;

import ad.mraid.AdUtils;
import ad.mraid.MraidUrlHandler;
import ad.omsdk.OmCommon;
import app.ad2.AdEventListener;
import app.logging.HtmlLogger;
import app.surface.tasks.MultiTaskRunnable;
import app.task.TaskRunnable;

import com.mmc.man.data.AdData;
import com.mmc.man.view.AdManView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class MraidWebView {

    public static int timeoutMillis = 10000;
    /**
     * Receives every callback; it is not assigned in this class, and the notify methods call it
     * without a null check.
     */
    public AdEventListener adListener;
    public WebView webView = null;
    public Context context = null;
    public final AdData adData;

    public boolean ready = true;
    /**
     * Handler bound to the creating thread's looper; here it is only used to cancel
     * pendingRunnable.
     */
    public final Handler handler = new Handler();

    public Runnable pendingRunnable;
    /**
     * Rebuilt from scratch on every buildRequestParams call; null until the first one.
     */
    public JSONObject requestJson = null;
    /**
     * Set by loadAd; while null, the async report paths only log, and postEvent, postFail,
     * postSuccess and postEventWithData require it to be non-null.
     */
    public Handler eventHandler = null;
    /**
     * Page loaded by loadContents; buildRequestParams overwrites it with an address chosen by
     * server type and a scheme chosen by request mode.
     */
    public String contentsUrl = "https://static.example/sdk/js/ver/200/contents.html";
    /**
     * Main-thread handler passed to bridgeCall for every JavaScript call.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdManView adManView;
    public MraidUrlHandler mraidBridge = null;
    public JsBridge bridgeCall;
    /**
     * Passed unchanged to checkViewability on an "imp" event.
     */
    public int viewabilityValue = 0;
    /**
     * Only "1" counts as MRAID in use; in API mode "4" it is updated from the endcard_start
     * payload.
     */
    public String usedMraid = "0";
    /**
     * Optional; each tracker call is skipped while null, and release finishes its session and
     * clears it.
     */
    public OmCommon videoTracker;
    /**
     * Type of the last non-MRAID event that dispatchEvent forwarded, used to drop an immediate
     * repeat.
     */
    public String lastEventType = "";

    public ArrayList eventList = new ArrayList<>();

    public MraidWebView(Context context, AdData adData) {

        HtmlLogger.debug("MZWebview");

        this.context = context;
        this.adData = adData;
        this.lastEventType = "";

        // The WebView fills its RelativeLayout parent and has a transparent background, so the
        // host view shows through where the page draws nothing.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        webView = new WebView(context);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayoutParams(rlp);

        // Handles MRAID URL requests; its listener is an AdDataOwner built around this instance
        // and the same adData.
        mraidBridge = new MraidUrlHandler(context);

        AdDataOwner analytics = new AdDataOwner(this, this.adData);
        mraidBridge.listener = analytics;
    }

    /**
     * 웹뷰 이벤트를 처리한다.
     *
     * @param owner     이벤트를 처리할 MraidWebView 객체
     * @param adObject  AdManView 객체
     * @param adData    AdData 객체
     * @param type      이벤트 종류
     * @param status    상태
     * @param jsonData  추가 전달 데이터, json 형식의 데이터
     */
    public static void dispatchEvent(MraidWebView owner, Object adObject, AdData adData, String type, String status, String jsonData) {

        // A type equal to lastEventType is logged and dropped, so two consecutive "imp" events
        // give one report, while "imp", "firstQ", "imp" lets both through; MRAID-status events are
        // checked here but do not update lastEventType.
        HtmlLogger.debug("MZWebview : type " + type);

        // 이벤트 중복 체크
        if(owner.lastEventType != "" && owner.lastEventType.equals(type)) {
            HtmlLogger.devLog("DU_"+type);
            return;
        }

        // Volume stays 0 unless API mode is "4" and the payload has a non-null "volume", e.g.
        // {"volume":"0.5"} gives 0.5; malformed JSON is printed and leaves 0.
        float volume = 0f;

        try {

            if("4".equals(adData.getApiMode())) {
                if(jsonData != null && !"".equals(jsonData)) {
                    JSONObject dataJson = new JSONObject(jsonData);
                    if(dataJson.has("volume") && !dataJson.isNull("volume")) {
                        volume = Float.parseFloat(dataJson.getString("volume"));
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // MRAID-status events go only to handleMraid, which does its own forwarding, and skip the
        // tracker calls below.
        if("mraid".equals(status)) {
            owner.handleMraid(adObject, adData, type, jsonData);
        } else {

            // 노출 시 뷰어빌리티 체크
            if ("imp".equals(type)) {

                // viewabilityValue and the MRAID flag reach the AdManView check only when one is
                // attached.
                if(owner.adManView != null) {

                    // 배너형 스크롤 뷰어빌리티 관련 처리
                    boolean mraidCheck = false;
                    // Outside API mode "4", MRAID counts only when usedMraid is exactly "1"; in
                    // mode "4" mraidCheck stays false. Example: usedMraid "0", "", null or "2" all
                    // give false.
                    if(!"4".equals(adData.getApiMode())) {

                        if("1".equals(owner.usedMraid)) {
                            mraidCheck = true;
                        } else if("0".equals(owner.usedMraid)) {
                            mraidCheck = false;
                        } else if("".equals(owner.usedMraid) || owner.usedMraid == null) {
                            mraidCheck = false;
                        } else {
                            mraidCheck = false;
                        }
                    }

                    owner.adManView.checkViewability(owner.viewabilityValue, mraidCheck);

                }

            }
            // 광고 재생 시작
            else if("start".equals(type)) {

            }
            // 1사분면 진입 시
            else if("firstQ".equals(type)) {
                if(owner.videoTracker != null) {
                     // The tracker session is started here, at the first quartile, with the parsed
                     // volume and the duration from adData; "start" itself triggers nothing.
                     owner.videoTracker.onStart(volume, adData.getDurationForScript());
                     owner.videoTracker.onFirstQuartile();
                 }
            }
            // 중간 진입 시
            else if("midQ".equals(type)) {

                if(owner.videoTracker != null) {
                    owner.videoTracker.onMidpoint();
                }
            }
            // 3사분면 진입 시
            else if("thirdQ".equals(type)) {

                if(owner.videoTracker != null) {
                    owner.videoTracker.onThirdQuartile();
                }
            }
            // 재생 완료 시
            else if("complete".equals(type)) {

                if(owner.videoTracker != null) {
                    owner.videoTracker.onBeginVideo();
                }

                if(owner.adManView != null) {
                    owner.adManView.destroyViewability();
                }
            }
            // 광고 넘기기 클릭 시
            else if("skip".equals(type)) {

                if(owner.videoTracker != null) {
                    owner.videoTracker.onSkipped();
                }

                // A skip also ends viewability tracking, as "complete" and "close" do.
                if(owner.adManView != null) {
                	owner.adManView.destroyViewability();
            	}
            }
            // 광고 클릭 시
            else if("adclick".equals(type)) {
                if(owner.videoTracker != null) {
                    owner.videoTracker.onClick();
                }
            }
            // MRAID 종료 클릭 시
            else if("close".equals(type)) {
                if(owner.adManView != null) {
                    owner.adManView.destroyViewability();
                }
            }
            // 엔드카드 영역 표출 시
            else if("endcard_start".equals(type)) {

                // End-card handling applies only in API mode "4"; other modes go straight to the
                // forwarding below.
                if("4".equals(adData.getApiMode())) {

                    if(jsonData != null && !"".equals(jsonData)) {
                        try {
                            JSONObject dataJson = new JSONObject(jsonData);
                            // A non-null "used_mraid" value replaces usedMraid; a missing key
                            // keeps the previous value.
                            if(dataJson.has("used_mraid") && !dataJson.isNull("used_mraid")) {
                                owner.usedMraid = dataJson.getString("used_mraid");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if("1".equals(owner.usedMraid)) {
                        owner.requestSupports();
                    }

                    // destroyViewability runs first, then checkMraidScroll gets true only when
                    // usedMraid is "1", e.g. after {"used_mraid":"1"}; any other value passes
                    // false.
                    if(owner.adManView != null) {
                        owner.adManView.destroyViewability();

                        boolean visibility = false;
                        if("1".equals(owner.usedMraid)) {
                            visibility = true;
                        } else {
                            visibility = false;
                        }
                        owner.adManView.checkMraidScroll(visibility);
                    }

                }

            }
            // 엔드카드 닫기 버튼 클릭 시
            else if("endcard_close".equals(type)) {
                // End-card close and "ended" both remove the MRAID scroll check set up on
                // "endcard_start".
                if(owner.adManView != null) {
                    owner.adManView.destroyMraidScroll();
                }
            }
            // 재생 종료 시
            else if("ended".equals(type)) {
                if(owner.adManView != null) {
                    owner.adManView.destroyMraidScroll();
                }
            }
            // 볼륨 변경 시
            else if("volume_change".equals(type)) {
            	if(owner.videoTracker != null){
                	owner.videoTracker.onVolumeChange(volume);
                }
            }
            // 재생 일시중지 시
            else if("video_pause".equals(type)) {
            	if(owner.videoTracker != null){
                	owner.videoTracker.onPause();
                }
            }
            // 재생 재개 시
            else if("video_resume".equals(type)) {
            	if(owner.videoTracker != null){
                	owner.videoTracker.onResume();
                }
            }
            // Every non-MRAID type, known or not, is forwarded and then recorded for the duplicate
            // check; it is recorded even when forwarding only logs because eventHandler or
            // adListener is null.
            owner.postEventWithDataAsync(adObject, adData, type, status, jsonData);
            owner.lastEventType = type;
        }

    }

    /**
     * Acts on an MRAID request whose JSON payload may carry a "url", then forwards the raw type
     * and payload on a new thread. "open" and "close" end viewability and post "adclick" or
     * "close" when adManView is set, and "open" also opens the url, which stays empty if the key
     * is absent. With a null or empty payload none of these actions run; forwarding still happens,
     * as it does after a printed parse error.
     */
    public void handleMraid(Object adObject, AdData adData, String type, String result) {
        HtmlLogger.debug("MZWebview : mAdMraid type : " + type + " status :  jsonDataString : " + result);

        String url = "";
        String jsonDataString = result;

        if (jsonDataString != null && !"".equals(jsonDataString)) {
            try {

                JSONObject jsonData = new JSONObject(jsonDataString);
                if (jsonData.has("url") && !jsonData.isNull("url")) {
                    url = jsonData.getString("url");
                }

                if("open".equals(type)) {
                    if(this.adManView != null) {
                        adManView.destroyViewability();
                        postEventWithDataAsync(adManView, adData, "adclick", "", "");
                    }
                    AdUtils.openUrl(context, url);
                } else if("close".equals(type)) {
                    if(this.adManView != null) {
                        adManView.destroyViewability();
                        postEventWithDataAsync(adManView, adData, "close", "", "");
                    }
                } else if("playVideo".equals(type)) {

                } else if("storePicture".equals(type)) {

                }

            } catch(JSONException e) {
                e.printStackTrace();
            }
        }

        // Forwarding needs both eventHandler and adListener; otherwise it is only logged.
        if(eventHandler != null) {
            if(adListener != null) {
                new Thread(new TaskRunnable(this, adObject, adData, type, result, 7)).start();
            } else {
                HtmlLogger.debug("MZWebview : adListener\ubbf8\uc801\uc6a9");
            }
        } else {
            HtmlLogger.debug("MZWebview : eventHandler is null");
        }
    }

    /**
     * Starts a new thread per event running WebViewAdEventTask; here and in postEventWithData
     * adData is passed before the ad object, unlike the fail and success paths.
     */
    public void postEventWithDataAsync(Object adObject, AdData adData, String type, String status, String jsonData) {
        if(eventHandler != null) {
            if(adListener != null) {
                new Thread(new WebViewAdEventTask(this, adData, adObject, type, status, jsonData, 2)).start();
            } else {
                HtmlLogger.debug("MZWebview : adListener\ubbf8\uc801\uc6a9");
            }
        } else {
            HtmlLogger.debug("MZWebview : eventHandler is null");
        }
    }

    /**
     * Posts straight to eventHandler with no null check, so it may only be called after loadAd has
     * set one.
     */
    public void postEventWithData(final AdData adData, final Object obj, final String type, final String status, final String jsonData) {
        eventHandler.post(new WebViewAdEventTask(this, adData, obj, type, status, jsonData, 4));
    }

    /**
     * Calls the listener synchronously on the caller's thread; a null adData is reported with an
     * empty id.
     */
    public void notifyEventWithData(AdData adData, Object obj, String type, String status, String jsonData) {
        if(adData != null) {
            adListener.onAdEvent(obj, adData.getId(), type, status, jsonData);
        } else {
            adListener.onAdEvent(obj, "", type, status, jsonData);
        }
    }

    public void setViewable(final boolean viewable) {

        // Only API modes "1", "2" and "3" reach the page; a null adData or any other mode is
        // logged and ignored, as is a missing WebView or bridge.
        if (adData == null) {
            HtmlLogger.error("bridgeMraidSetViewable : adData is null");
            return;
        }

        if (!("2".equals(adData.getApiMode()) || "1".equals(adData.getApiMode()) || "3".equals(adData.getApiMode()))) {
            HtmlLogger.error("bridgeMraidSetViewable : AdConfig.API is " + adData.getApiMode());
            return;
        }

        if (webView == null || bridgeCall == null || mainHandler == null) {
            HtmlLogger.error("bridgeMraidSetViewable : webviewArea is " + webView);
            HtmlLogger.error("bridgeMraidSetViewable : bridgeCall is " + bridgeCall);
            return;
        }

        // The flag goes to the page's setIsViewable as the string "true" or "false", through
        // bridgeCall on mainHandler.
        bridgeCall.javascriptCall(mainHandler, webView, "setIsViewable", "" + (viewable ? "true" : "false"));

    }

    public void requestSupports() {

        // Uses the same mode and null checks as setViewable but returns silently; sendSupports
        // then runs on a fresh thread through WebViewTask action 0.
        if(adData != null && ("2".equals(adData.getApiMode()) || "1".equals(adData.getApiMode()) || "3".equals(adData.getApiMode()))) {
            if (webView != null && bridgeCall != null && mainHandler != null) {

                new Thread(new WebViewTask(this, 0)).start();
            }
        }
    }

    public void sendSupports() {
        // Each capability is "false" only when adData reports exactly "0"; any other value, null
        // included, gives "true". Example: getSms() "0" and getTel() "1" send sms false and tel
        // true.
        String sms = "true";
        if ("0".equals(adData.getSms())) {
            sms = "false";
        }

        String tel = "true";
        if ("0".equals(adData.getTel())) {
            tel = "false";
        }

        String calendar = "true";
        if ("0".equals(adData.getCalendar())) {
            calendar = "false";
        }

        String storPicture = "true";
        if ("0".equals(adData.getStorePicture())) {
            storPicture = "false";
        }

        String inlineVideo = "true";
        if ("0".equals(adData.getInlineVideo())) {
            inlineVideo = "false";
        }

        StringBuilder stringBuilder = new StringBuilder("mraid Support = {");
        stringBuilder.append("sms : " + sms + ", ");
        stringBuilder.append("tel : " + tel + ", ");
        stringBuilder.append("calendar : " + calendar + ", ");
        stringBuilder.append("storePicture : " + storPicture + ", ");
        stringBuilder.append("inlineVideo : " + inlineVideo + " ");
        stringBuilder.append("}");
        HtmlLogger.debug(stringBuilder.toString());

        // Arguments go to setSupports in the fixed order sms, tel, calendar, storePicture,
        // inlineVideo; adData and bridgeCall must be non-null here.
        bridgeCall.javascriptCall(mainHandler, webView, "setSupports", sms, tel, calendar, storPicture, inlineVideo);
    }

    /**
     * 에러 상황을 알린다.
     *
     * @param adObject 	 AdManView 객체
     * @param adData 	 AdData 객체
     * @param type 		이벤트 종류
     * @param status 	에러 상태 코드
     * @param jsonData 	에러 메시지
     */
    public void notifyFail(Object adObject, AdData adData, String type, String status, String jsonData) {
        // Same empty-id rule as notifyEventWithData, but reports through onAdFailCode.
        if(adData != null) {
            adListener.onAdFailCode(adObject, adData.getId(), type, status, jsonData);
        } else {
            adListener.onAdFailCode(adObject, "", type, status, jsonData);
        }
    }

    /**
     * 에러상황을 비동기 형태로 알린다.
     *
     * @param adObject 	AdManView 객체
     * @param adData 	AdData 객체
     * @param type 		이벤트 종류
     * @param status 	에러 상태 코드
     * @param jsonData 	에러 메시지
     */
    public void postFailAsync(Object adObject, AdData adData, String type, String status, String jsonData) {
        // Does nothing but log unless both eventHandler and adListener are set; otherwise each
        // call starts its own thread.
        if(eventHandler != null) {
            if(adListener != null) {
                new Thread(new WebViewAdEventTask(this, adObject, adData, type, status, jsonData, 0)).start();
            } else {
                HtmlLogger.debug("MZWebview : adListener\ubbf8\uc801\uc6a9");
            }
        } else {
            HtmlLogger.debug("MZWebview : eventHandler is null");
        }
    }

    /**
     * Posts directly with no null check, so eventHandler must already be set.
     */
    public void postFail(final Object obj, final AdData adData, final String type, final String status, final String jsonData) {
        eventHandler.post(new WebViewAdEventTask(this, obj, adData, type, status, jsonData, 5));
    }
    /**
     * 이벤트를 전송한다.
     *
     * @param obj 		AdManView 객체
     * @param adData 	AdData 객체
     * @param type 		이벤트 종류
     * @param status 	상태
     * @param jsonData 	추가 필요 데이터
     */
    public void notifyEvent(Object obj, AdData adData, String type, String status, String jsonData) {
        // Same behaviour as notifyEventWithData with the object and adData parameters swapped.
        if(adData != null) {
            adListener.onAdEvent(obj, adData.getId(), type, status, jsonData);
        } else {
            adListener.onAdEvent(obj, "", type, status, jsonData);
        }
    }

    /**
     * 이벤트를 전송한다.
     */
    public void postEvent(final Object obj, final AdData adData, final String type, final String status, final String jsonData) {
        // Same posting rule as postFail: eventHandler must be non-null.
        eventHandler.post(new WebViewAdEventTask(this, obj, adData, type, status, jsonData, 6));
    }

    /**
     * WebView 를 파기한다.
     */
    public void destroyWebView() {
        // webView must be non-null; clearing the field afterwards makes later guards such as
        // onPause and setViewable treat the view as gone.
        webView.destroy();
        webView = null;
    }

    /**
     * Webview 의 요청에 대한 응답을 알린다.
     *
     * @param adObject	AdManView 객체
     * @param adData 	AdData 객체
     * @param type 		이벤트 종류
     * @param status 	상태
     * @param jsonData 	추가 필요 데이터
     */
    public void notifySuccess(Object adObject, AdData adData, String type, String status, String jsonData) {

        // Reports through onAdSuccessCode, with an empty id when adData is null.
        if(adData != null) {
            adListener.onAdSuccessCode(adObject, adData.getId(), type, status, jsonData);
        } else {
            adListener.onAdSuccessCode(adObject, "", type, status, jsonData);
        }
    }

    /**
     * Like postEvent, posts without checking eventHandler.
     */
    public void postSuccess(final Object adObject, final AdData adData, final String type, final String status, final String jsonData) {
        eventHandler.post(new WebViewAdEventTask(this, adObject, adData, type, status, jsonData, 1));
    }

    public void handleLoadError(Object adObject, AdData adData, String type, String status, String message) {
        // Stops viewability, then reports the load error. With a WebView present, it drops the
        // hardware layer and forwards the caller's type, status and message on a new thread. With
        // no WebView, it reports type "error", status "499" and "webview is null" instead. Any
        // exception is caught and only logged.
        try {
            if(this.adManView != null) {
                this.adManView.destroyViewability();
            }

            if(webView != null) {
                webView.setLayerType(View.LAYER_TYPE_NONE, null);
                if (eventHandler != null) {
                    if (adListener != null) {
                        new Thread(new WebViewAdEventTask(this, adObject, adData, type, status, message, 3)).start();
                    } else {
                        HtmlLogger.debug("MZWebview : adListener\ubbf8\uc801\uc6a9");
                    }
                } else {
                    HtmlLogger.debug("MZWebview : eventHandler is null");
                }
            } else {
                HtmlLogger.debug("MZWebview is null");
                // This check repeats the one postFailAsync makes, so with either one missing
                // nothing is reported.
                if (eventHandler != null && adListener != null) {
                    String errorType = "error";
                    String errorStatus = "499";
                    String jsonData = "webview is null";
                    postFailAsync(this.adManView, adData, errorType, errorStatus, jsonData);
                }
            }
        } catch (Exception e) {
            HtmlLogger.debug("MZWebview : mAdSuccessCode " + e.getMessage());
        }
    }

    public void onPause() {
        if (webView != null) {
            webView.onPause();
            // pauseTimers acts on all WebViews in the process, so this pauses JavaScript timers
            // beyond this one view; onResume undoes it with resumeTimers.
            webView.pauseTimers();
        }
    }

    public void onResume() {
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    /**
     * Webview 처리 정보를 모두 초기화시켜준다.
     */
    public void release() {
        try {

            // The tracker session is finished first, so it ends even when the early return below
            // skips the WebView teardown.
            if (videoTracker != null) {
                HtmlLogger.error("omsdk : omsdk is alive ");
                videoTracker.finishSession();
                HtmlLogger.error("omsdk : omsdk is finish ");
                videoTracker = null;
            } else {
                HtmlLogger.error("omsdk : omsdk is gone ");
            }

            // Without a WebView or a bridge nothing else is released, and webView is left as it
            // is.
            if(webView == null || bridgeCall == null) {
                return;
            }

            HtmlLogger.debug("MZWebview: onDestroy");

            // Cancels any runnable still queued on handler before the view is torn down.
            if(pendingRunnable != null) {
                handler.removeCallbacks(pendingRunnable);
                pendingRunnable = null;
            }

            // The view is detached from its parent and emptied of child views before destruction.
            ViewGroup wrapper = (ViewGroup) webView.getParent();
            if(wrapper != null) {
                wrapper.removeView(webView);
            }
            webView.setLayerType(View.LAYER_TYPE_NONE, null);
            webView.removeAllViews();

            // Destruction runs 300 ms later on the main thread through WebViewTask with action 1,
            // so webView stays non-null until then; any exception in this method is swallowed.
            new Handler(Looper.getMainLooper()).postDelayed(new WebViewTask(this, 1), 300);

        } catch (Exception e) {}
    }

    public static boolean blockLongPress(View view) {
        HtmlLogger.debug("On Long Press Web View");

        // Returning true marks the long press as consumed, so no other long-press handling runs
        // for the view.
        return true;
    }

    /**
     * Fills requestJson and contentsUrl from adData and the arguments. apiKey and configKey are
     * key/value pairs whose values are URL-encoded (twice for server type "ad_plus") and stored
     * under their keys; settings becomes "adid" and configJsonString becomes "installID". adData
     * and its server type must be non-null, and JSON or encoding failures propagate to the caller.
     */
    public void buildRequestParams(String[] apiKey, String[] configKey, String settings, String configJsonString) throws UnsupportedEncodingException, JSONException
    {
        // 배너형에서 close 버튼 표시 여부 설정값이 없을때 기본값 처리
        String showClose = adData.getIsCloseShow();
        // A close setting of "-1" means unset: API mode "2" shows close ("1"), modes "1" and "3"
        // hide it ("0"), and any other mode, such as "4", shows it. Any value other than "-1" is
        // used unchanged.
        if("-1".equals(adData.getIsCloseShow())) {
            if("2".equals(adData.getApiMode())) {
                showClose = "1";
            } else {
                if ("3".equals(adData.getApiMode()) || "1".equals(adData.getApiMode())) {
                    showClose = "0";
                } else {
                    showClose = "1";
                }
            }
        }


        requestJson = new JSONObject();
        requestJson.put("requestmode", adData.getRequestmode());
        requestJson.put("apimodule", adData.getApiModule());
        requestJson.put("sdktype", adData.getSdkType());
        requestJson.put("bridgetype", "and");
        requestJson.put("adid", settings);
        requestJson.put("installID", configJsonString);
        requestJson.put("w", adData.getAdAreaWidth());
        requestJson.put("h", adData.getAdAreaHeight());
        requestJson.put("sdk_v",  "3.0.0");
        requestJson.put("appId", adData.getAppId());
        requestJson.put("showclose", showClose);
        // logtype follows the logger's global flag: "1" when HtmlLogger.ISLOG is true, else "0".
        requestJson.put("logtype", (!HtmlLogger.ISLOG)? "0" : "1");

        if(adData.getServerType().equals("ad_plus")) {
            contentsUrl = "https://plus.example/sdk/3.0.0/contents.html";
        } else {
            contentsUrl = "https://static.example/sdk/js/ver/200/contents.html";
        }


        String upropArr[] = contentsUrl.split("://");
        if(upropArr.length > 1) {
            String protocol = "real".equals(adData.getRequestmode()) ? "https://" : "http://";
            contentsUrl = protocol+upropArr[1];
        } else {
            String protocol = "real".equals(adData.getRequestmode()) ? "https://" : "http://";
            contentsUrl = protocol+contentsUrl;
        }

        // Video mode adds player flags, sends viewability "0" and picks the page again by server
        // type, and the new page gets the same scheme rewrite.
        if("4".equals(adData.getApiMode())) { // 동영상

            requestJson.put("auto_play", adData.getAutoPlay());
            requestJson.put("auto_replay", adData.getAutoReplay());
            requestJson.put("click_full_area", adData.getClickFullArea());
            requestJson.put("muted", adData.getMuted());
            requestJson.put("viewability", "0");
            requestJson.put("sound_btn_show", adData.getSoundBtnShow());
            requestJson.put("click_btn_show", adData.getClickBtnShow());
            requestJson.put("skip_btn_show", adData.getSkipBtnShow());
            requestJson.put("elementMode", adData.getElementMode());

            if(adData.getServerType().equals("ad_plus")) {
                contentsUrl = "https://plus.example/sdk/3.0.0/contents.html";
            } else {
                contentsUrl = "https://static.example/sdk/js/ver/200/contents_movie.html";
            }


            upropArr = contentsUrl.split("://");
            if(upropArr.length > 1) {
                String protocol = "real".equals(adData.getRequestmode()) ? "https://" : "http://";
                contentsUrl = protocol+upropArr[1];
            } else {
                String protocol = "real".equals(adData.getRequestmode()) ? "https://" : "http://";
                contentsUrl = protocol+contentsUrl;
            }
        }

        // Both arrays need at least two elements: index 0 is the JSON key and index 1 is the
        // value.
        String encodeApiKey = apiKey[1];
        String encodeInstallID = configKey[1];

        // Null or empty values are stored as they are; otherwise there is one UTF-8 encoding pass,
        // plus a second for "ad_plus". Example: "a b" becomes "a+b", and on "ad_plus" it becomes
        // "a%2Bb".
        if(!(encodeApiKey == null || "".equals(encodeApiKey))) {
            encodeApiKey = URLEncoder.encode(encodeApiKey,"UTF-8");
            if("ad_plus".equals(adData.getServerType())) {
                encodeApiKey = URLEncoder.encode(encodeApiKey,"UTF-8");
            }
        }

        if(!(encodeInstallID == null || "".equals(encodeInstallID))) {
            encodeInstallID = URLEncoder.encode(encodeInstallID,"UTF-8");
            if("ad_plus".equals(adData.getServerType())) {
                encodeInstallID = URLEncoder.encode(encodeInstallID,"UTF-8");
            }
        }

        // org.json's put removes the key when the value is null, so a null value leaves that key
        // out of requestJson.
        requestJson.put(apiKey[0], encodeApiKey);
        requestJson.put(configKey[0], encodeInstallID);
    }

    /**
     * 광고 요청 정보를 구성하고 이벤트 핸들러를 등록한다.
     *
     * @param keys   첫 번째 식별자의 key/value 쌍
     * @param values 두 번째 식별자의 key/value 쌍
     * @param adData 광고 정보 객체
     * @param settings adid 값
     * @param settingsValue installID 값
     * @param eventHandler 광고 상태값 전달 핸들러
     */
    public void loadAd(String[] keys, String[] values, final AdData adData, String settings, String settingsValue, Handler eventHandler) {
        HtmlLogger.debug("MZWebview: request");

        try {

            // The handler is stored before anything can fail, so the failure report in the catch
            // can use it.
            this.eventHandler = eventHandler;

            // A runnable still pending on handler from earlier is cancelled first.
            if(pendingRunnable != null) {
                handler.removeCallbacks(pendingRunnable);
                pendingRunnable = null;
            }

            // Parameters are built even when webView is null; the view setup below is then skipped
            // without a report.
            buildRequestParams(keys, values, settings, settingsValue);

            if (webView == null) {
                return;
            }

            // A null eventHandler throws here and lands in the catch, where postFailAsync then
            // only logs.
            eventHandler.post(new MultiTaskRunnable(22, this, adData));

            HtmlLogger.debug("\u26e4\u26e5\u26e6\u26e7\u2606\u2605\u2729\u272b\u272c webview version : " + webView.getSettings().getUserAgentString());
            webView.setBackgroundColor(Color.TRANSPARENT);
            // Long presses on the ad are consumed; see blockLongPress.
            webView.setOnLongClickListener(new LongPressBlocker());

        } catch (Exception e) {
            // Any failure, including a too-short key array or a JSON or encoding error from
            // buildRequestParams, is reported as type "error" and status "499", with the stack
            // trace as data.
            ExceptionLogger.logException("MZWebview request : ", e);

            String errorType = "error";
            String errorStatus = "499";
            String jsonData = Log.getStackTraceString(e);

            postFailAsync(adManView, adData, errorType, errorStatus, jsonData);
        }
    }

    public void loadContents(AdData adData) {
        try {

            // A missing WebView is reported as "error"/"499" with "webview is null" rather than
            // thrown.
            if (webView == null) {
                HtmlLogger.error("MZWebview request : webview is null");
                String errorType = "error";
                String errorStatus = "499";
                String jsonData = "webview is null";
                postFailAsync(adManView, adData, errorType, errorStatus, jsonData);
                return;
            }

            // contentsUrl is whatever buildRequestParams left; before any loadAd it is the field's
            // initial address.
            webView.loadUrl(contentsUrl);

        } catch (Exception e) {
            ExceptionLogger.logException("MZWebview request : ", e);

            String errorType = "error";
            String errorStatus = "499";
            String jsonData = Log.getStackTraceString(e);

            postFailAsync(adManView, adData, errorType, errorStatus, jsonData);
        }
    }
}
