/*
 * Rescales child views in proportion to a parent's measured height, treating parameter as a
 * reference height in dp. Every size goes through pixelRatioMatched. It multiplies the size by the
 * parent's measured height and divides by the reference height converted to pixels. One overload
 * also caps the result at a fraction of the screen width. setOnAfterParentMatched passes a
 * callback to MeasureHooks.afterMeasured for the parent.
 */
package app.notify;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util4.ChildMeasureCallback;
import app.util4.DimensionUtilsKt;
import app.util4.MeasureHooks;
import app.util4.ViewUtilsKt;

public class ViewSizeMatcher {

    public final ViewGroup parentView;
    public final float parameter;
    public ViewSizeMatcher(ViewGroup parentView, float parameter) {
        this.parentView = parentView;
        this.parameter = parameter;
    }

    public float pixelRatioMatched(float pixel) {
        // Before measurement the measured height is 0, so every result is 0. Example: a 640 dp
        // reference at density 2 is 1280 px; with the parent measured at 1920 px, a 30 px size
        // becomes 30 * 1920 / 1280 = 45.
        return (pixel * parentView.getMeasuredHeight()) / DimensionUtilsKt.convertDpToPixel(parameter, parentView.getContext());
    }

    public float pixelRatioMatched(float pixel, float maxPx) {
        // Uses the same ratio, but the result is never larger than the screen width times maxPx.
        return Math.min((pixel * parentView.getMeasuredHeight()) / DimensionUtilsKt.convertDpToPixel(parameter, parentView.getContext()), ViewUtilsKt.getScreenWidth(parentView.getContext()) * maxPx);
    }

    public void setOnAfterParentMatched(ChildMeasureCallback childMeasureCallback) {
        MeasureHooks.afterMeasured(parentView, childMeasureCallback);
    }

    public void matchView(View childView, int dimenId, float parameter2) {
        float pixel = childView.getContext().getResources().getDimension(dimenId);
        // Width and height get the same value, so the view becomes square; the dimension is
        // truncated to whole pixels first.
        childView.getLayoutParams().height = (int) pixelRatioMatched((int) pixel, parameter2);
        childView.getLayoutParams().width = (int) pixelRatioMatched((int) pixel, parameter2);
        childView.requestLayout();
        childView.getParent().requestLayout();
    }

    public void matchView(View childView, int dimenId) {
        // The cap factor is the pixel size divided by ViewUtilsKt.getDensity, truncated, then
        // times 100 / 360: a truncated value of 72 gives 72 * 100 / 360 = 20.0.
        matchView(childView, dimenId, (int) (childView.getContext().getResources().getDimensionPixelSize(dimenId) / ViewUtilsKt.getDensity(childView.getContext())) * 100 / 360.0F);
    }

    public void matchChildren(ViewGroup view, boolean checkBitmap) {

        for (View child : ViewUtilsKt.getAllChildren(view)) {
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                // The text size is applied in pixels, after truncation to an int.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) pixelRatioMatched(textView.getTextSize()));
            }
            if (child instanceof ImageView) {
                ImageView imageView = (ImageView) child;
                if(imageView.getDrawable() != null && imageView.getDrawable() instanceof BitmapDrawable) {
                    Bitmap bitmap = (((BitmapDrawable) imageView.getDrawable()).getBitmap());
                    int width = (int) pixelRatioMatched(bitmap.getWidth());
                    int height = (int) pixelRatioMatched(bitmap.getHeight());

                    // Scaled sizes that are not positive, as before the parent is measured, leave
                    // the image as it is. Otherwise the bitmap is replaced by a scaled copy, and
                    // the layout size changes too unless checkBitmap is true.
                    if(width > 0 && height > 0) {
                        if (!checkBitmap) {
                            imageView.getLayoutParams().width = width;
                            imageView.getLayoutParams().height = height;
                        }

                        BitmapDrawable drawable =
                                new BitmapDrawable(view.getContext().getResources(),
                                        Bitmap.createScaledBitmap(bitmap, width, height, true));

                        imageView.setImageDrawable(drawable);
                    }

                    imageView.requestLayout();
                }
            }
        }
    }

    public void matchHeight(View v, int id) {
        int standardHeight = (int)(v.getContext().getResources().getDimensionPixelSize(id) / ViewUtilsKt.getDensity(v.getContext()));
        int custom = (int)v.getContext().getResources().getDimension(id);
        // Uses the same cap rule as matchView and the same truncated density-divided value, but
        // changes only the height.
        v.getLayoutParams().height = (int) pixelRatioMatched(custom, 100*standardHeight/360.0F);
        v.requestLayout();
        v.getParent().requestLayout();
    }
}
