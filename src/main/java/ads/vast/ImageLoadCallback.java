/*
 * Receives the result of one companion image load. On success it wraps the bitmap in a new
 * ImageView, makes the whole group clickable, installs the image as the group's child view and
 * then dispatches CompanionStart. On failure it reports COMPANION_AD_FETCHING_FAILED for the same
 * companion. The group, companion and options are fixed when the callback is built at enqueue
 * time.
 */
package ads.vast;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.common.util.ClickHandler;
import app.video.ads.AdErrorCode;
import app.video.ads.VideoAdsRenderingOptions;

import ads.video.CompanionAdEvent;

import com.naver.ads.video.vast.ResolvedCompanion;

import image.BitmapCallback;
import image.BitmapRequest;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a loaded companion image in its {@link CompanionAdViewGroup}, or reports the failure.
 */
public final class ImageLoadCallback implements BitmapCallback {
    /**
     * Target group and companion captured when the load is enqueued; each callback reports for
     * exactly this pair.
     */
    public final CompanionAdViewGroup group;
    public final ResolvedCompanion companion;
    public final VideoAdsRenderingOptions adsRenderingOptions;

    public ImageLoadCallback(CompanionAdViewGroup group, ResolvedCompanion companion,
                             VideoAdsRenderingOptions adsRenderingOptions) {
        this.group = group;
        this.companion = companion;
        this.adsRenderingOptions = adsRenderingOptions;
    }

    /**
     * Opens the companion's click-through URL and reports the click when it was handled.
     */
    public static final void onImageClick(VideoAdsRenderingOptions adsRenderingOptions,
            ResolvedCompanion resolvedCompanion, CompanionAdViewGroup group, View view) {
        ClickHandler clickHandler = adsRenderingOptions.getClickHandler();
        String clickThroughUrlTemplate = resolvedCompanion.getClickThroughUrlTemplate();
        // No click event is dispatched when the companion has no click-through template, or when
        // the handler returns false for it.
        if (clickThroughUrlTemplate != null) {
            Context context = group.getContext();
            if (clickHandler.handleClick(context, clickThroughUrlTemplate)) {
                group.dispatchEvent(new CompanionAdEvent.CompanionClick(resolvedCompanion));
            }
        }
    }

    @Override
    public void onFailure(BitmapRequest request, Exception e) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(e, "e");
        // The exception itself is not passed on; every load failure maps to the same fetch error
        // code.
        CompanionAdViewGroup.dispatchRenderingFailedFor(group, companion, AdErrorCode.COMPANION_AD_FETCHING_FAILED);
    }

    @Override
    public void onResponse(BitmapRequest request, Bitmap response) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(response, "response");
        ImageView imageView = new ImageView(group.getContext());
        CompanionAdViewGroup companionAdViewGroup = group;
        ResolvedCompanion resolvedCompanion2 = companion;
        VideoAdsRenderingOptions videoAdsRenderingOptions = adsRenderingOptions;
        imageView.setImageBitmap(response);
        // The click listener goes on the group rather than the image, so a tap anywhere in the
        // overlay counts.
        companionAdViewGroup.setOnClickListener(new DispatchClickListener(videoAdsRenderingOptions, 0, resolvedCompanion2, companionAdViewGroup));
        // The child view is installed before CompanionStart is dispatched, so listeners see the
        // image already attached.
        CompanionAdViewGroup.attachLoadedImage(companionAdViewGroup, imageView, resolvedCompanion2);
        companionAdViewGroup.dispatchEvent(new CompanionAdEvent.CompanionStart(resolvedCompanion2));
    }
}
