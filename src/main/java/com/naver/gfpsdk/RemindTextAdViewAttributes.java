/*
 * Exposes getters for the remind-text ad view's background, vertical bar and text colors and its
 * close and window icons; GfpVideoAdScheduleManager passes an instance to its ad break manager.
 */
package com.naver.gfpsdk;

import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

@Keep
public class RemindTextAdViewAttributes {

    // Never assigned and holds no attributes, so every getter fails with a NullPointerException.
    private Params param;

    public RemindTextAdViewAttributes(Params params) {
    }

    public static final class Params {
    }

    public Integer getBackgroundColor() {
        throw new NullPointerException();
    }

    public Integer getVerticalBarColor() {
        throw new NullPointerException();
    }

    public Integer getTextColor() {
        throw new NullPointerException();
    }

    public Drawable getCloseIcon() {
        throw new NullPointerException();
    }

    public Drawable getWindowIcon() {
        throw new NullPointerException();
    }
}
