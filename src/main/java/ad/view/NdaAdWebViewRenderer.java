/*
 * Renders an HTML ad in a web view and reports its lifecycle to the AdControllerListener.
 * fillContentInternal creates a GladMediatorBridge around the web view and then loads the HTML
 * with the OMID script injected. Commands from the page arrive in handleAdCommanded, which routes
 * them by scheme either to the JS-tag handler or to the bridge. Load success and load failure both
 * pass through the adLoaded flag, so once one outcome is reported, later ones are ignored. Resize
 * requests from the bridge are checked against the layout type before setAdWebViewSize resizes the
 * container.
 */
package ad.view;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.VisibleForTesting;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.log.Logger2;
import com.naver.gfpsdk.internal.omid.OmidManager;
import ads.mediation2.AdSize2;
import ads.mediation2.BannerSizeType;
import adcontroller.AdControllerListener;
import adcontroller.AdErrorCode;
import adcontroller.AdWebViewBase;
import adcontroller.AdWebViewRenderer;
import adcontroller.AdWebViewRenderingOptions;
import adcontroller.WebViewSize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NdaAdWebViewRenderer extends AdWebViewRenderer {
    @NotNull
    public static final Companion Companion = new Companion(null);
    public static final String LOG_TAG = NdaAdWebViewRenderer.class.getSimpleName();
    /**
     * Created in fillContentInternal and cleared by destroy. Each use inside this class checks it
     * for null, because it is absent before content is filled and after destroy.
     */
    @Nullable
    public GladMediatorBridge bridge;
    /**
     * Set by whichever of notifyAdLoaded or reportError runs first; from then on both of them do
     * nothing.
     */
    public boolean adLoaded;
    @NotNull
    public final NdaAdWebViewRenderingOptions ndaAdWebViewRenderingOptions;
    /**
     * Copied from the options at construction. When true, a load is signalled only by the page's
     * JS-tag finish command; when false, the page-load callback signals it.
     */
    public final boolean useJsTag;
    /**
     * Starts as the size from the rendering options and is replaced on each setAdWebViewSize call.
     * Resize fallbacks read the options rather than this field.
     */
    @NotNull
    public WebViewSize adWebViewSize;

    public NdaAdWebViewRenderer(Context context, AdWebViewRenderingOptions adWebViewRenderingOptions, NdaAdWebViewRenderingOptions ndaAdWebViewRenderingOptions) {
        super(context, adWebViewRenderingOptions);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adWebViewRenderingOptions, "adWebViewRenderingOptions");
        Intrinsics.checkNotNullParameter(ndaAdWebViewRenderingOptions, "ndaAdWebViewRenderingOptions");
        this.ndaAdWebViewRenderingOptions = ndaAdWebViewRenderingOptions;
        this.useJsTag = ndaAdWebViewRenderingOptions.isUseJsTag();
        this.adWebViewSize = adWebViewRenderingOptions.getAdWebViewSize();
    }

    /**
     * These static accessors let the anonymous AdMetaListener in fillContentInternal reach the
     * listener, the renderer-specific options and the base rendering options.
     */
    public static final AdControllerListener access$getListener(NdaAdWebViewRenderer renderer) {
        return renderer.getListener();
    }

    public static final NdaAdWebViewRenderingOptions access$getNdaAdWebViewRenderingOptions$p(NdaAdWebViewRenderer renderer) {
        return renderer.ndaAdWebViewRenderingOptions;
    }

    public static final AdWebViewRenderingOptions access$getRenderingOptions(NdaAdWebViewRenderer renderer) {
        return renderer.getRenderingOptions();
    }

    @VisibleForTesting
    public static void getAdWebViewSize$annotations() {
    }

    @VisibleForTesting
    public static void getBridge$annotations() {
    }

    /**
     * Handles URIs whose scheme maps to GFP_TAG. With JS tags off, it only logs a warning.
     * Otherwise the URI host is mapped to a LoadEvent: finish reports the load, fail reports
     * FAILED_TO_LOAD, and an unsupported host is logged and dropped.
     */
    @VisibleForTesting
    public final void handleJsTagCommand(@NotNull Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        if (!this.useJsTag) {
            Logger2.Companion companion = Logger2.Companion;
            String str = LOG_TAG;
            Intrinsics.checkNotNullExpressionValue(str, "LOG_TAG");
            companion.w(str, '\"' + uri.getScheme() + " is not supported scheme.\"");
            return;
        }
        LoadEvent loadEvent = LoadEvent.Companion.fromValue(uri.getHost());
        switch (loadEvent) {
            case FINISH_LOAD:
                notifyAdLoaded();
                return;
            case FAIL_LOAD:
                reportError(AdErrorCode.FAILED_TO_LOAD);
                return;
            case NOT_SUPPORTED: {
                Logger2.Companion companion2 = Logger2.Companion;
                String str2 = LOG_TAG;
                Intrinsics.checkNotNullExpressionValue(str2, "LOG_TAG");
                companion2.w(str2, Intrinsics.stringPlus(uri.getHost(), " is not supported JS-Tag command."));
                return;
            }
            default:
                return;
        }
    }

    /**
     * Delivers the error only if no outcome has been reported yet, then sets adLoaded. If the
     * listener is null, the flag is still set, so the error is lost rather than held back for
     * later.
     */
    @VisibleForTesting
    public final void reportError(@NotNull AdErrorCode adErrorCode) {
        Intrinsics.checkNotNullParameter(adErrorCode, "errorCode");
        if (!this.adLoaded) {
            AdControllerListener listener = getListener();
            if (listener != null) {
                listener.onAdError(adErrorCode);
            }
            this.adLoaded = true;
        }
    }

    /**
     * Builds the concrete AdWebView on the application context. notifyAdLoaded and suspendAll cast
     * getAdWebView back to this type.
     */
    @Override
    @NotNull
    public AdWebView createAdWebView() {
        return new AdWebView(getApplicationContext(), getRenderingOptions());
    }

    /**
     * Destroys the bridge before the base class tears down, and nulls it so that later commands
     * and page loads skip it.
     */
    @Override
    public void destroy() {
        GladMediatorBridge gladMediatorBridge = this.bridge;
        if (gladMediatorBridge != null) {
            gladMediatorBridge.destroy();
        }
        this.bridge = null;
        super.destroy();
    }

    @NotNull
    public final WebViewSize getAdWebViewSize2() {
        return this.adWebViewSize;
    }

    /**
     * Routes by URI scheme. GFP_TAG goes to handleJsTagCommand, and both GLAD schemes go to the
     * bridge if it exists. Any other scheme, including MRAID, DATA_URL and NOT_SUPPORTED, is
     * logged as unsupported.
     */
    @Override
    public void handleAdCommanded(@NotNull Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        String scheme = uri.getScheme();
        MediatorType mediatorType = MediatorType.Companion.fromValue(scheme);
        switch (mediatorType) {
            case GFP_TAG:
                handleJsTagCommand(uri);
                return;
            case GLAD_MEDIATOR:
            case GLAD_AD_MUTE: {
                GladMediatorBridge gladMediatorBridge = this.bridge;
                if (gladMediatorBridge != null) {
                    gladMediatorBridge.handleCommand(uri);
                }
                return;
            }
            default: {
                Logger2.Companion companion = Logger2.Companion;
                String str = LOG_TAG;
                Intrinsics.checkNotNullExpressionValue(str, "LOG_TAG");
                companion.w(str, Intrinsics.stringPlus(scheme, " is not supported scheme."));
                return;
            }
        }
    }

    @Override
    public void handleConfigurationChange() {
    }

    /**
     * A page-load failure from the base renderer goes through the same once-only guard as a JS-tag
     * failure.
     */
    @Override
    public void handleFailedToLoad(@NotNull AdErrorCode adErrorCode) {
        Intrinsics.checkNotNullParameter(adErrorCode, "errorCode");
        reportError(adErrorCode);
    }

    /**
     * The bridge gets to handle the page load first. Without JS tags, the page load itself counts
     * as the ad loading. With JS tags, the page must still send the finish command.
     */
    @Override
    public void handleSuccessToLoad() {
        GladMediatorBridge gladMediatorBridge = this.bridge;
        if (gladMediatorBridge != null) {
            gladMediatorBridge.handlePageLoad();
        }
        if (!this.useJsTag) {
            notifyAdLoaded();
        }
    }

    /**
     * On the first report only, initOmid runs on the web view before the listener hears
     * onAdLoaded. A null web view skips only the OMID step.
     */
    @VisibleForTesting
    public final void notifyAdLoaded() {
        if (!this.adLoaded) {
            AdWebView adWebView = (AdWebView) getAdWebView();
            if (adWebView != null) {
                adWebView.initOmid();
            }
            AdControllerListener listener = getListener();
            if (listener != null) {
                listener.onAdLoaded();
            }
            this.adLoaded = true;
        }
    }

    /**
     * Converts the size to pixels for the suggested context and applies it to the container every
     * time. onAdResize fires only when the new size is not equal to the stored one, for example
     * going from (320, 50) to (320, 100) but not from (320, 50) to (320, 50).
     */
    public final void setAdWebViewSize(@NotNull WebViewSize webViewSize) {
        Pair<Integer, Integer> pair;
        Intrinsics.checkNotNullParameter(webViewSize, "value");
        pair = new Pair<>(Integer.valueOf(webViewSize.getWidthInPixels(getSuggestedContext())), Integer.valueOf(webViewSize.getHeightInPixels(getSuggestedContext())));
        int iIntValue = pair.component1().intValue();
        int iIntValue2 = pair.component2().intValue();
        View adWebViewContainer = getAdWebViewContainer();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iIntValue, iIntValue2);
        // 13 is RelativeLayout.CENTER_IN_PARENT, so the container is centered inside its parent.
        layoutParams.addRule(13);
        adWebViewContainer.setLayoutParams(layoutParams);
        WebViewSize webViewSize2 = this.adWebViewSize;
        this.adWebViewSize = webViewSize;
        if (!Intrinsics.areEqual(webViewSize2, webViewSize)) {
            AdControllerListener listener = getListener();
            if (listener != null) {
                listener.onAdResize();
            }
        }
    }

    @Nullable
    public final GladMediatorBridge getBridge() {
        return this.bridge;
    }

    /**
     * The third argument is true only when the width is -1, the match-parent value. For example,
     * (-1, 250) gives AdSize2(-1, 250, true) and (320, 50) gives AdSize2(320, 50, false).
     */
    @NotNull
    public final AdSize2 getAdWebViewSizeParam() {
        return new AdSize2(this.adWebViewSize.getWidth(), this.adWebViewSize.getHeight(), this.adWebViewSize.getWidth() == -1);
    }

    public final void setBridge(@Nullable GladMediatorBridge gladMediatorBridge) {
        this.bridge = gladMediatorBridge;
    }

    public final void stopBridge() {
        GladMediatorBridge gladMediatorBridge = this.bridge;
        if (gladMediatorBridge == null) {
        } else {
            gladMediatorBridge.startObserving();
        }
    }

    public final void suspendAll() {
        GladMediatorBridge gladMediatorBridge = this.bridge;
        if (gladMediatorBridge != null) {
            gladMediatorBridge.stopObserving();
        }
        AdWebView adWebView = (AdWebView) getAdWebView();
        if (adWebView == null) {
        } else {
            adWebView.onVisibilityChanged();
        }
    }

    /**
     * The bridge is created before loadHtml, so commands from the newly loaded page find a bridge
     * to handle them. The listener callbacks fetch the renderer's current listener each time they
     * run, so a listener set after this call still receives them.
     */
    @Override
    public void fillContentInternal(@NotNull AdWebViewBase adWebViewBase, @NotNull String str) {
        Intrinsics.checkNotNullParameter(adWebViewBase, "adWebView");
        Intrinsics.checkNotNullParameter(str, "html");
        this.bridge = new GladMediatorBridge(getSuggestedContext(), getAdWebViewContainer(), adWebViewBase, getRenderingOptions(), this.ndaAdWebViewRenderingOptions, new AdMetaListener() {
            @Override
            public void onAdMetaChanged(@NotNull Map<String, String> params) {
                Intrinsics.checkNotNullParameter(params, "params");
                AdControllerListener listener2 = NdaAdWebViewRenderer.access$getListener(NdaAdWebViewRenderer.this);
                if (listener2 == null) {
                    return;
                }
                listener2.onAdMetaChanged(params);
            }

            @Override
            public void onAdMuted() {
                AdControllerListener listener2 = NdaAdWebViewRenderer.access$getListener(NdaAdWebViewRenderer.this);
                if (listener2 == null) {
                    return;
                }
                listener2.onAdMuted();
            }

            // Each requested dimension is checked by layout type: positive values always pass, and
            // -1 passes only on a fluid axis. A dimension that fails is replaced by the size from
            // the rendering options. For example, FLUID_WIDTH with a request of (-1, 0) keeps
            // width -1 and takes the configured height.
            @Override
            public void onResize(int i, int i2) {
                BannerSizeType layoutType = NdaAdWebViewRenderer.access$getNdaAdWebViewRenderingOptions$p(NdaAdWebViewRenderer.this).getLayoutType();
                // A fluid dimension also accepts -1 (match parent) as a valid size.
                Pair pair;
                switch (layoutType) {
                    case FIXED:
                        pair = TuplesKt.to((Function0<Boolean>) () -> i > 0, (Function0<Boolean>) () -> i2 > 0);
                        break;
                    case FLUID_WIDTH:
                        pair = TuplesKt.to((Function0<Boolean>) () -> i == -1 || i > 0, (Function0<Boolean>) () -> i2 > 0);
                        break;
                    case FLUID_HEIGHT:
                        pair = TuplesKt.to((Function0<Boolean>) () -> i > 0, (Function0<Boolean>) () -> i2 == -1 || i2 > 0);
                        break;
                    case FLUID:
                        pair = TuplesKt.to((Function0<Boolean>) () -> i == -1 || i > 0, (Function0<Boolean>) () -> i2 == -1 || i2 > 0);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                Function0 function0 = (Function0) pair.component1();
                Function0 function02 = (Function0) pair.component2();
                NdaAdWebViewRenderer ndaAdWebViewRenderer = NdaAdWebViewRenderer.this;
                // The fallback reads the rendering options, not the current adWebViewSize, so a
                // rejected dimension returns to the configured value rather than to the last
                // accepted one.
                int width = !((Boolean) function0.invoke()).booleanValue() ? NdaAdWebViewRenderer.access$getRenderingOptions(NdaAdWebViewRenderer.this).getAdWebViewSize().getWidth() : i;
                int height = !((Boolean) function02.invoke()).booleanValue() ? NdaAdWebViewRenderer.access$getRenderingOptions(NdaAdWebViewRenderer.this).getAdWebViewSize().getHeight() : i2;
                ndaAdWebViewRenderer.setAdWebViewSize(new WebViewSize(width, height));
            }
        });
        // The HTML is loaded only after OmidManager.injectOmidScript has added the OMID script to
        // it.
        adWebViewBase.loadHtml(OmidManager.injectOmidScript(str));
    }

    /**
     * Holds no state; the constructor that takes a marker just delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
