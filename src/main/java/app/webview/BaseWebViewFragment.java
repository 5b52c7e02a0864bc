/*
 * A base fragment that shows a single web page inside the shared webview layout. onCreateView
 * finds the header, WebView and container and configures the WebView before loading the subclass
 * URL. It also reports a screen view using the subclass category and screen name. onViewCreated
 * hides the page when there is no network, back presses walk the WebView history first, and
 * onDestroy tears the WebView down. The webView field is shared by all these steps, so it is only
 * usable between onCreateView and onDestroy.
 */
package app.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

import java.lang.annotation.Annotation;

import app.event.EventType;
import analytics.FirebaseTracker;
import app.navigation.BasePageFragment;
import app.util4.NetworkUtils;

public abstract class BaseWebViewFragment extends BasePageFragment {
    public CustomHeaderBarLayout headerBar;
    public RelativeLayout container;
    public WebView webView;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_webview;
    }
    public abstract String getUrl();
    public abstract String getCategory();

    public abstract String getScreenName();

    /**
     * onCreateView calls this with an empty label, passing everything through to the
     * FirebaseTracker screen view.
     */
    public void setTrackingInfo(String label, String category, String screenName) {
        FirebaseTracker.INSTANCE.sendScreenView(label, category, screenName);
    }

    @Override
    public abstract Bundle getParameter(Event event, Annotation annotation);

    @Override
    public abstract String getCustomLabel(Event event, Annotation annotation);

    @Override
    public void onEvent(Event event) { }

    /**
     * While the WebView has history, a back press navigates within the page and returns true. At
     * the first page it returns false so the caller handles the press.
     */
    @Override
    public final boolean handleBackPressed(AppCompatActivity activity) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * The client receives this fragment. Caching is turned off and the existing cache is cleared,
     * so every load fetches fresh content from the network.
     */
    public void configureWebView(WebView webView) {
        webView.setWebViewClient(new PageWebViewClient(this));
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        webView.clearCache(true);
    }

    /**
     * Swaps the WebView for the page's empty state.
     */
    public final void hideWebView() {
        webView.setVisibility(View.GONE);
        setEmptyVisible(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View basePage = super.onCreateView(inflater, viewGroup, bundle);

        // If the base class produced no view, the method stops before touching any WebView fields.
        if (basePage == null) {
            return null;
        }

        headerBar = basePage.findViewById(R.id.layout_custom_header_bar);
        // When the view is recreated, the previous WebView instance is destroyed before the field
        // is replaced.
        if (webView != null) {
            webView.destroy();
        }
        // The WebView id comes from the com.igaworks.ssp resource class rather than the app's own
        // R.
        webView = basePage.findViewById(com.igaworks.ssp.R.id.webview);
        container = basePage.findViewById(R.id.relative_layout);

        if (headerBar != null) {
            // The close handler is installed only when the subclass supplies a non-zero title id.
            // It routes through the activity's back dispatcher, so closing follows the same path
            // as the back button.
            if (getTitleStringId() != 0) {
                headerBar.setTitle(getString(getTitleStringId()));
                headerBar.setOnClickClose(() -> {
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return kotlin.Unit.INSTANCE;
                });
            }
        }

        // Configuration must happen before loadUrl so that the client and settings apply to the
        // first load.
        configureWebView(webView);
        webView.loadUrl(getUrl());

        setTrackingInfo("", getCategory(), getScreenName());

        return basePage;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a connection the web page is hidden.
        if (NetworkUtils.getConnectivityStatus(getContext()) == NetworkUtils.NetworkType2.None) {
            // The URL has already started loading at this point; this only changes which view is
            // visible.
            hideWebView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Loading about:blank stops the current page first. The WebView is then detached from the
        // container and destroyed, and the field is cleared so later calls see null.
        if (webView != null) {
            webView.loadUrl("about:blank");
            container.removeAllViews();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
}
