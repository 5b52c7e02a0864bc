/*
 * Builds a rounded, stroked GradientDrawable from the fields of a BackgroundStyle.
 */
package app.storage.icon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.dorvira.alyac.R;

import app.provider.IconProvider;
public class ShapeBackgroundProvider implements IconProvider<ShapeBackgroundProvider.BackgroundStyle, Drawable> {
    @Override
    public Drawable get(Context context, BackgroundStyle style) {
        GradientDrawable shapeDrawable = new GradientDrawable();

        shapeDrawable.setColor(style.mFillColor);
        shapeDrawable.setCornerRadius(style.mRoundRadius);

        // A non-positive width falls back to the default stroke dimension, so the shape always has
        // a stroke. For example, mStrokeWidth 0 uses the resource value and 3 uses 3 pixels.
        int strokeWidth = style.mStrokeWidth > 0 ? style.mStrokeWidth : context.getResources().getDimensionPixelSize(R.dimen.background_default_stroke_width);
        shapeDrawable.setStroke(strokeWidth, style.mStrokeColor);

        return shapeDrawable;
    }

    /**
     * With the zero defaults, the shape is transparent with square corners and a transparent
     * stroke at the default width.
     */
    public static class BackgroundStyle {
        public int mStrokeWidth = 0;
        public int mRoundRadius = 0;
        public int mStrokeColor = 0;
        public int mFillColor = 0;
    }
}
