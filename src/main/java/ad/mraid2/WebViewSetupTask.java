/*
 * Configures the manager's WebView and attaches the JavaScript bridge and both clients. The page
 * callbacks and bridge events handled elsewhere in this package begin only after run() has
 * attached them. JsBridge receives a BridgeEventListener and the WebView an AdWebViewClient, and
 * both hold this task as owner to reach the shared manager and ad view. Any exception during setup
 * is logged and posted as a 499 failure.
 */
package ad.mraid2;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import ads.vast.ExceptionLogger;

import com.mmc.man.view.AdManView;

public final class WebViewSetupTask implements Runnable {
    public final MraidWebView manager;

    public final AdManView view;
    public final String script;

    public WebViewSetupTask(MraidWebView mw, AdManView adManView, String scrip) {
        manager = mw;

        view = adManView;
        script = scrip;
    }

    @Override
    public final void run() {

        try {

            int version = Build.VERSION.SDK_INT;

            // Remote WebView content debugging is turned on only when the app is built debuggable.
            if ((manager.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }

            // JavaScript must be on for the bridge interface and the adStart script call to work.
            manager.webView.getSettings().setJavaScriptEnabled(true);
            manager.webView.setVerticalScrollbarOverlay(true);

            manager.webView.setVerticalScrollBarEnabled(false);
            manager.webView.setHorizontalScrollBarEnabled(false);

            manager.webView.getSettings().setGeolocationEnabled(true);
            manager.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

            manager.webView.getSettings().setLoadsImagesAutomatically(true);
            manager.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

            manager.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            // These three settings are applied only below API level 26.
            if (version < 26) {
                manager.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                manager.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                manager.webView.getSettings().setEnableSmoothTransition(true);
            }

            // A fixed text zoom of 100 keeps the system font size setting from scaling the ad's
            // text.
            manager.webView.getSettings().setTextZoom(100);

            manager.webView.getSettings().setLoadWithOverviewMode(true);
            manager.webView.getSettings().setUseWideViewPort(true);
            manager.webView.getSettings().setSupportZoom(false);
            manager.webView.getSettings().setBuiltInZoomControls(false);

            manager.webView.getSettings().setDomStorageEnabled(true);
            manager.webView.getSettings().setDatabaseEnabled(true);

            manager.webView.setScrollbarFadingEnabled(true);

            // Lets ad media start playing without a user tap.
            manager.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

            manager.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            manager.bridgeCall = new JsBridge(manager.context,

                    manager.mainHandler, manager.adData,

                    view, manager.webView,

                    new BridgeEventListener(WebViewSetupTask.this));
            // The script is stored on the bridge as its foreground value before the bridge is
            // exposed to the page.
            manager.bridgeCall.foreground = script;
            // Page script reaches the bridge by the name "BridgeCall", and onReceivedSslError
            // removes it by the same name, so the two must stay in step.
            manager.webView.addJavascriptInterface(manager.bridgeCall, "BridgeCall");

            manager.webView.setWebChromeClient(new DefaultPosterChromeClient());
            manager.webView.setWebViewClient(new AdWebViewClient(WebViewSetupTask.this));

        } catch (Exception e) {
            ExceptionLogger.logException("setting mainHandler.post ", e);
            manager.postFailAsync(view, manager.adData, "error", "499", android.util.Log.getStackTraceString(e));
        }
    }
}
