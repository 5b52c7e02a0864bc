package ad.mraid2;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ad.mraid.AdUtils;
import app.logging.HtmlLogger;
import app.surface.tasks.MultiTaskRunnable;

import com.iab.omid.library.cjnet.adsession.media.InteractionType;
import com.mmc.man.data.AdData;
import com.mmc.man.view.AdManView;

public final class AdWebViewClient extends WebViewClient {
    /**
     * Task that installed this client; its manager holds the WebView, handlers, ad data and flags
     * shared with BridgeEventListener, and its view is the ad view passed along with events.
     */
    public final WebViewSetupTask owner;

    public AdWebViewClient(WebViewSetupTask task) {
        super();
        owner = task;
    }

    public final void openUrl(String url) {
        AdUtils.openUrl(owner.manager.context, url);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {

        HtmlLogger.debug("onPageFinished");

        if (owner.manager.webView != null) {

            // Offline, ready is forced to true, so adStart is skipped and the pending timeout
            // check will report a render timeout.
            if (AdUtils.isOnline(owner.manager.context)) {
                HtmlLogger.debug("# " + owner.manager.webView.getProgress() + "( % )");
                // A finish below 100% leaves ready as onPageStarted set it; for example, progress
                // 80 skips adStart in this callback.
                if (owner.manager.webView.getProgress() >= 100) {
                    owner.manager.ready = false;
                }
            } else {
                owner.manager.ready = true;
            }
        }

        // adStart runs only when ready is false and every shared object it needs exists; a null
        // requestJson or bridge silently skips it.
        if (!owner.manager.ready && owner.manager.bridgeCall != null && owner.manager.mainHandler != null && owner.manager.webView != null && owner.manager.requestJson != null) {

            HtmlLogger.debug("SCRIPT_DATA : " + owner.manager.requestJson.toString());

            owner.manager.bridgeCall.javascriptCall(owner.manager.mainHandler, owner.manager.webView, "adStart", new String[]{owner.manager.requestJson.toString()});
        }

        super.onPageFinished(view, url);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        HtmlLogger.debug("Error loading in webview -- " + errorCode + " -- " + description);

        // The numeric WebView error code is sent as text, e.g. -2 becomes "-2".
        String moduleType = String.valueOf(errorCode);
        MraidWebView m = owner.manager;
        AdManView adView = owner.view;

        AdData adData = m.adData;

        // The error is reported on a new thread, and only when both eventHandler and adListener
        // are set; otherwise it is only logged.
        if (m.eventHandler != null) {
            if (m.adListener != null) {
                new Thread(new ErrorEventTask(m, adView, adData, moduleType, description, failingUrl)).start();
            } else
                HtmlLogger.debug("MZWebview : adListener미적용");
        } else
            HtmlLogger.debug("MZWebview : eventHandler is null");
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The base WebViewClient cancels the load, so the page does not continue with the bad
        // certificate.
        super.onReceivedSslError(view, handler, error);

        // Detaching the "BridgeCall" interface added in WebViewSetupTask keeps the failed page
        // from reaching the native bridge; webView is assumed non-null here.
        owner.manager.webView.removeJavascriptInterface("BridgeCall");
        String certificateError = "";

        // Primary error codes 0 to 3 match SslError's NOTYETVALID, EXPIRED, IDMISMATCH and
        // UNTRUSTED constants; any other code becomes the generic "SSL_ERROR".
        switch (error.getPrimaryError()) {
            case 0:
                certificateError = "SSL_NOTYETVALID";
                break;
            case 1:
                certificateError = "SSL_EXPIRED";
                break;
            case 2:
                certificateError = "SSL_IDMISMATCH";
                break;
            case 3:
                certificateError = "SSL_UNTRUSTED";
                break;
            default:
                certificateError = "SSL_ERROR";
                break;
        }
        owner.manager.postFailAsync(view, owner.manager.adData, "error", "500", certificateError);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {

        HtmlLogger.debug("onPageStarted");

        // Without manager.handler no timeout is scheduled and ready is left unchanged.
        if (owner.manager.handler != null) {
            // Action 1 makes the task call checkTimeout, and it is kept in pendingRunnable so
            // checkTimeout can remove it; timeoutMillis is a static that response_time in the ad
            // JSON can change for every later load.
            owner.manager.pendingRunnable = new ClickOrTimeoutTask(this, owner.view, 1);

            owner.manager.ready = true;
            owner.manager.handler.postDelayed(owner.manager.pendingRunnable, MraidWebView.timeoutMillis);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);

        if (HtmlLogger.ISLOG) {
            HtmlLogger.debug("# RESOURCE URL : " + url);
            HtmlLogger.debug("\n");
            view.getProgress();
            HtmlLogger.debug("\n");
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {

        HtmlLogger.debug("shouldOverrideUrlLoadingurl  :   " + url);
        try {
            // The method returns true at the end, so the WebView never navigates by itself and
            // each branch decides what the URL does.
            if (url.startsWith("mraid://")) {
                if (owner.manager.mraidBridge != null) {
                    owner.manager.mraidBridge.handleUrl(url);
                }
            } else if (url.contains("opt_bridge")) {
                HtmlLogger.devLog("LOGO_CLICK");
                AdUtils.openUrl(owner.manager.context, url);
            } else {
                // Any other link counts as an ad click: the OM tracker, when present, records a
                // click interaction, the click event is posted to the main handler, and 300 ms
                // later the URL is handed to a MultiTaskRunnable with code 21.
                if (owner.manager.videoTracker != null) {
                    HtmlLogger.debug(owner.manager.videoTracker.logTag + "  adUserInterface");

                    if (owner.manager.videoTracker.mediaEvents != null) {
                        owner.manager.videoTracker.mediaEvents.adUserInteraction(InteractionType.CLICK);
                    }
                }
                owner.manager.mainHandler.post(new ClickOrTimeoutTask(this, owner.view, 0));

                final String last = url;

                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new MultiTaskRunnable(21, this, last), 300);

            }

        } catch (Exception e) {
            // Any exception is only logged, and the URL is still consumed.
            HtmlLogger.debug("shouldOverrideUrlLoadingurl  :  Exception : " + android.util.Log.getStackTraceString(e));
        }

        return true;
    }

    /**
     * Reached from ClickOrTimeoutTask action 0; reports an "adclick" event with empty module type
     * and data through MraidWebView.dispatchEvent.
     */
    public final void onAdClick(AdManView aView) {

        HtmlLogger.debug("shouldOverrideUrlLoadingurl : AD_CLICK");
        HtmlLogger.devLog("C_WEBVIEW");
        MraidWebView.dispatchEvent(owner.manager, aView, owner.manager.adData, "adclick", "", "");

    }

    /**
     * Reached from ClickOrTimeoutTask action 1 after timeoutMillis; ready still being true means
     * onPageFinished never saw a complete, online load, so a "devicerenderingtimeout" failure with
     * code 408 is posted.
     */
    public final void checkTimeout(AdManView aView) {

        HtmlLogger.debug("timeout check");
        if (owner.manager.ready) {
            HtmlLogger.debug("timeout");

            owner.manager.postFailAsync(aView, owner.manager.adData, "devicerenderingtimeout", "408", "");

        } else {
            HtmlLogger.debug("don't timeout");
        }

        // Removing pendingRunnable from the handler and clearing it drops the scheduled check if
        // this runs before the delay has elapsed.
        if (owner.manager.pendingRunnable != null) {
            owner.manager.handler.removeCallbacks(owner.manager.pendingRunnable);
            owner.manager.pendingRunnable = null;
        }
    }
}
