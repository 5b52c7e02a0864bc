/*
 * Base for classes that attach a native ad to its views, holding the native ad options that decide
 * whether a media view belongs in the layout. validateViews checks the view inputs, and subclasses
 * do the actual wiring in bindViews.
 */
package ad.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.GfpNativeAdView;

import java.util.Map;

import app.common.util.Preconditions;

public abstract class NativeAdBinder {
    @NonNull
    public final GfpNativeAdOptions nativeAdOptions;

    public NativeAdBinder(@NonNull GfpNativeAdOptions nativeAdOptions) {
        this.nativeAdOptions = nativeAdOptions;
    }

    /**
     * Overrides must call this. It fails when the ad view has no context or clickableViews is
     * empty, and when hasMediaView is false yet a media view is passed. For example, hasMediaView
     * false with a null mediaView passes, while a non-null one fails.
     */
    @CallSuper
    public void validateViews(@NonNull GfpNativeAdView nativeAdView,
            @Nullable GfpMediaView mediaView,
            @NonNull Map<String, View> clickableViews) {
        Preconditions.checkNotNull(nativeAdView.getContext(), "Context is null.");
        Preconditions.checkMapNotEmpty(clickableViews, "Clickable views");
        if (!nativeAdOptions.hasMediaView())
            Preconditions.checkState(mediaView == null, "MediaView is not needed because hasMediaView is set to false.");
    }

    public abstract void bindViews(@NonNull GfpNativeAdView nativeAdView,
            @Nullable GfpMediaView mediaView);
}
