package adcontroller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.common.util.ClickHandler;

/**
 * The web view an ad's HTML renders in. Page events go to the AdEventListener: the first page
 * finish is the load, a main-frame error or a dead render process is a failure, and every URL the
 * page tries to open goes through shouldOverrideUrlLoading.
 */
public abstract class AdWebViewBase extends WebView {
    @NotNull
    private final AdWebViewRenderingOptions renderingOptions;
    @Nullable
    private AdEventListener adWebViewListener;
    private boolean pageFinished;

    @SuppressLint("SetJavaScriptEnabled")
    public AdWebViewBase(@NotNull Context context, @NotNull AdWebViewRenderingOptions renderingOptions) {
        super(context);
        this.renderingOptions = renderingOptions;
        setBackgroundColor(Color.TRANSPARENT);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return AdWebViewBase.this.shouldOverrideUrlLoading(request.getUrl().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (pageFinished) return;
                pageFinished = true;
                if (adWebViewListener != null) {
                    adWebViewListener.onAdLoaded();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && adWebViewListener != null) {
                    adWebViewListener.onAdError(AdErrorCode.FAILED_TO_LOAD);
                }
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                // The web view can't be used again once its renderer is gone.
                if (adWebViewListener != null) {
                    adWebViewListener.onAdError(detail.didCrash()
                            ? AdErrorCode.RENDER_PROCESS_GONE_WITH_CRASH
                            : AdErrorCode.RENDER_PROCESS_GONE_UNSPECIFIED);
                }
                destroyInternal();
                return true;
            }
        });
    }

    /** Whether the page's navigation to url is handled here instead of loading in the view. */
    public abstract boolean shouldOverrideUrlLoading(@Nullable String url);

    @NotNull
    public final AdWebViewRenderingOptions getRenderingOptions() {
        return renderingOptions;
    }

    @NotNull
    public final ClickHandler getClickHandler() {
        return renderingOptions.getClickHandler();
    }

    @Nullable
    public final AdEventListener getAdWebViewListener() {
        return adWebViewListener;
    }

    public final void setAdWebViewListener(@Nullable AdEventListener adWebViewListener) {
        this.adWebViewListener = adWebViewListener;
    }

    /** Loads the ad markup against the options' base URL. */
    public void loadHtml(@NotNull String html) {
        loadDataWithBaseURL(renderingOptions.getBaseUrl(), html, "text/html", "UTF-8", null);
    }

    /** Detaches the view and releases the web view; it can't be used afterwards. */
    public void destroyInternal() {
        adWebViewListener = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        stopLoading();
        destroy();
    }
}
