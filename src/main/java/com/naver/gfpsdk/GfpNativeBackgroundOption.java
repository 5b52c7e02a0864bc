/*
 * Holds immutable styling values for a native ad background: color, alpha, corner radius, four
 * margins and a maximum width. The Builder starts from fixed defaults, and build copies its
 * current values into the constructor. Because of this, one builder can be reused, and later
 * setter calls never change options that were already built. The built object exposes its values
 * only through getters.
 */
package com.naver.gfpsdk;

import android.graphics.Color;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public final class GfpNativeBackgroundOption {

    /**
     * Default background color string; also the fallback used when a caller's color string cannot
     * be parsed.
     */
    @NotNull
    public static final String DEF_BG_COLOR = "#F5F6F8";

    @Keep
    public static final class Builder {

        /**
         * Color.parseColor turns the hex string into a packed ARGB int. The remaining defaults are
         * alpha 0.65, radius 10, left and right margins 8, top and bottom margins 0, and max width
         * 414.
         */
        private int backgroundColor = Color.parseColor(DEF_BG_COLOR);
        private float backgroundAlpha = 0.65F;
        private float backgroundRadius = 10.0F;

        private int leftMargin = 8;
        private int topMargin = 0;
        private int rightMargin = 8;
        private int bottomMargin = 0;
        private int maxWidth = 414;

        // Background
        @NotNull
        public final Builder backgroundColor(@NotNull String _backgroundColor) {
            // Background color
            try {
                // Color.parseColor throws IllegalArgumentException for a string it does not
                // recognise. Such input, for example "blue123", therefore silently resets the
                // color to the default instead of failing the build.
                this.backgroundColor = Color.parseColor(_backgroundColor);
            } catch (Exception e) {
                this.backgroundColor = Color.parseColor(DEF_BG_COLOR);
            }
            return this;
        }

        // Background alpha
        @NotNull
        public final Builder backgroundAlpha(float backgroundAlpha) {
            // Stored as given; nothing here clamps the value to the 0 to 1 range.
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        // Background radius
        @NotNull
        public final Builder backgroundRadius(float backgroundRadius) {
            this.backgroundRadius = backgroundRadius;
            return this;
        }

        // Margins
        @NotNull
        public final Builder margins(int left, int top, int right, int bottom) {
            // All four margins are replaced together, so pass the current defaults (8, 0, 8, 0)
            // for any side that should stay unchanged.
            this.leftMargin = left;
            this.topMargin = top;
            this.rightMargin = right;
            this.bottomMargin = bottom;
            return this;
        }

        // Max width
        @NotNull
        public final Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        // Build
        @NotNull
        public final GfpNativeBackgroundOption build() {
            // The argument order follows the constructor, where radius comes third, before the
            // margins, unlike the field order. Keep both in step when adding a parameter.
            return new GfpNativeBackgroundOption(
                    this.backgroundColor,
                    this.backgroundAlpha,
                    this.backgroundRadius,
                    this.leftMargin,
                    this.topMargin,
                    this.rightMargin,
                    this.bottomMargin,
                    this.maxWidth
            );
        }
    }

    /**
     * Has no members beyond its constructor; it exists only to back the static Companion field.
     */
    public static final class Companion {
        public Companion() {
        }
    }

    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * All fields are final and set once in the constructor, so a built option never changes.
     */
    private final int backgroundColor;
    private final float backgroundAlpha;
    private final int leftMargin;
    private final int topMargin;
    private final int rightMargin;
    private final int bottomMargin;
    private final int maxWidth;
    private final float backgroundRadius;


    // Constructors
    public GfpNativeBackgroundOption(int backgroundColor,
                                     float backgroundAlpha,
                                     float backgroundRadius,
                                     int leftMargin,
                                     int topMargin,
                                     int rightMargin,
                                     int bottomMargin,
                                     int maxWidth) {
        this.backgroundColor = backgroundColor;
        this.backgroundAlpha = backgroundAlpha;
        this.backgroundRadius = backgroundRadius;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
        this.maxWidth = maxWidth;
    }

    // Getter functions
    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final float getBackgroundRadius() {
        return this.backgroundRadius;
    }

    public final float getBackgroundAlpha() {
        return this.backgroundAlpha;
    }

    public final int getLeftMargin() {
        return this.leftMargin;
    }

    public final int getTopMargin() {
        return this.topMargin;
    }

    public final int getRightMargin() {
        return this.rightMargin;
    }

    public final int getBottomMargin() {
        return this.bottomMargin;
    }

    public final int getMaxWidth() {
        return this.maxWidth;
    }

}
