/*
 * Connects a page in a WebView to the SDK. The page navigates to vpbridge URLs whose host names a
 * command and whose query carries its arguments, and the client from getWebViewClient routes these
 * through handleCommands into init, tracking, user-info and URL-opening actions; init replies by
 * running JavaScript back in the page. setOpenLandingInBrowser can also install a
 * UrlChangeDetector, chosen by API level, that compares the intercept and override callbacks and,
 * when a navigation looks like a landing click, stops the WebView, goes back and opens the URL in
 * an external browser. The Activity and WebView are held only weakly, and each action checks them
 * again when it runs.
 */
package com.elbelor.sdk;

import android.annotation.TargetApi;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elbelor.sdk.json.JsonSerializer;
import com.elbelor.sdk.util.BrowserUtils;
import com.elbelor.sdk.util.Logger;
import com.elbelor.sdk.util.QueryString;
import com.elbelor.sdk.util.StringUtils;
import com.elbelor.sdk.util.ThreadUtils;

import org.json.JSONException;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;

/**
 * 이 클래스의 WebViewClient를 webview에 끼워넣어야 하이브리드 기능들이 작동한다!
 */
public final class HybridBridge {
    static final String TAG = HybridBridge.class.getSimpleName();
    private static final String BRIDGE_SCHEME = "vpbridge";
    /**
     * Built from the host part of the parsed URL, so the list holds a single host name;
     * canOpenUrlInBrowser keeps any URL on this host inside the WebView.
     */
    final static List<String> AD_REQUEST_HOSTS = Arrays.asList(Uri.parse("https://imp.adnetwork.example").getHost());

    /**
     * Stays null until setOpenLandingInBrowser runs; every client callback checks it for null, so
     * without it only bridge commands are handled.
     */
    UrlChangeDetector urlChangeDetector;
    /**
     * Both references are read with get() at each use, so a collected WebView or Activity turns an
     * action into a logged no-op or a direct call.
     */
    private final WeakReference<WebView> webViewRef;
    private final WeakReference<Activity> activityRef;

    /**
     * Lets the host app decide, per landing URL, whether it goes to the external browser; it is
     * asked only after the ad-host check in canOpenUrlInBrowser.
     */
    public interface OpenLandingInBrowserCondition {
        boolean shouldOpenLandingInBrowser(Uri url);
    }

    /**
     * Dispatches on the URI host, and unknown hosts are ignored. For requestToTrack the p value is
     * itself a query string, which requestToTrack parses a second time.
     */
    private void handleCommands(String host, QueryString query) {
        if ("requestToInit".equals(host)) {
            requestToInit();
        } else if ("requestToTrack".equals(host)) {
            requestToTrack(query.get("p"));
        } else if ("requestToTrackAsk".equals(host)) {
            requestToTrackAsk(query.get("ask"));
        } else if ("requestToSetUserInfo".equals(host)) {
            requestToSetUserInfo(query.get("key"), query.get("val"));
        } else if ("requestToOpenUrl".equals(host)) {
            String url = query.get("url");
            String altUrl = query.get("altUrl");
            // The Activity is read from the weak reference at this moment and passed on as is,
            // together with the fallback altUrl.
            BrowserUtils.openUrl(activityRef.get(), url, altUrl);
        }
    }

    /**
     * Serializes the current user info off the main thread, then calls
     * window.VP._initDoneFromBridge with it on the main thread, where the WebView must be driven.
     * If serialization throws, finalParams stays null and String.format writes the text null as
     * the argument.
     */
    private void requestToInit() {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                String params = null;
                try {
                    params = new JsonSerializer().toJson(UserInfo.copy(ElbeLor.getUserInfo())).toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final String finalParams = params;
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.log(TAG, "requestToInit");
                        runJavaScript(String.format("window.VP._initDoneFromBridge(%s)", finalParams));
                    }
                });
            }
        });
    }

    /**
     * Maps key to one ElbeLor setter on the UI thread, and unknown keys do nothing. For level and
     * friends, a value that is not an integer, such as ten or null, leaves the setting unchanged
     * because the catch breaks out of the switch before the setter runs.
     */
    private void requestToSetUserInfo(final String key, final String val) {
        runOnUiThread(new SafeRunnable() {
            @Override
            protected void runInternal() {
                Logger.log(TAG, "requestToSetUserInfo : " + key + ", " + val);
                switch (key) {
                    case "userId":
                        ElbeLor.setUserId(val);
                        break;
                    case "level":
                        Integer level = null;
                        try {
                            level = Integer.valueOf(val);
                        } catch (NumberFormatException e) {
                            break;
                        }
                        ElbeLor.setUserLevel(level);
                        break;
                    case "friends":
                        Integer friends = null;
                        try {
                            friends = Integer.valueOf(val);
                        } catch (NumberFormatException e) {
                            break;
                        }
                        ElbeLor.setUserFriends(friends);
                        break;
                    case "gender":
                        ElbeLor.setUserGender(val);
                        break;
                    case "serverId":
                        ElbeLor.setUserServerId(val);
                        break;
                    case "accountType":
                        ElbeLor.setUserAccountType(val);
                        break;
                    case "birth":
                        ElbeLor.setUserBirth(val);
                        break;
                }
            }
        });
    }

    /**
     * The presence of revenueAmount decides the event kind. For example,
     * eventName=buy&revenueAmount=9.99&currency=USD reaches trackPurchaseEvent with amount 9.99,
     * while eventName=open&eventValue=3 reaches trackEvent with value 3.
     */
    private void requestToTrack(final String queryString) {
        runOnUiThread(new SafeRunnable() {
            @Override
            protected void runInternal() {
                Logger.log(TAG, "requestToTrack : " + queryString);
                QueryString query = new QueryString(queryString);
                String eventCategory = query.get("eventCategory");
                String eventName = query.get("eventName");
                String eventLabel = query.get("eventLabel");
                if (query.containsKey("revenueAmount")) {
                    float purchaseAmount = query.getFloat("revenueAmount");
                    String currency = query.get("currency");
                    String transactionId = query.get("orderId");
                    String productId = query.get("productId");

                    ElbeLor.getInstance().trackPurchaseEvent(eventCategory, eventName, eventLabel, purchaseAmount, currency, transactionId, productId, null, null);
                } else {
                    float eventValue = query.getFloat("eventValue");
                    ElbeLor.getInstance().trackEvent(eventCategory, eventName, eventLabel, eventValue);
                }
            }
        });
    }

    /**
     * Passes the ask string unchanged to the core's campaign tracking, on the UI thread.
     */
    private void requestToTrackAsk(final String ask) {
        runOnUiThread(new SafeRunnable() {
            @Override
            protected void runInternal() {
                Logger.log(TAG, "requestToTrackAsk : " + ask);
                ElbeLor.getInstance().getCore().trackCampaign(ask);
            }
        });
    }

    /**
     * Runs the script by loading a javascript: URL, so it belongs on the main thread, as
     * requestToInit arranges; when the WebView is gone the script is dropped with only a log line.
     */
    void runJavaScript(String script) {
        WebView webView = webViewRef.get();
        if (webView == null) {
            Logger.log(TAG, "runJavaScript : webView is missing");
        } else {
            Logger.log(TAG, "runJavaScript : " + script);
            webView.loadUrl(String.format("javascript:%s", script));
        }
    }

    /**
     * When the Activity is gone, the action runs on the calling thread instead, so bridge commands
     * still take effect, though not on the UI thread.
     */
    private void runOnUiThread(Runnable runnable) {
        Activity activity = activityRef.get();
        if (activity == null) {
            Logger.log(TAG, "activity is null. so executing action right away...");
            runnable.run();
        } else {
            activity.runOnUiThread(runnable);
        }
    }

    public HybridBridge(Activity activity, WebView webView) {
        activityRef = new WeakReference<>(activity);
        webViewRef = new WeakReference<>(webView);
    }

    /**
     * Returns true only for vpbridge URLs, after dispatching them, so the WebView never loads
     * them. A string that cannot be parsed is reported and left to the WebView by returning false.
     * The raw query, still percent-encoded, is what QueryString receives.
     */
    public final boolean shouldOverrideUrlLoading(String urlString) {
        URI uri;
        try {
            uri = new URI(urlString);
        } catch (URISyntaxException e) {
            Logger.log(TAG, "URISyntaxException");
            VPExceptionHandler.report(e);
            return false;
        }

        if (BRIDGE_SCHEME.equals(uri.getScheme())) {
            handleCommands(uri.getHost(), new QueryString(uri.getRawQuery()));
            return true;
        }

        return false;
    }

    /**
     * Each call builds a new client bound to this bridge. It reads urlChangeDetector at every
     * callback, so a later setOpenLandingInBrowser also affects clients created earlier.
     */
    public final WebViewClient getWebViewClient() {
        return new WebViewClient() {
            // urlChangeDetector needs overriding shouldInterceptRequest, so this is required.
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Returning null lets the WebView fetch the resource itself, as the base method
                // does by default; the detector is called here to record the request and possibly
                // schedule its delayed action.
                if (urlChangeDetector != null && urlChangeDetector.shouldInterceptRequest(request.getUrl(), request.getMethod(), request.hasGesture(), request.isForMainFrame())) {
                    return null;
                } else {
                    return super.shouldInterceptRequest(view, request);
                }
            }

            // urlChangeDetector needs overriding shouldInterceptRequest, so this is required.
            @Override
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The SDK_INT check keeps the string overload from feeding the detector on
                // Lollipop and later, where the request-object overload above already does it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && urlChangeDetector != null && urlChangeDetector.shouldInterceptRequest(url)) {
                    return null;
                } else {
                    return super.shouldInterceptRequest(view, url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 브리지 명령을 먼저 처리하고, 그 다음 UrlChangeDetector에 넘긴다.
                if (HybridBridge.this.shouldOverrideUrlLoading(url) || (urlChangeDetector != null && urlChangeDetector.shouldOverrideUrlLoading(url))) {
                    // Because of the short-circuit, a bridge URL never reaches the detector, so it
                    // records no override timestamp for it.
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    /**
     * Picks a detector by API level: 11 to 20 get the Honeycomb one, 21 and up the Lollipop one,
     * and anything older the Old one. Each call replaces the detector, dropping the timestamps the
     * previous one had recorded.
     */
    public final void setOpenLandingInBrowser(OpenLandingInBrowserCondition callback) {
        if (Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            urlChangeDetector = new UrlChangeDetectorHoneycomb(activityRef, webViewRef, callback);
        } else if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT) {
            urlChangeDetector = new UrlChangeDetectorLollipop(activityRef, webViewRef, callback);
        } else {
            urlChangeDetector = new UrlChangeDetectorOld(activityRef, webViewRef, callback);
        }
    }

    /**
     * Base detector whose three hooks all return false, so it never redirects anything. Subclasses
     * override them and use the helpers below to compare the times of the two WebView callbacks
     * within EVENT_TIME_GAP ms, where a timestamp of 0 means that callback has not been seen.
     */
    static class UrlChangeDetector {
        /**
         * Serves both as the window for treating two callbacks as one navigation and as the delay
         * before a deferred check.
         */
        protected final int EVENT_TIME_GAP = 10;  // millisecond
        private WeakReference<Activity> activityRef;
        private OpenLandingInBrowserCondition openLandingInBrowserCondition;
        private final WeakReference<WebView> webViewRef;

        UrlChangeDetector(WeakReference<Activity> activityRef, WeakReference<WebView> webViewRef, OpenLandingInBrowserCondition callback) {
            this.activityRef = activityRef;
            this.webViewRef = webViewRef;
            this.openLandingInBrowserCondition = callback;
        }

        boolean shouldInterceptRequest(Uri url, String method, boolean hasGesture, boolean isForMainFrame) {
            return false;
        }
        boolean shouldInterceptRequest(String url) {
            return false;
        }
        boolean shouldOverrideUrlLoading(String url) {
            return false;
        }

        /**
         * Does nothing without an Activity. Otherwise it posts stopLoading and goBack to the UI
         * thread but opens the URL at once from the calling thread, so the browser may open before
         * the WebView is reset.
         */
        void stopWebViewAndOpenUrl(final String url) {
            final WebView webView = webViewRef.get();
            final Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            if (webView != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.stopLoading();
                        webView.goBack();
                    }
                });
            }
            BrowserUtils.openUrl(activity, url, null);
        }

        /**
         * URLs on an ad request host always stay in the WebView; any other URL goes to the browser
         * unless a callback was set and rejects it. For example, a URL on imp.adnetwork.example
         * returns false before the callback is asked.
         */
        boolean canOpenUrlInBrowser(String url) {
            Uri uri = Uri.parse(url);

            for (String host : AD_REQUEST_HOSTS) {
                if (TextUtils.equals(uri.getHost(), host)) {
                    return false;
                }
            }

            boolean o;
            if (null == openLandingInBrowserCondition) {
                o = true;
            } else {
                o = openLandingInBrowserCondition.shouldOpenLandingInBrowser(uri);
            }
            return o;
        }

        /**
         * True when eventTimeStamp lies outside now plus or minus EVENT_TIME_GAP. With now at
         * 1000, a stamp of 995 gives false and a stamp of 980 gives true, and a never-set stamp of
         * 0 gives true.
         */
        boolean notExistsRecently(long eventTimeStamp) {
            long now = System.currentTimeMillis();
            return !(now - EVENT_TIME_GAP <= eventTimeStamp && eventTimeStamp <= now + EVENT_TIME_GAP);
        }

        /**
         * True when both are set and second falls 0 to EVENT_TIME_GAP ms after first. With first
         * at 1000, a second of 1004 gives true, while 999 or 1011 give false.
         */
        boolean bothInOrder(long first, long second) {
            if (first == 0 || second == 0) {
                return false;
            }

            return first <= second && second <= first + EVENT_TIME_GAP;
        }

        /**
         * True when first is set and second is more than EVENT_TIME_GAP away from it in either
         * direction, including a second of 0. With first at 1000, a second of 0 gives true and a
         * second of 1008 gives false.
         */
        boolean firstOnlySecondNoExist(long first, long second) {
            if (first == 0) {
                return false;
            }

            return !(first - EVENT_TIME_GAP <= second && second <= first + EVENT_TIME_GAP);
        }

        void debug(String message) {
            Logger.debug(HybridBridge.TAG, message);
        }

    }

    /**
     * With no intercept hook to compare against, every http or https navigation that passes
     * canOpenUrlInBrowser goes to the browser, and returning true cancels it in the WebView.
     */
    static class UrlChangeDetectorOld extends UrlChangeDetector {
        UrlChangeDetectorOld(WeakReference<Activity> activityRef, WeakReference<WebView> webViewRef, OpenLandingInBrowserCondition callback) {
            super(activityRef, webViewRef, callback);
        }

        @Override
        boolean shouldOverrideUrlLoading(String url) {
            if ((url.startsWith("http://") || url.startsWith("https://")) && canOpenUrlInBrowser(url)) {
                stopWebViewAndOpenUrl(url);
                debug("UrlChangeDetectorOld : shouldOverrideUrlLoading (" + url + ")");
                return true;
            }
            return false;
        }
    }

    /**
     * Records the latest intercept (SIR) and override (SOUL) calls, each with its time, and runs
     * check after each one under the object lock.
     */
    static class UrlChangeDetectorHoneycomb extends UrlChangeDetector {
        private String latestSIRUrl;
        long latestSOULTimestamp = 0;
        private long latestSIRTimestamp = 0;
        private String latestSOULUrl;

        UrlChangeDetectorHoneycomb(WeakReference<Activity> activityRef, WeakReference<WebView> webViewRef, OpenLandingInBrowserCondition callback) {
            super(activityRef, webViewRef, callback);
        }

        @Override
        synchronized boolean shouldInterceptRequest(String url) {
            latestSIRTimestamp = System.currentTimeMillis();
            this.latestSIRUrl = url;
            return check();
        }

        @Override
        synchronized boolean shouldOverrideUrlLoading(String url) {
            latestSOULTimestamp = System.currentTimeMillis();
            this.latestSOULUrl = url;
            return check();
        }

        /**
         * Case A is an intercept with no override near it: it waits EVENT_TIME_GAP ms on the main
         * looper and opens the URL only if no override has arrived by then. Case B is an override
         * followed within the gap by an intercept of the same URL: it opens at once and returns
         * true, which cancels the load when the call came from the override hook.
         */
        private boolean check() {
            boolean b = false;
            if (firstOnlySecondNoExist(latestSIRTimestamp, latestSOULTimestamp) && canOpenUrlInBrowser(latestSIRUrl)) {
                // Captured now because later callbacks can overwrite latestSIRUrl before the
                // delayed run.
                final String url = latestSIRUrl;
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (notExistsRecently(latestSOULTimestamp)) {  // if shouldOverrideUrlLoading(), which is SOUL, is NOT called, do as follows.
                            debug("UrlChangeDetectorHoneycomb : case A");
                            stopWebViewAndOpenUrl(url);
                        }
                    }
                }, EVENT_TIME_GAP);
            } else if (bothInOrder(latestSOULTimestamp, latestSIRTimestamp) && TextUtils.equals(latestSOULUrl, latestSIRUrl) && canOpenUrlInBrowser(latestSOULUrl)) {
                debug("UrlChangeDetectorHoneycomb : case B");
                stopWebViewAndOpenUrl(this.latestSOULUrl);
                b = true;
            }
            return b;
        }

    }

    /**
     * Uses the same two cases as the Honeycomb detector, but the request object adds method,
     * gesture and main-frame flags that narrow each case.
     */
    static class UrlChangeDetectorLollipop extends UrlChangeDetector {
        private Uri latestSIRUri;
        private String latestSIRMethod;
        private String latestSOULUrl;
        private long latestSIRTimestamp;
        long latestSOULTimestamp = 0;
        private boolean latestSIRForMainFrame;
        private boolean latestSIRHasGesture;

        UrlChangeDetectorLollipop(WeakReference<Activity> activityRef, WeakReference<WebView> webViewRef, OpenLandingInBrowserCondition callback) {
            super(activityRef, webViewRef, callback);
        }

        @Override
        synchronized boolean shouldInterceptRequest(Uri url, String method, boolean hasGesture, boolean isForMainFrame) {
            latestSIRTimestamp = System.currentTimeMillis();
            this.latestSIRUri = url;
            this.latestSIRMethod = method;
            this.latestSIRHasGesture = hasGesture;
            this.latestSIRForMainFrame = isForMainFrame;
            return check();
        }

        @Override
        synchronized boolean shouldOverrideUrlLoading(String url) {
            latestSOULTimestamp = System.currentTimeMillis();
            this.latestSOULUrl = url;
            return check();
        }

        /**
         * Case A needs a user-gesture GET that is not for the main frame and has no override
         * nearby. Case B needs an override followed within the gap by a user-gesture main-frame
         * GET for the same URL. For example, an override at 1000 and a matching intercept at 1003
         * gives case B and true.
         */
        boolean check() {
            boolean b = false;
            if (firstOnlySecondNoExist(latestSIRTimestamp, latestSOULTimestamp) && latestSIRHasGesture && !latestSIRForMainFrame && StringUtils.isEqual("GET", latestSIRMethod) && canOpenUrlInBrowser(latestSIRUri.toString())) {
                // Captured now because a later intercept can replace latestSIRUri before the
                // delayed run.
                final Uri url = latestSIRUri;
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (notExistsRecently(latestSOULTimestamp)) {  // if shouldOverrideUrlLoading(), which is SOUL, is NOT called, do as follows.
                            debug("UrlChangeDetectorLollipop : case A");
                            stopWebViewAndOpenUrl(url.toString());
                        }
                    }
                }, EVENT_TIME_GAP);
            } else if (bothInOrder(latestSOULTimestamp, latestSIRTimestamp) && latestSIRHasGesture && latestSIRForMainFrame && StringUtils.isEqual("GET", latestSIRMethod) && TextUtils.equals(latestSOULUrl, latestSIRUri.toString()) && canOpenUrlInBrowser(latestSOULUrl)) {
                debug("UrlChangeDetectorLollipop : case B");
                stopWebViewAndOpenUrl(this.latestSOULUrl);
                b = true;
            }
            return b;
        }

    }
}
