/*
 * Holds named ARGB color ranges: each constant parses its min and max hex strings into separate
 * channel fields, and every constant also gets the same shared limit color that FilterColors
 * interpolates toward.
 */
package app.resources3;

import android.graphics.Color;

public enum ColorRange {
    OLIVE("#00c8b43c", "#B40A0A00"),
    BLACK("#00323200", "#B40A0A00");

    /**
     * Channel values from Color.alpha/red/green/blue, each in 0 to 255.
     */
    public final int minA, minR, minG, minB;
    public final int maxA, maxR, maxG, maxB;
    public final int limitA, limitR, limitG, limitB;

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string, which would fail
     * enum class initialization.
     */
    ColorRange(String minColor, String maxColor) {
        int min = Color.parseColor(minColor);
        minA = Color.alpha(min);
        minR = Color.red(min);
        minG = Color.green(min);
        minB = Color.blue(min);

        int max = Color.parseColor(maxColor);
        maxA = Color.alpha(max);
        maxR = Color.red(max);
        maxG = Color.green(max);
        maxB = Color.blue(max);

        // Color reached at the top of the range, shared by all ranges.
        int limitColor = Color.parseColor("#E60A0A00");
        limitA = Color.alpha(limitColor);
        limitR = Color.red(limitColor);
        limitG = Color.green(limitColor);
        limitB = Color.blue(limitColor);
    }
}
