/*
 * Receives the JavaScript bridge's ad callbacks for one WebView setup and applies them to the
 * shared MraidWebView state. A success callback parses the ad's JSON settings into the AdData,
 * static values and manager fields. It also creates the OM tracker when verification resources are
 * listed, sizes a floating banner, sets the background, and then hands the result on through
 * handleLoadError. Failures are posted at once, while errors and permission requests start a
 * thread that forwards them through manager.eventHandler to adListener, and only when both exist.
 * Every callback except onAdEvent first resets lastEventType to an empty string.
 */
package ad.mraid2;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import ad.mraid.StringConstants;
import ad.omsdk.BannerOmCommon;
import ad.omsdk.VideoOmCommon;
import ad.prefs.PrefsUtil;
import ads.vast.ExceptionLogger;
import app.ad2.AdEventListener;
import app.logging.HtmlLogger;

import com.meverage.sdk.data.VerificationResource;
import com.mmc.man.data.AdData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BridgeEventListener implements AdEventListener {
    /**
     * Setup task whose manager holds the state these callbacks change and whose view is used when
     * posting failures.
     */
    public final WebViewSetupTask owner;

    public BridgeEventListener(WebViewSetupTask task) {
        owner = task;
    }

    @Override
    public final void onAdSuccessCode(Object inObject, String adId, String adType, String moduleType, String data) {
        String bg = "";
        owner.manager.lastEventType = "";

        // Null or empty data skips all parsing, sizing and background work; handleLoadError is
        // still called below.
        if (data != null && !"".equals(data))
            try {
                // Reset before parsing so a missing or empty viewability_time leaves 0 instead of
                // the previous ad's value.
                owner.manager.viewabilityValue = 0;
                String mobileweb_type = "1";

                // A JSON error here ends the remaining keys but not the layout and background
                // steps, which still run with whatever bg and mobileweb_type were read so far.
                try {
                    JSONObject tmpObj = new JSONObject(data);

                    // Each key is applied only when it is present and not JSON null; absent keys
                    // leave the AdData and manager values as they were.
                    if (tmpObj.has("bg_color") && !tmpObj.isNull("bg_color")) {
                        bg = tmpObj.getString("bg_color");
                    }
                    if (tmpObj.has("duration") && !tmpObj.isNull("duration")) {
                        owner.manager.adData.setDurationForScript(tmpObj.getInt("duration"));
                    }
                    if (tmpObj.has("isSkip") && !tmpObj.isNull("isSkip")) {
                        owner.manager.adData.setIsSkipForScript(tmpObj.getString("isSkip"));
                    }
                    if (tmpObj.has("skipOffset") && !tmpObj.isNull("skipOffset")) {
                        owner.manager.adData.setSkipOffsetForScript(tmpObj.getInt("skipOffset"));
                    }

                    if (tmpObj.has("click_url") && !tmpObj.isNull("click_url")) {
                        tmpObj.getString("click_url");
                    }


                    if (tmpObj.has("volume") && !tmpObj.isNull("volume")) {
                        String temp = tmpObj.getString("volume");
                        // An unparsable volume aborts the remaining settings
                        Float.parseFloat(temp);
                    }
                    if (tmpObj.has("click_tracking_api") && !tmpObj.isNull("click_tracking_api")) {
                        tmpObj.getString("click_tracking_api");
                    }

                    if (tmpObj.has("sid") && !tmpObj.isNull("sid")) {
                        String temp = tmpObj.getString("sid");

                        if (!temp.equals("")) {
                            // A non-empty sid replaces the static StringConstants.sid and is
                            // persisted in preferences under the key held in StringConstants.adid.
                            StringConstants.sid = temp;
                            PrefsUtil.saveString(owner.manager.context, StringConstants.adid, temp);
                        }
                        HtmlLogger.debug("MzConfig.js.jsonObject.sid " + tmpObj.getString("sid"));
                    }

                    HtmlLogger.debug("MzConfigjs.device.js.sid " + StringConstants.sid + "");
                    HtmlLogger.debug("MzConfig.device.js.adid " + StringConstants.adid + "");

                    // mobileweb_type keeps its default "1", top alignment, when the key is absent.
                    if (tmpObj.has("mobileweb_type") && !tmpObj.isNull("mobileweb_type")) {
                        mobileweb_type = tmpObj.getString("mobileweb_type");
                    }
                    if (tmpObj.has("click_action_type") && !tmpObj.isNull("click_action_type")) {
                        tmpObj.getString("click_action_type");
                    }
                    if (tmpObj.has("response_time") && !tmpObj.isNull("response_time")) {
                        // timeoutMillis is static, so this changes the render timeout for every
                        // later onPageStarted, not just for this ad.
                        MraidWebView.timeoutMillis = tmpObj.getInt("response_time");
                    }

                    if (tmpObj.has("used_mraid") && !tmpObj.isNull("used_mraid")) {
                        owner.manager.usedMraid = tmpObj.getString("used_mraid");
                    }
                    // usedMraid is checked even when the key is absent, so a value set by an
                    // earlier ad still triggers requestSupports.
                    if ("1".equals(owner.manager.usedMraid))
                        owner.manager.requestSupports();

                    if (tmpObj.has("viewability_time") && !tmpObj.isNull("viewability_time")) {
                        String temp = tmpObj.getString("viewability_time");

                        // Both "" and "0" mean no viewability time; any other text must be an
                        // integer, e.g. "1000" gives 1000, and a non-number throws and skips the
                        // verification parsing.
                        if (temp != null && !"".equals(temp) && !"0".equals(temp)) {
                            owner.manager.viewabilityValue = Integer.parseInt(temp);
                        } else owner.manager.viewabilityValue = 0;
                    }

                    // The list is replaced on each success, which drops resources from an earlier
                    // call.
                    owner.manager.eventList = new ArrayList<VerificationResource>();
                    HtmlLogger.debug("__verificationListverificationListverificationList : " + owner.manager.eventList.size());

                    if (tmpObj.has("verification")) {
                        HtmlLogger.debug("verification : " + tmpObj.getString("verification"));
                        if (!tmpObj.isNull("verification")) {
                            String verifications = tmpObj.getString("verification");
                            // verification is a JSON array held as a string; each entry needs a
                            // javascriptresource object plus vendor and verificationparameters,
                            // and the resource needs apiframework and url.
                            JSONArray jArray = new JSONArray(verifications);

                            final int SIZE = jArray.length();
                            for (int i = 0; i < SIZE; i++) {
                                // The per-entry try lets a malformed entry be logged and skipped
                                // while later entries are still read.
                                try {
                                    VerificationResource event = new VerificationResource();
                                    if (jArray.getJSONObject(i) != null) {
                                        JSONObject subJsonObject = jArray.getJSONObject(i);
                                        if (subJsonObject.getJSONObject("javascriptresource") != null && subJsonObject.getJSONObject("javascriptresource") != null) {
                                            JSONObject j = subJsonObject.getJSONObject("javascriptresource");

                                            event.vendor = subJsonObject.getString("vendor");
                                            event.verificationParameters = subJsonObject.getString("verificationparameters");
                                            event.apiFramework = j.getString("apiframework");
                                            event.url = j.getString("url");
                                            owner.manager.eventList.add(event);
                                        }
                                    }

                                    // The OM tracker is created once, as soon as a verification resource is known
                                    if (owner.manager.eventList != null && owner.manager.eventList.size() > 0) {
                                        HtmlLogger.error("omsdk used");
                                        if (owner.manager.videoTracker == null) {
                                            // Api mode "4" gets the video tracker and every other
                                            // mode gets the banner tracker; the SessionStarter
                                            // listener is set before activate() so it is in place
                                            // when activation runs.
                                            if ("4".equals(owner.manager.adData.getApiMode())) {
                                                owner.manager.videoTracker = new VideoOmCommon(owner.manager.context);
                                            } else
                                                owner.manager.videoTracker = new BannerOmCommon(owner.manager.context);

                                            owner.manager.videoTracker.omListener = new SessionStarter(BridgeEventListener.this);
                                            owner.manager.videoTracker.activate();
                                        }
                                    }
                                } catch (Exception e) {
                                    if (HtmlLogger.ISLOG) {
                                        HtmlLogger.error("DataVerification exception");
                                        e.printStackTrace();
                                    }
                                    HtmlLogger.error(android.util.Log.getStackTraceString(e));
                                }
                            }
                            HtmlLogger.debug("__verificationListverificationListverificationList2222 : " + owner.manager.eventList.size());
                        }
                    }
                } catch (Exception e) {
                    HtmlLogger.error("setting JSONObject jsonObject = new JSONObject " + android.util.Log.getStackTraceString(e));
                }

                // Only floating banners in api mode "1" are resized: the ad area height in dp is
                // converted to pixels, e.g. 50 dp on a screen with density 2.0 gives 100 px.
                if ("1".equals(owner.manager.adData.getApiMode())) {
                    if ("1".equals(owner.manager.adData.getIsFloatingBanner())) {
                        int floatingHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, owner.manager.adData.getAdAreaHeight(), owner.manager.context.getResources().getDisplayMetrics());

                        // The cast expects RelativeLayout parameters; any other type throws
                        // outside the inner try and is reported by the outer catch as a 499 error.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) owner.manager.webView.getLayoutParams();
                        layoutParams.height = floatingHeight;

                        // Type "1" pins the WebView to the parent's top and "2" to its bottom; any
                        // other value only sets the height.
                        if ("1".equals(mobileweb_type)) {
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        } else if ("2".equals(mobileweb_type)) {
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        }

                        try {
                            owner.manager.webView.setLayoutParams(layoutParams);
                        } catch (Exception e) {
                            HtmlLogger.error("setting onAdSuccessCode : bgcolor " + android.util.Log.getStackTraceString(e));
                            owner.manager.postFailAsync(owner.view, owner.manager.adData, "error", "499", android.util.Log.getStackTraceString(e));
                        }
                    }
                }
                // bg_color goes through Color.parseColor, e.g. "#FF0000", and an unparsable value
                // posts a 499 failure; with no bg_color the WebView is made transparent.
                if (bg != null && !"".equals(bg)) {
                    try {
                        owner.manager.webView.setBackgroundColor(Color.parseColor(bg));
                    } catch (Exception e) {
                        HtmlLogger.error("setting onAdSuccessCode : bgcolor " + android.util.Log.getStackTraceString(e));
                        owner.manager.postFailAsync(owner.view, owner.manager.adData, "error", "499", android.util.Log.getStackTraceString(e));
                    }
                } else {
                    try {
                        owner.manager.webView.setBackgroundColor(Color.TRANSPARENT);
                    } catch (Exception e) {
                        HtmlLogger.error("setting onAdSuccessCode : TRANSPARENT " + android.util.Log.getStackTraceString(e));
                        owner.manager.postFailAsync(owner.view, owner.manager.adData, "error", "499", android.util.Log.getStackTraceString(e));
                    }
                }
            } catch (Exception je) {
                // Exceptions not caught by the inner blocks are logged and posted as a 499
                // failure, yet the code below still runs.
                ExceptionLogger.logException("setting JSONException", je);
                owner.manager.postFailAsync(owner.view, owner.manager.adData, "error", "499", android.util.Log.getStackTraceString(je));
            }

        String callbackData = data;

        // Only api module "1" (or a missing ad) passes the script data on
        if (owner.manager.adData != null && !"1".equals(owner.manager.adData.getApiModule())) {
            callbackData = "";
        }

        // handleLoadError is reached on every success callback, even after a 499 failure was
        // posted above.
        owner.manager.handleLoadError(inObject, owner.manager.adData, adType, moduleType, callbackData);
    }

    @Override
    public final void onAdFailCode(Object inObject, String adId, String adType, String moduleType, String data) {
        owner.manager.lastEventType = "";

        // Failures skip the thread hop used for errors and go straight to postFailAsync.
        owner.manager.postFailAsync(inObject, owner.manager.adData, adType, moduleType, data);
    }

    @Override
    public final void onAdErrorCode(Object inObject, String adId, String adType, String moduleType, String data) {
        owner.manager.lastEventType = "";
        AdData adData = owner.manager.adData;

        // Bridge errors are forwarded on a new thread only when both eventHandler and adListener
        // exist; otherwise they are only logged.
        if (owner.manager.eventHandler != null) {
            if (owner.manager.adListener != null) {
                new Thread(new ErrorEventTask(owner.manager, inObject, adData, adType, moduleType, data)).start();
            } else
                HtmlLogger.debug("MZWebview : adListener미적용");
        } else
            HtmlLogger.debug("MZWebview : eventHandler is null");
    }

    @Override
    public final void onAdEvent(Object inObject, String adId, String adType, String moduleType, String data) {
        // Other events go to dispatchEvent without resetting lastEventType.
        MraidWebView.dispatchEvent(owner.manager, inObject, owner.manager.adData, adType, moduleType, data);
    }

    @Override
    public final void onPermissionSetting(Object inObject, String data) {
        owner.manager.lastEventType = "";
        final AdData adData = owner.manager.adData;

        // The request reaches adListener through PermissionTask on a new thread, which posts
        // PermissionCallbackTask to eventHandler; when either is missing it is only logged.
        if (owner.manager.eventHandler != null) {
            if (owner.manager.adListener != null) {
                new Thread(new PermissionTask(owner.manager, adData, inObject)).start();
            } else
                HtmlLogger.debug("MZWebview : adListener미적용");
        } else
            HtmlLogger.debug("MZWebview : eventHandler is null");
    }
}
