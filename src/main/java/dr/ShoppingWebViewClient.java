package dr;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorvira.alyac.user_interface.pages.sub_pages.web_view.AbstractShoppingWebViewPageFragment;

/**
 * Web view client of the shopping web pages: when the page itself fails to load, the page shows its
 * network error instead of the web view.
 */
public final class ShoppingWebViewClient extends WebViewClient {
    public final AbstractShoppingWebViewPageFragment fragment;

    public ShoppingWebViewClient(AbstractShoppingWebViewPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame() && fragment.isAdded()) {
            fragment.showNetworkError();
        }
    }
}
