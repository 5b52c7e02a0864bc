/*
 * Base page that shows one web page in its layout's WebView. onCreateView binds the views and sets
 * the header title and close action when the page has a title. It then configures the WebView,
 * loads getUrl() and logs a screen view. onViewCreated hides the WebView behind an error view when
 * there is no network. Back presses step through the web history first, and onDestroy blanks and
 * destroys the WebView. Subclasses supply the URL, title, category and event labels.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.web_view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.navigation.BasePageFragment;
import bi.CloseClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util4.NetworkUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

import dr.PageWebViewClient;

import java.lang.annotation.Annotation;

public abstract class AbstractWebViewPageFragment extends BasePageFragment {
    /**
     * Filled by the generated binding and set to null in onDestroy or by unbind.
     */
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.relative_layout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.layout_custom_header_bar)
    CustomHeaderBarLayout customHeaderBarLayout;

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
        return R.layout.fragment_page_webview;
    }

    /**
     * Returning true consumes the press; false leaves it to the caller. The method is final, so
     * every subclass gets this history-first rule.
     */
    @Override
    public final boolean onBackPressed(AppCompatActivity currentActivity) {
        if (this.mWebView.canGoBack()) {
            this.mWebView.goBack();
            return true;
        }
        return false;
    }

    public final void showNetworkError() {
        this.mWebView.setVisibility(View.GONE);
        showErrorView(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) return null;

        ButterKnife.bind(this, view);

        // A title id of zero means the header is left as it is; getString(0) would throw
        // Resources.NotFoundException.
        if(getTitleStringId()!=0){
            customHeaderBarLayout.setTitle(getString(getTitleStringId()));
            customHeaderBarLayout.setOnClickClose(new CloseClickListener(this, 3));
        }
        // The client and settings are applied before the load so that the first page uses them.
        this.configureWebView(mWebView);

        this.mWebView.loadUrl(this.getUrl());

        sendScreenView("", getCategory(), getPageTitle());

        return view;
    }

    /**
     * An overridable hook. An override replaces all of these settings unless it calls super.
     */
    public void configureWebView(WebView webView) {
        webView.setWebViewClient(new PageWebViewClient(this));
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.clearCache(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has started the load, so without a network the load has
        // already been asked for and only the view is hidden.
        NetworkUtils.NetworkType2 connectivityStatus = NetworkUtils.getConnectivityStatus(getContext());
        if (connectivityStatus == NetworkUtils.NetworkType2.None) {
            showNetworkError();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mWebView != null) {
            // Loading about:blank stops the current page. Clearing the layout's children takes the
            // WebView out of the view tree, which WebView.destroy expects before it runs.
            this.mWebView.loadUrl("about:blank");
            mRelativeLayout.removeAllViews();
            this.mWebView.removeAllViews();
            this.mWebView.destroy();
            this.mWebView = null;
        }
    }
}
