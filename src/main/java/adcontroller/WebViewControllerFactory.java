package adcontroller;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds the web view controllers that show HTML ad content, such as a companion ad.
 */
public final class WebViewControllerFactory {

    private WebViewControllerFactory() {
    }

    /** Default options: a plain web view of the requested size inside a frame. */
    public static final class Options implements AdViewFactory {
        @NotNull
        @Override
        public AdWebViewController create(@NotNull Context context, @NotNull WebViewSize webViewSize) {
            return new WebViewController(context, webViewSize);
        }
    }

    /**
     * Loads the HTML into its web view, reports loaded or failed once the page settles, and reports
     * a click when the page navigates after a user gesture.
     */
    static final class WebViewController implements AdWebViewController {
        private final FrameLayout container;
        @Nullable
        private WebView webView;
        @Nullable
        private AdControllerListener listener;
        private boolean failed;

        WebViewController(Context context, WebViewSize size) {
            container = new FrameLayout(context);
            WebView view = new WebView(context);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.getSettings().setJavaScriptEnabled(true);
            view.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView v, String url) {
                    if (!failed && listener != null) listener.onAdLoaded();
                }

                @Override
                public void onReceivedError(WebView v, WebResourceRequest request, WebResourceError error) {
                    if (request.isForMainFrame() && !failed) {
                        failed = true;
                        if (listener != null) listener.onAdError(AdErrorCode.FAILED_TO_LOAD);
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView v, WebResourceRequest request) {
                    if (request.hasGesture() && listener != null) listener.onAdClicked();
                    return true;
                }
            });
            container.addView(view, new FrameLayout.LayoutParams(toPx(context, size.getWidth()), toPx(context, size.getHeight())));
            webView = view;
        }

        private static int toPx(Context context, int dp) {
            if (dp < 0) return ViewGroup.LayoutParams.MATCH_PARENT;
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }

        @NotNull
        @Override
        public ViewGroup getAdWebViewContainer() {
            return container;
        }

        @Override
        public void fillContent(@NotNull String html) {
            if (webView != null) webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }

        @Override
        public void setControllerListener(@Nullable AdControllerListener adControllerListener) {
            listener = adControllerListener;
        }

        @Override
        public void destroy() {
            listener = null;
            if (webView != null) {
                container.removeView(webView);
                webView.destroy();
                webView = null;
            }
        }
    }
}
