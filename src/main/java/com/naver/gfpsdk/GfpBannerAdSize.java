/*
 * Mutable, serializable width and height pair with a fluid-width flag. The two-argument
 * constructor leaves the flag false, and setters let every field change after creation.
 */
package com.naver.gfpsdk;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Represents the sizes of Ad objects.
 */
@Keep
public class GfpBannerAdSize implements Serializable {

    private int width;
    private int height;
    private boolean isFluidWidth;

    public GfpBannerAdSize(int width, int height) {
        this(width, height, false);
    }

    public GfpBannerAdSize(int width, int height, boolean isFluidWidth) {
        this.width = width;
        this.height = height;
        this.isFluidWidth = isFluidWidth;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean isFluidWidth() {
        return isFluidWidth;
    }

    public void setFluidWidth(boolean isFluidWidth) {
        this.isFluidWidth = isFluidWidth;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Width first, then height, joined by 'x', so 320 by 50 gives "320x50"; the fluid flag is
        // not included.
        return width + "x" + height;
    }
}
