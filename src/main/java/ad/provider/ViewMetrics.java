/*
 * Provides View helpers that read display metrics, measured sizes and resources, and convert
 * between pixels and density-independent pixels. Each method takes the View as its first argument
 * and resolves everything through that view's Context, so results follow that view's resources and
 * density. The size helpers depend on the view having been measured, and layoutAt builds on them.
 */
package ad.provider;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public interface ViewMetrics {
   @NotNull
   default DisplayMetrics getDisplayMetrics2(@NotNull View $this$displayMetrics) {
      Intrinsics.checkNotNullParameter($this$displayMetrics, "<this>");
      DisplayMetrics displayMetrics = $this$displayMetrics.getContext().getResources().getDisplayMetrics();
      Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
      return displayMetrics;
   }

   default int getScreenWidth(@NotNull View $this$screenWidth) {
      Intrinsics.checkNotNullParameter($this$screenWidth, "<this>");
      return getDisplayMetrics2($this$screenWidth).widthPixels;
   }

   default int getViewWidth(@NotNull View $this$viewWidth) {
      Intrinsics.checkNotNullParameter($this$viewWidth, "<this>");
      // 8 is View.GONE, so a gone view counts as 0 wide; other views report their last measured
      // width, which is 0 before the first measure.
      return $this$viewWidth.getVisibility() == 8 ? 0 : $this$viewWidth.getMeasuredWidth();
   }

   default float getScreenWidthDp(@NotNull View $this$screenWidthDp) {
      Intrinsics.checkNotNullParameter($this$screenWidthDp, "<this>");
      // Goes through pixelsToDp, so the result includes its 0.5 offset, e.g. 1080 px at density
      // 3.0 gives 360.5.
      return pixelsToDp($this$screenWidthDp, (float)getScreenWidth($this$screenWidthDp));
   }

   default int getViewHeight(@NotNull View $this$viewHeight) {
      Intrinsics.checkNotNullParameter($this$viewHeight, "<this>");
      return $this$viewHeight.getVisibility() == 8 ? 0 : $this$viewHeight.getMeasuredHeight();
   }

   default int pixelsToDpInt(@NotNull View $this$pixelsToDpInt, float pixels) {
      Intrinsics.checkNotNullParameter($this$pixelsToDpInt, "<this>");
      // Truncating after pixelsToDp's added 0.5 rounds to the nearest dp, e.g. 301 px at density
      // 2.0 gives 150.5 + 0.5 = 151.0, so 151, while 300 px gives 150.5, so 150.
      return (int)pixelsToDp($this$pixelsToDpInt, pixels);
   }

   default float pixelsToDp(@NotNull View $this$pixelsToDp, float pixels) {
      Intrinsics.checkNotNullParameter($this$pixelsToDp, "<this>");
      // Divides by density and adds 0.5 so that pixelsToDpInt's truncation rounds; callers of this
      // float version get the offset as well.
      return pixels / getDisplayMetrics2($this$pixelsToDp).density + 0.5F;
   }

   default int dpToPixelsInt(@NotNull View $this$dpToPixelsInt, float dp) {
      Intrinsics.checkNotNullParameter($this$dpToPixelsInt, "<this>");
      // applyDimension with DIP multiplies dp by density, and flooring keeps the result at or
      // below the exact value, e.g. 10 dp at density 2.75 is 27.5, giving 27.
      return (int)Math.floor(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics2($this$dpToPixelsInt)));
   }

   @Nullable
   default Drawable getDrawable(@NotNull View $this$drawable, @DrawableRes int resId) {
      Intrinsics.checkNotNullParameter($this$drawable, "<this>");
      // Nullable because ContextCompat.getDrawable is declared nullable; the drawable is resolved
      // against the view's Context.
      return ContextCompat.getDrawable($this$drawable.getContext(), resId);
   }

   default float dpToPixels(@NotNull View $this$dpToPixels, float dp) {
      Intrinsics.checkNotNullParameter($this$dpToPixels, "<this>");
      // Same floored value as dpToPixelsInt, returned as a float, e.g. 10 dp at density 2.75 gives
      // 27.0.
      return (float)Math.floor(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics2($this$dpToPixels)));
   }

   default void layoutAt(@NotNull View $this$layoutAt, int left, int top) {
      Intrinsics.checkNotNullParameter($this$layoutAt, "<this>");
      // Places the view at left and top with its measured size, e.g. a 200x100 view at (10, 20)
      // gets bounds 10, 20, 210, 120; a gone view collapses to zero size.
      $this$layoutAt.layout(left, top, left + getViewWidth($this$layoutAt), top + getViewHeight($this$layoutAt));
   }

   default int getDimensionPixelSize2(@NotNull View $this$dimensionPixelSize, @DimenRes int resId) {
      Intrinsics.checkNotNullParameter($this$dimensionPixelSize, "<this>");
      return $this$dimensionPixelSize.getContext().getResources().getDimensionPixelSize(resId);
   }

   @NotNull
   default String getString2(@NotNull View $this$string, @StringRes int resId) {
      Intrinsics.checkNotNullParameter($this$string, "<this>");
      String string = $this$string.getContext().getString(resId);
      Intrinsics.checkNotNullExpressionValue(string, "context.getString(resId)");
      return string;
   }

   @ColorInt
   default int getColor(@NotNull View $this$color, @ColorRes int resId) {
      Intrinsics.checkNotNullParameter($this$color, "<this>");
      return ContextCompat.getColor($this$color.getContext(), resId);
   }
}
