/*
 * Base tracker for native ad views; its trackView only checks preconditions, so subclasses call
 * super before registering views, and untrackView is left to them.
 */
package com.naver.gfpsdk.provider;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.gfpsdk.internal.util.Validate;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

@Keep
public abstract class NativeNormalAdTracker {

    public final GfpNativeAdOptions nativeAdOptions;

    public NativeNormalAdTracker(GfpNativeAdOptions nativeAdOptions) {
        this.nativeAdOptions = nativeAdOptions;
    }

    @CallSuper
    public void trackView(GfpNativeAdView nativeAdView, GfpMediaView mediaView, @NotNull Map<String, View> clickableViews) {
        Validate.checkNotNull(nativeAdView.getContext(), "Context is null.");
        Validate.checkMapNotEmpty(clickableViews, "Clickable views");

        if (!nativeAdOptions.hasMediaView()) {
            Validate.checkState(mediaView == null, "MediaView is not needed because hasMediaView is set to false.");
        }
    }

    public abstract void untrackView(GfpNativeAdView nativeAdView, GfpMediaView mediaView);
}
