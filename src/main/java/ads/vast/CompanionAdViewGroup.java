/*
 * Renders one VAST companion ad as a full-size, semitransparent overlay inside a slot's container,
 * with a close button that is kept in front of the other children. Rendering begins at most once,
 * guarded by renderStarted: either when an event listener is set and a companion was given to the
 * constructor, or on the first measure pass with a positive width, where selectResolvedCompanion
 * picks a companion for the measured size. renderCompanion checks the companion's rendering mode
 * against the slot's rendering type and dispatches a render or an error event. The resolve methods
 * turn web and image resources into the child view, and image loads finish in ImageLoadCallback
 * through the static bridge methods.
 */
package ads.vast;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.naver.ads.video.vast.ResolvedCompanion;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ad.media.AdCreative;
import ads.overlay.SwitchClickListener;
import ads.video.AdRenderingType;
import ads.video.AdViewport;
import ads.video.CompanionAdEvent;
import ads.video.VastEventListener;
import adcontroller.AdControllerListener;
import adcontroller.AdViewFactory;
import adcontroller.AdWebViewController;
import com.dorvira.alyac.R;
import adcontroller.WebViewSize;
import app.video.ads.AdErrorCode;
import app.video.ads.LayoutIds;
import app.video.ads.PlayerState;
import app.video.ads.VideoAdsRenderingOptions;
import app.video.ads.VideoProgressUpdate;
import app.video.ads.ViewIds;
import image.BitmapRequest;
import image.BitmapLoader;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Defines a class which extends {@link ads.video.CompanionAdViewGroup}.
 */
public final class CompanionAdViewGroup extends ads.video.CompanionAdViewGroup {

    /**
     * Slot kept for its rendering type, which renderCompanion compares with each companion's
     * rendering mode.
     */
    public final AdViewport companionAdSlot2;
    /**
     * Companion chosen up front; it is null when the group is built through the two-argument
     * constructor, and then rendering waits for a measure pass to select one.
     */
    public final ResolvedCompanion companion2;
    /**
     * Set by the first renderCompanion call; later calls and later measure passes return early, so
     * at most one render or error event is dispatched per group.
     */
    public final AtomicBoolean renderStarted;
    /**
     * Close button inflated from the layout; the child-view overrides below keep it attached and
     * on top.
     */
    public final ImageView closeButton;

    /**
     * Defines a constructor that accepts a context containing the CompanionAdViewGroup rendering properties and an {@link AdViewport} to specify the slot for the Companion Ad rendering.
     */
    public CompanionAdViewGroup(
            Context context,
            AdViewport companionAdSlot
    ) {
        this(context, companionAdSlot, null);

    }

    /**
     * Defines a constructor that accepts a context containing the CompanionAdViewGroup rendering properties, a {@link AdViewport} to specify the slot for the Companion Ad rendering, and a {@link ResolvedCompanion} to pass companion information.
     */
    public CompanionAdViewGroup(
            Context context,
            AdViewport companionAdSlot, ResolvedCompanion companion) {
        // There are no companion creatives to choose from, so an empty list is passed on to the
        // base class.
        this(context, companionAdSlot, companion, CollectionsKt.emptyList());
    }

    /**
     * Defines a constructor that accepts a context containing the CompanionAdViewGroup rendering properties, a {@link AdViewport} to specify the slot for the Companion Ad rendering, a {@link ResolvedCompanion} to pass companion information and a list of {@link ResolvedCompanion} to pass the companion creatives.
     */
    public CompanionAdViewGroup(
            Context context,
            AdViewport companionAdSlot, ResolvedCompanion companion,
            List<? extends ResolvedCompanion> companionCreatives) {
        super(context, companionAdSlot, companion, companionCreatives);
        this.companionAdSlot2 = companionAdSlot;
        this.companion2 = companion;
        this.renderStarted = new AtomicBoolean(false);
        // Inflates the layout with this group as parent, so the close button is a child before
        // anything else is added.
        LayoutInflater.from(context).inflate(LayoutIds.naver__ads__companion_ad_view, this);
        View findViewById = findViewById(ViewIds.close_companion_button);
        // Throws if the inflated layout has no close_companion_button, because every later use of
        // closeButton assumes it exists.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.close_companion_button)");
        ImageView closeButton = (ImageView) findViewById;
        this.closeButton = closeButton;
        setBackgroundColor(ContextCompat.getColor(context, R.color.naver__ads__semitransparent));
        // INVISIBLE rather than GONE: the view still takes part in measuring, so onMeasure runs
        // and can pick a companion for the slot's size while nothing is shown.
        setVisibility(View.INVISIBLE);
        // Attaches itself to the slot container with MATCH_PARENT on both axes, so the measured
        // size follows the container's size.
        companionAdSlot.getContainer().addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Dispatches a rendering failure for the given companion on behalf of {@code group}.
     */
    public static final void dispatchRenderingFailedFor(CompanionAdViewGroup group, ResolvedCompanion resolvedCompanion,
            AdErrorCode adErrorCode) {
        group.dispatchRenderingFailure(resolvedCompanion, adErrorCode);
    }

    /**
     * Shows a loaded companion image as the child view of {@code group}.
     */
    public static final void attachLoadedImage(CompanionAdViewGroup group, View view,
            ResolvedCompanion resolvedCompanion) {
        group.setChildView(view, resolvedCompanion);
    }

    /**
     * Handles a click on the close button of an end card.
     */
    public static final void onCloseClicked(CompanionAdViewGroup group, ResolvedCompanion resolvedCompanion,
            View view) {
        group.dispatchEvent(new CompanionAdEvent.CompanionClose(resolvedCompanion));
    }

    /**
     * Player state and progress are only null-checked; companion rendering here does not react to
     * playback.
     */
    @Override
    public void internalUpdate(PlayerState state, VideoProgressUpdate adProgress) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(adProgress, "adProgress");
    }

    /**
     * Wraps the code in a CompanionError event for this companion; it is used for mode mismatches,
     * failed web loads and failed image fetches.
     */
    public final void dispatchRenderingFailure(ResolvedCompanion resolvedCompanion, AdErrorCode adErrorCode) {
        dispatchEvent(new CompanionAdEvent.CompanionError(resolvedCompanion, adErrorCode));
    }

    /**
     * True only when a child view is already set and the end-card flag is on; an end card whose
     * content is not yet attached still reports false.
     */
    @Override
    public boolean hasEndCard() {
        return getChildView() != null && getEndCard();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so getMeasuredWidth and getMeasuredHeight hold this pass's values.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.renderStarted.get()) {
            return;
        }
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // A width of 0 means the container has not been laid out yet, so selection waits for a
        // later pass; if no companion fits, renderStarted stays false and the next measure pass
        // tries again.
        if (measuredWidth > 0) {
            ResolvedCompanion selectResolvedCompanion = selectResolvedCompanion(measuredWidth,
                measuredHeight);
            if (selectResolvedCompanion != null) {
                renderCompanion(selectResolvedCompanion);
            }
        }
    }

    /**
     * Dispatches a rendering event, or a rendering failure when the companion's rendering mode
     * does not fit the slot's rendering type. Runs at most once.
     */
    public final void renderCompanion(ResolvedCompanion resolvedCompanion) {
        if (this.renderStarted.get()) {
            return;
        }
        // The flag is set before any event is dispatched, so a render or measure triggered during
        // dispatch finds it already taken.
        this.renderStarted.set(true);
        // Starts from false so that only the end-card-only branch turns it on.
        setEndCard(false);
        AdErrorCode adErrorCode;
        // For any slot type other than ALLOW_ONLY_END_CARD, only END_CARD companions fail with
        // COMPANION_AD_RENDERING_FAILED; other modes render with the end-card flag off.
        if (this.companionAdSlot2.getRenderingType() != AdRenderingType.ALLOW_ONLY_END_CARD) {
            adErrorCode = resolvedCompanion.getRenderingMode() == ResolvedCompanion.RenderingMode.END_CARD ? AdErrorCode.COMPANION_AD_RENDERING_FAILED : null;
        } else if (resolvedCompanion.getRenderingMode() == ResolvedCompanion.RenderingMode.CONCURRENT) {
            adErrorCode = AdErrorCode.COMPANION_AD_RENDERING_FAILED;
        } else {
            setEndCard(true);
            adErrorCode = null;
        }
        if (adErrorCode != null) {
            dispatchRenderingFailure(resolvedCompanion, adErrorCode);
        } else {
            dispatchEvent(new CompanionAdEvent.CompanionRender(resolvedCompanion));
        }
    }

    @Override
    public void resolveWebViewResource(ResolvedCompanion resolvedCompanion, AdCreative resource, VideoAdsRenderingOptions adsRenderingOptions) {
        Intrinsics.checkNotNullParameter(resolvedCompanion, "resolvedCompanion");
        Intrinsics.checkNotNullParameter(resource, "resource");
        Intrinsics.checkNotNullParameter(adsRenderingOptions, "adsRenderingOptions");
        // The web view is sized from the companion's declared width and height, not from the
        // measured slot size.
        WebViewSize webViewSize = new WebViewSize(resolvedCompanion.getWidth(), resolvedCompanion.getHeight());
        AdViewFactory adWebViewControllerFactory = adsRenderingOptions.getAdWebViewControllerFactory();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        AdWebViewController create = adWebViewControllerFactory.create(context, webViewSize);
        setAdWebViewController(create);
        // The listener is attached before fillContent so that load, error and click callbacks
        // raised while loading are not missed; any controller error is reported as
        // COMPANION_AD_FETCHING_FAILED, and the controller's own code is not passed on.
        create.setControllerListener(new AdControllerListener() {
            @Override
            public void onAdLoaded() {
                dispatchEvent(new CompanionAdEvent.CompanionStart(resolvedCompanion));
            }

            @Override
            public void onAdError(adcontroller.AdErrorCode errorCode) {
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
                dispatchRenderingFailure(resolvedCompanion, AdErrorCode.COMPANION_AD_FETCHING_FAILED);
            }

            @Override
            public void onAdClicked() {
                dispatchEvent(new CompanionAdEvent.CompanionClick(resolvedCompanion));
            }
        });
        create.fillContent(resource.getValue());
        // The web container becomes the child view at once, while CompanionStart follows only when
        // the controller reports onAdLoaded.
        setChildView(create.getAdWebViewContainer(), resolvedCompanion);
    }

    @Override
    public void resolveImageViewResource(
            final ResolvedCompanion resolvedCompanion,
            final AdCreative resource,
            final VideoAdsRenderingOptions adsRenderingOptions
    ) {
        // The resource value is used as the image URL. Loading is asynchronous: this method
        // returns at once, and ImageLoadCallback later either attaches the image or dispatches a
        // fetch failure.
        Uri parse = Uri.parse(resource.getValue());
        Intrinsics.checkNotNullExpressionValue(parse, "parse(url)");
        BitmapLoader.enqueue(new BitmapRequest(parse),
                new ImageLoadCallback(this, resolvedCompanion, adsRenderingOptions));
    }

    @Override
    public void setEndCardChildView(ResolvedCompanion resolvedCompanion) {
        // End cards show the close button, whose listener is built with this group and the
        // companion.
        this.closeButton.setVisibility(View.VISIBLE);
        this.closeButton.setOnClickListener(new SwitchClickListener(1, this, resolvedCompanion));
    }

    @Override
    public void setConcurrentChildView(final ResolvedCompanion resolvedCompanion) {
        Intrinsics.checkNotNullParameter(resolvedCompanion, "resolvedCompanion");
        // GONE, so the hidden button also takes no layout space next to concurrent content.
        this.closeButton.setVisibility(View.GONE);

    }

    @Override
    public void setEventListener(VastEventListener vastEventListener) {
        // super runs first so the listener is registered before renderCompanion dispatches; a
        // companion given to the constructor is rendered now, and otherwise rendering waits for
        // onMeasure.
        super.setEventListener(vastEventListener);
        ResolvedCompanion companion = this.companion2;
        if (companion == null) {
            return;
        }
        renderCompanion(companion);
    }

    @Override
    public void addView(View view, int index, ViewGroup.LayoutParams layoutParams) {
        // After every child is added, by whichever addView overload, the close button is moved to
        // the front so content never covers it.
        super.addView(view, index, layoutParams);
        super.bringChildToFront(this.closeButton);
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // Re-adds the close button after clearing, so the group is never left without it; this
        // goes through addView, which also brings it to the front.
        addView(this.closeButton);
    }

    @Override
    public void removeView(View view) {
        // Requests to remove the close button are ignored.
        if (Intrinsics.areEqual(this.closeButton, view)) {
            return;
        }
        super.removeView(view);
    }

    @Override
    public void bringChildToFront(View child) {
        super.bringChildToFront(child);
        // Skips the extra step when the child is the close button itself; otherwise the button is
        // moved back above the child just raised.
        if (Intrinsics.areEqual(this.closeButton, child)) {
            return;
        }
        super.bringChildToFront(this.closeButton);
    }

    /**
     * Factory that creates {@link CompanionAdViewGroup} instances.
     */
    public static final class Factory extends ads.video.CompanionAdViewGroup.GroupFactory {
        @Override
        public ads.video.CompanionAdViewGroup getResolvedCompanionAdViewGroup(
                Context context, AdViewport companionAdSlot, ResolvedCompanion companion, List<? extends ResolvedCompanion> companionCreatives
        ) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(companionAdSlot, "companionAdSlot");
            Intrinsics.checkNotNullParameter(companionCreatives, "companionCreatives");
            // companion may be null here; only the context, the slot and the creatives list are
            // checked.
            return new CompanionAdViewGroup(context, companionAdSlot, companion, companionCreatives);
        }
    }
}
