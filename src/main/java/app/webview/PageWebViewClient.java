package app.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client of the web pages: when the page itself fails to load, the web view is hidden and
 * the page's empty guide shows instead.
 */
public final class PageWebViewClient extends WebViewClient {
    public final BaseWebViewFragment fragment;

    public PageWebViewClient(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame() && fragment.isAdded()) {
            fragment.hideWebView();
        }
    }
}
