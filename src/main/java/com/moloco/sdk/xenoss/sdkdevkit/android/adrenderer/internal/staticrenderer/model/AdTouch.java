/*
 * Holds six ints named for a touch point and for the position and size of a view, as an immutable
 * value that is compared, hashed and printed by all six. copy and copy$default derive changed
 * instances. Constructor, component and copy arguments run position X, position Y, height, width,
 * touch X, touch Y, which differs from the order the fields are declared in.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model;

import ads.vast.ExceptionLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import text.StringUtils;

/**
 * No value is validated, so negative coordinates or zero sizes are stored as given.
 */
public final class AdTouch {
    public final int touchX;
    public final int touchY;
    public final int viewPositionX;
    public final int viewPositionY;
    public final int viewSizeHeight;
    public final int viewSizeWidth;
    public static final int VERSION = 0;

    public final int getViewPositionX() {
        return this.viewPositionX;
    }

    public final int getViewPositionY() {
        return this.viewPositionY;
    }

    public final int getViewSizeHeight() {
        return this.viewSizeHeight;
    }

    public final int getViewSizeWidth() {
        return this.viewSizeWidth;
    }

    public final int getTouchX() {
        return this.touchX;
    }

    public final int getTouchY() {
        return this.touchY;
    }

    /**
     * Components follow constructor order, not field order: component3 is height and component4 is
     * width, so destructuring as x, y, width, height would swap the two size values.
     */
    public final int component1() {
        return this.viewPositionX;
    }

    public final int component2() {
        return this.viewPositionY;
    }

    public final int component3() {
        return this.viewSizeHeight;
    }

    public final int component4() {
        return this.viewSizeWidth;
    }

    public final int component5() {
        return this.touchX;
    }

    public final int component6() {
        return this.touchY;
    }

    @NotNull
    public final AdTouch copy(int viewPositionX, int viewPositionY, int viewSizeHeight, int viewSizeWidth, int touchX, int touchY) {
        return new AdTouch(viewPositionX, viewPositionY, viewSizeHeight, viewSizeWidth, touchX, touchY);
    }

    /**
     * Mask bits 1, 2, 4, 8, 16 and 32 each keep one receiver field, in constructor order; for
     * example, mask 48 keeps touchX and touchY from the receiver and takes the four view values
     * from the arguments.
     */
    public static AdTouch copy$default(AdTouch adTouch, int viewPositionX, int viewPositionY, int viewSizeHeight, int viewSizeWidth, int touchX, int touchY, int mask, Object obj) {
        if ((mask & 1) != 0) {
            viewPositionX = adTouch.viewPositionX;
        }
        int resolvedViewPositionX = viewPositionX;
        if ((mask & 2) != 0) {
            viewPositionY = adTouch.viewPositionY;
        }
        int resolvedViewPositionY = viewPositionY;
        if ((mask & 4) != 0) {
            viewSizeHeight = adTouch.viewSizeHeight;
        }
        int resolvedViewSizeHeight = viewSizeHeight;
        if ((mask & 8) != 0) {
            viewSizeWidth = adTouch.viewSizeWidth;
        }
        int resolvedViewSizeWidth = viewSizeWidth;
        if ((mask & 16) != 0) {
            touchX = adTouch.touchX;
        }
        int resolvedTouchX = touchX;
        if ((mask & 32) != 0) {
            touchY = adTouch.touchY;
        }
        return adTouch.copy(resolvedViewPositionX, resolvedViewPositionY, resolvedViewSizeHeight, resolvedViewSizeWidth, resolvedTouchX, touchY);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdTouch)) {
            return false;
        }
        AdTouch adTouch = (AdTouch) obj;
        // Fields are compared in constructor order, and the first mismatch returns false.
        if (this.viewPositionX != adTouch.viewPositionX) {
            return false;
        }
        if (this.viewPositionY != adTouch.viewPositionY) {
            return false;
        }
        if (this.viewSizeHeight != adTouch.viewSizeHeight) {
            return false;
        }
        if (this.viewSizeWidth != adTouch.viewSizeWidth) {
            return false;
        }
        if (this.touchX != adTouch.touchX) {
            return false;
        }
        return this.touchY == adTouch.touchY;
    }

    public int hashCode() {
        // Fields are folded in constructor order through ExceptionLogger.hashIntMix with 31.
        // Reordering these steps changes every hash value.
        int result = Integer.hashCode(this.viewPositionX) * 31;
        int withPositionY = ExceptionLogger.hashIntMix(this.viewPositionY, result, 31);
        int withSizeHeight = ExceptionLogger.hashIntMix(this.viewSizeHeight, withPositionY, 31);
        int withSizeWidth = ExceptionLogger.hashIntMix(this.viewSizeWidth, withSizeHeight, 31);
        int withTouchX = ExceptionLogger.hashIntMix(this.touchX, withSizeWidth, 31);
        // touchY is added last without the 31 factor; Integer.hashCode returns the int itself, so
        // raising touchY by 1 raises the hash by exactly 1 when nothing else changes.
        return Integer.hashCode(this.touchY) + withTouchX;
    }

    @NotNull
    public String toString() {
        // Labels appear in constructor order; the helper receives touchY and the closing
        // parenthesis as the final part.
        return StringUtils.appendIntAndClose(new StringBuilder("AdTouch(viewPositionX=").append(this.viewPositionX).append(", viewPositionY=").append(this.viewPositionY)
                .append(", viewSizeHeight=").append(this.viewSizeHeight).append(", viewSizeWidth=").append(this.viewSizeWidth).append(", touchX=")
                .append(this.touchX).append(", touchY="), this.touchY, ')');
    }

    /**
     * Arguments arrive with height before width, so callers must pass the sizes in that order.
     */
    public AdTouch(int viewPositionX, int viewPositionY, int viewSizeHeight, int viewSizeWidth, int touchX, int touchY) {
        this.viewPositionX = viewPositionX;
        this.viewPositionY = viewPositionY;
        this.viewSizeHeight = viewSizeHeight;
        this.viewSizeWidth = viewSizeWidth;
        this.touchX = touchX;
        this.touchY = touchY;
    }
}
