/*
 * Declares resource lookups, dp and pixel conversions, layout and measurement, and screen-width
 * queries for a View, with no implementation here. Every method takes the target View as its first
 * parameter.
 */
package com.naver.gfpsdk.internal.util;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public interface ViewExtensions {
    @Keep
    @NotNull String getStringCompat(@NotNull View $this$getStringCompat, int resId);

    @Keep
    @Nullable Drawable getDrawableCompat(@NotNull View $this$getDrawableCompat, int resId);

    @Keep
    int getColorCompat(@NotNull View $this$getColorCompat, int resId);

    @Keep
    int getDimensionPixelSizeCompat(@NotNull View $this$getDimensionPixelSizeCompat, int resId);

    @NotNull DisplayMetrics getDisplayMetricsCompat(@NotNull View $this$displayMetricsCompat);

    /**
     * dpToPixelsCompat and pixelsToDpCompat return int, while their AsFloat variants return float
     * for the same input.
     */
    @Keep
    int dpToPixelsCompat(@NotNull View $this$dpToPixelsCompat, float dp);

    @Keep
    float dpToPixelsAsFloatCompat(@NotNull View $this$dpToPixelsAsFloatCompat, float dp);

    @Keep
    int pixelsToDpCompat(@NotNull View $this$pixelsToDpCompat, float pixels);

    @Keep
    float pixelsToDpAsFloatCompat(@NotNull View $this$pixelsToDpAsFloatCompat, float pixels);

    @Keep
    void layoutCompat(@NotNull View $this$layoutCompat, int width, int height);

    int getMeasuredWidthCompat(@NotNull View $this$getMeasuredWidthCompat);

    int getMeasuredHeightCompat(@NotNull View $this$getMeasuredHeightCompat);

    float getScreenWidthInDpCompat(@NotNull View $this$getScreenWidthInDpCompat);

    int getScreenWidthInPixelsCompat(@NotNull View $this$getScreenWidthInPixelsCompat);
}
