/*
 * Defers an action on a WebView: kind 0 destroys it, and any other kind hands it to a_2.d instead.
 */
package app.callbacks2;

import android.webkit.WebView;

import com.applovin.impl.adview.a_2;

public final class WebViewActionRunnable implements Runnable {
    public final int kind;
    public final WebView webView;

    public WebViewActionRunnable(WebView webView, int kind) {
        this.kind = kind;
        this.webView = webView;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                webView.destroy();
                return;
            default:
                a_2.d(webView);
        }
    }
}
