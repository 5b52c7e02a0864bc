/*
 * Lets card background code read a card's radius and compat padding flag, then set its background
 * drawable and shadow padding.
 */
package app.cardview;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface CardViewDelegate {
    float getRadius();

    boolean isCompatPaddingEnabled();

    void setBackgroundDrawable(@Nullable Drawable drawable);

    void setShadowPadding(int left, int top, int right, int bottom);
}
