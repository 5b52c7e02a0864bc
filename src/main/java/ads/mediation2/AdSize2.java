/*
 * Mutable, serializable width and height pair with a fluid-width flag, which the two-argument
 * constructor leaves false.
 */
package ads.mediation2;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class AdSize2 implements Serializable {
    public boolean fluidWidth;
    public int width;
    public int height;

    public AdSize2(int width, int height) {
        this(width, height, false);
    }

    public AdSize2(int width, int height, boolean fluidWidth) {
        this.width = width;
        this.height = height;
        this.fluidWidth = fluidWidth;
    }

    public boolean isFluidWidth() {
        return fluidWidth;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setFluidWidth(boolean fluidWidth) {
        this.fluidWidth = fluidWidth;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    @NonNull
    public String toString() {
        // Joins width and height with "x", so 320 and 50 give "320x50"; fluidWidth is not part of
        // the text.
        return width + "x" + height;
    }
}
