/*
 * Shows a marketing landing page built from the notice stored under
 * BoardKey.MarketingNoticeContentViewed. onCreateView styles the button and background from that
 * notice and loads its URL into a WebView with JavaScript off; if no notice is stored, the host
 * activity is finished instead. Several conditions funnel into hideContent, which swaps all
 * content for the empty view: no connectivity when the view is created, and SSL, auth,
 * client-certificate, resource or repeated HTTP errors reported to the nested WebViewClient. The
 * button either pops back or fires the notice's configured action item, and the close icon always
 * pops back.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.marketing;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.event.ParamMap;
import app.event.EventType;
import app.event.ParamKey;
import board.BoardKey;
import shared.app.core.ui.feature.push.model.notice.MarketingNoticeContent;
import shared.app.core.ui.feature.push.model.notice.button.MarketingWebViewButtonAction;
import shared.app.core.ui.feature.push.store.MarketingNoticeStore;
import app.navigation.BasePageFragment;
import shared.app.core.ui.page.widget.touch.ButtonTouchListener;
import app.util4.VersionChecks;
import app.util4.NetworkUtils;

public class MarketingLandingPageFragment extends BasePageFragment {
    
    @BindView(R.id.webview)
    public WebView mWebView;
    
    @BindView(R.id.button)
    public Button mButton;
    
    @BindView(R.id.layout_body)
    public RelativeLayout mRelativeLayout;
    
    @BindView(R.id.image_button_close)
    public ImageView mCloseButton;
    
    @BindView(R.id.linear_layout)
    public LinearLayout mLinearLayout;
    
    
    /**
     * Set once in onCreateView from the store and read again by onClick to pick the button
     * behaviour; it stays null when the store had nothing, and then the activity is finishing.
     */
    public MarketingNoticeContent marketingNotice;
    
    /**
     * Called from onViewCreated and from the WebViewClient callbacks, so it can run more than
     * once; the body background is made transparent so the notice colour does not frame the empty
     * view, whose text was set in onCreateView.
     */
    public void hideContent() {
        
        mRelativeLayout.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setVisibility(View.GONE);
        mButton.setVisibility(View.GONE);
        mCloseButton.setVisibility(View.GONE);
        mLinearLayout.setVisibility(View.GONE);
        
        showEmptyView(true);
    }
    
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_marketing_web_land;
    }
    
    @Override
    public int getTitleStringId() {
        return R.string.page_title_marketing_web_land;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // The base class may return no view; returning early keeps ButterKnife.bind from running
        // without a root.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) return null;
        
        // Must come before any use of the @BindView fields below, which are null until bound.
        ButterKnife.bind(this , view);
        
        marketingNotice
            = MarketingNoticeStore.INSTANCE.read(BoardKey.MarketingNoticeContentViewed);
        
        // Without a stored notice nothing can be drawn, so the activity is finished; the inflated
        // view is still returned to the caller.
        if (marketingNotice == null) {getActivity().finish();} else {
            mButton.setText(marketingNotice.getButtonText());
            mButton.setTextColor(marketingNotice.getButtonStyle().getTextColor());
            // The touch listener is given the fragment itself, not the button.
            mButton.setOnTouchListener(new ButtonTouchListener(MarketingLandingPageFragment.this));
            mButton.setBackgroundColor(marketingNotice.getButtonStyle().getBackGroundColor());
            mButton.setTextColor(marketingNotice.getButtonStyle().getTextColor());
            mRelativeLayout.setBackgroundColor(marketingNotice.getBackgroundColor().getColor());
            
            // The client is installed before loadUrl so that errors from the very first load
            // already reach hideContent.
            mWebView.setWebViewClient(new MarketingWebViewClient());
            mWebView.getSettings().setJavaScriptEnabled(false);
            // clearCache(true) also drops disk files; together with the history, form data and
            // find-match clears, each opening starts with no leftover WebView state.
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.clearFormData();
            mWebView.clearMatches();
            
            // Stops the WebView from saving and restoring its own state, so a recreated view
            // reloads the URL rather than restoring a page.
            mWebView.setSaveEnabled(false);
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.setHorizontalFadingEdgeEnabled(false);
            mWebView.setVerticalScrollBarEnabled(true);
            // The page is shown for reading only: it takes no clicks or focus, and only vertical
            // scrolling is enabled.
            mWebView.setClickable(false);
            mWebView.setPressed(false);
            mWebView.setScrollContainer(true);
            mWebView.setFocusable(false);
            
            mWebView.loadUrl(marketingNotice.getUrl());
    
            // The empty-view strings are set only when a notice exists, which is the only path on
            // which hideContent can later show them.
            setEmptyViewText(getString(R.string.marketing_notice_empty_title), getString(R.string.marketing_notice_empty_subtext));
        }
        
        
        return view;
    }
    
    @Override
    public void onDestroy() {
    
        // The base class is torn down first, then the body layout is emptied so the WebView is
        // detached before destroy() is called on it.
        super.onDestroy();
    
        // mWebView stays null when the base class returned no view and binding never ran.
        if (mWebView != null) {
            mRelativeLayout.removeAllViews();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    
        // Connectivity is checked once, after loadUrl was already issued in onCreateView; with no
        // network the content is hidden regardless of how the load ends.
        if (NetworkUtils.getConnectivityStatus(getContext())
                    == NetworkUtils.NetworkType2.None) hideContent();
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    @OnClick(R.id.button)
    public void onClick() {
        // A GO_BACK action just pops the page; every other action gets an OnBtnClicked event whose
        // ParamMap is keyed to this class and marks IsMarketingWeb as true, and that event is
        // handed to the action's item.
        if ( marketingNotice.getAction().equals(MarketingWebViewButtonAction.GO_BACK)) {
            popBackStackFragment();
            return;
        }
        
        ParamMap request
                = new ParamMap(MarketingLandingPageFragment.class);
        request.put(ParamKey.IsMarketingWeb , true);
        
        Event event = new Event( EventType.OnBtnClicked, request);
        
        marketingNotice.getAction().getItemActionType().getItem().startAction( event );
    }
    
    @OnClick(R.id.image_button_close)
    public void onClickClose() {
        // Always pops back, whatever action the notice carries.
        popBackStackFragment();
    }
    
    
    /**
     * The page sends no analytics of its own: events are ignored, the label is empty and no
     * parameters are returned.
     */
    @Override
    public void onEvent(Event event) {}

    @Override
    public String getCustomLabel(Event event, java.lang.annotation.Annotation annotation) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, java.lang.annotation.Annotation annotation) {
        return null;
    }
    
    /**
     * Inner, not static, so every callback can call the fragment's hideContent; a new instance is
     * created on each onCreateView, so errorCount starts at 0 per load.
     */
    public class MarketingWebViewClient extends WebViewClient {
        public int errorCount = 0;
    
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                        WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            
            // Above Lollipop the first HTTP error is tolerated; later ones hide the page
            if(VersionChecks.isOverLollipop()) {
                // Example on Lollipop or later: the first HTTP error sees errorCount 0 and is
                // skipped, and the second sees 1 and hides the page; below Lollipop even the first
                // hides it.
                if (errorCount >= 1) {
                    hideContent();
                }
            } else {
                hideContent();
            }
            // Incremented after the check, so the first error is compared against 0.
            errorCount++;
        }
    
        
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            
            // Any reported load error hides the whole page, not just the failing resource.
            hideContent();
        }
    
        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            super.onReceivedClientCertRequest(view, request);
            
            // The WebViewClient default cancels the certificate request, and the page is hidden
            // rather than shown half-loaded.
            hideContent();
        }
    
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
    
            // The default handling cancels the load on an SSL error, so the content is hidden
            // instead of left blank.
            hideContent();
        }
    
        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
            
            // The default handling cancels the auth request; the page is hidden instead of asking
            // for credentials.
            hideContent();
        }
    
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            
            // Runs after every finished page, not only the first: the WebView is told the network
            // is unavailable and is marked not activated.
            view.setNetworkAvailable( false );
            view.setActivated( false );
        }
    }
}
