package com.dorvira.alyac.user_interface.pages.sub_pages.web_view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.navigation.BasePageFragment;
import butterknife.BindView;
import butterknife.ButterKnife;

import analytics.FirebaseTracker;
import app.util4.NetworkUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import dr.ShoppingWebViewClient;

import java.lang.annotation.Annotation;

/**
 * Base page for a remote URL shown in a WebView built in code rather than inflated. Subclasses
 * supply the URL, titles and analytics values.
 */
public abstract class AbstractShoppingWebViewPageFragment extends BasePageFragment {

    public WebView webView;

    @BindView(R.id.relative_layout)
    RelativeLayout mRelativeLayout;

    @Override
    public abstract String getCustomLabel(Event event, Annotation ann);

    @Override
    public abstract Bundle getParameter(Event event, Annotation ann);

    public abstract String getPageTitle();

    public abstract String getUrl();

    public abstract String getCategory();

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_pull_refresh_webview;
    }

    @Override
    public final boolean handleBackPressed(AppCompatActivity currentActivity) {
        return onBackPressed(currentActivity);
    }

    /**
     * Back steps through the WebView history first. Returning false leaves the back press to the
     * caller. A subclass may handle it otherwise.
     */
    public boolean onBackPressed(AppCompatActivity currentActivity) {
        if(this.webView.canGoBack()){
            this.webView.goBack();
            return true;
        }
        return false;
    }

    public abstract void setupWebContent();

    /** Lets a subclass set up the WebView further (clients, bridges, its parent) before the first load. */
    public void setupWebView(WebView webView) {
    }

    /** Starts loading the page's URL; a subclass may post data with it instead. */
    public void loadPostUrl(WebView webView) {
        webView.loadUrl(getUrl());
    }

    /** Title of the empty view shown when the page cannot load. */
    public String getEmptyTitle() {
        return "";
    }

    /** Text under the empty view's title. */
    public String getEmptySubtext() {
        return "";
    }

    /** Shows the WebView again and loads the page's first URL. */
    public void moveToHome() {
        webView.setVisibility(View.VISIBLE);
        showEmptyView(false);
        loadPostUrl(webView);
    }

    /**
     * True when stepping back would leave the page blank: the WebView shows no page, or the entry
     * before the current one is a blank page.
     */
    public boolean isNeedMoveHomeUrlWhenBack(WebView webView) {
        if (webView.getUrl() == null) {
            return true;
        }
        WebBackForwardList history = webView.copyBackForwardList();
        int index = history.getCurrentIndex();
        return index > 0 && "about:blank".equals(history.getItemAtIndex(index - 1).getUrl());
    }

    /**
     * Logs a screen view of this page under its title, with its category and, when given, a label.
     */
    public final void sendScreenView(String label, String category, String title) {
        FirebaseTracker.INSTANCE.sendScreenView(label, category, title);
    }

    public final void showNetworkError() {
        webView.setVisibility(View.GONE);
        setEmptyVisible(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, so the WebView lasts for the fragment's whole life until onDestroy,
        // even if the view is recreated. Requires an attached context.
        webView = new WebView(getContext());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // When the base returns no view, nothing is bound and the WebView is left unconfigured.
        if (view == null) return null;

        ButterKnife.bind(this, view);
        WebView webView = this.webView;
        // The client and settings are applied before loadUrl so that they cover the first load.
        webView.setWebViewClient(new ShoppingWebViewClient(this));
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // No-cache mode plus clearCache(true) makes every open fetch the page again.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.clearCache(true);
        setupWebView(webView);
        loadPostUrl(webView);
        // Runs after the load has been started.
        setupWebContent();
        sendScreenView("", getCategory(), getPageTitle());

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NetworkUtils.NetworkType2 connectivityStatus =  NetworkUtils.getConnectivityStatus(getContext());
        // Checked once after view creation; the load was already issued, so this only hides the
        // WebView and shows the error view.
        if(connectivityStatus == NetworkUtils.NetworkType2.None) {
            showNetworkError();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(this.webView != null){
            // Blanks the page, detaches the views and destroys the WebView. Nulling the field
            // makes a repeated onDestroy skip this block.
            this.webView.loadUrl("about:blank");
            mRelativeLayout.removeAllViews();
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }
    }
}
