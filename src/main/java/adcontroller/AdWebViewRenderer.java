package adcontroller;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shows ad HTML in an AdWebViewBase inside a container sized from the rendering options, and turns
 * the web view's events into the handle* calls that each renderer implements.
 */
public abstract class AdWebViewRenderer implements AdWebViewController, AdEventListener {
    @NotNull
    private final Context suggestedContext;
    @NotNull
    private final Context applicationContext;
    @NotNull
    private final AdWebViewRenderingOptions renderingOptions;
    @NotNull
    private final FrameLayout adWebViewContainer;
    @Nullable
    private AdControllerListener listener;
    @Nullable
    private AdWebViewBase adWebView;

    public AdWebViewRenderer(@NotNull Context context, @NotNull AdWebViewRenderingOptions renderingOptions) {
        this.suggestedContext = context;
        this.applicationContext = context.getApplicationContext();
        this.renderingOptions = renderingOptions;
        this.adWebViewContainer = new FrameLayout(context) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                handleConfigurationChange();
            }
        };
        WebViewSize size = renderingOptions.getAdWebViewSize();
        adWebViewContainer.setLayoutParams(new FrameLayout.LayoutParams(
                size.getWidthInPixels(context), size.getHeightInPixels(context)));
    }

    /** A new web view for the content; fillContent adds it to the container. */
    @NotNull
    public abstract AdWebViewBase createAdWebView();

    /** Loads the html into the new web view, which is already in the container. */
    public abstract void fillContentInternal(@NotNull AdWebViewBase adWebView, @NotNull String html);

    public abstract void handleAdCommanded(@NotNull Uri uri);

    public abstract void handleConfigurationChange();

    public abstract void handleFailedToLoad(@NotNull AdErrorCode errorCode);

    public abstract void handleSuccessToLoad();

    @Override
    public void fillContent(@NotNull String html) {
        AdWebViewBase webView = createAdWebView();
        webView.setAdWebViewListener(this);
        adWebViewContainer.addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        adWebView = webView;
        fillContentInternal(webView, html);
    }

    @Override
    public void destroy() {
        if (adWebView != null) {
            adWebView.destroyInternal();
            adWebView = null;
        }
        adWebViewContainer.removeAllViews();
        listener = null;
    }

    @Override
    public void onAdError(@NotNull AdErrorCode adErrorCode) {
        handleFailedToLoad(adErrorCode);
    }

    @Override
    public void onAdLoaded() {
        handleSuccessToLoad();
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdCommanded(@NotNull Uri uri) {
        handleAdCommanded(uri);
    }

    @Override
    public void setControllerListener(@Nullable AdControllerListener listener) {
        this.listener = listener;
    }

    @Nullable
    public final AdControllerListener getListener() {
        return listener;
    }

    @NotNull
    @Override
    public final FrameLayout getAdWebViewContainer() {
        return adWebViewContainer;
    }

    @Nullable
    public final AdWebViewBase getAdWebView() {
        return adWebView;
    }

    @NotNull
    public final AdWebViewRenderingOptions getRenderingOptions() {
        return renderingOptions;
    }

    @NotNull
    public final Context getApplicationContext() {
        return applicationContext;
    }

    /** The context the renderer was made with, which carries the host's display metrics. */
    @NotNull
    public final Context getSuggestedContext() {
        return suggestedContext;
    }
}
