/*
 * Turns a named ColorRange and a progress value into a packed ARGB color by linear interpolation
 * of each channel, min to max, then max to the shared limit.
 */
package app.resources3;

import android.graphics.Color;

public class FilterColors {

    /**
     * Throws IllegalArgumentException if checkedValue is not an exact ColorRange constant name.
     */
    public static int getFilterValue(String checkedValue, int rProg){
        ColorRange colorRange = ColorRange.valueOf(checkedValue);
        int nPixelA;
        int nPixelR;
        int nPixelG;
        int nPixelB;
        // Progress below 85 covers the min-to-max span; progress from 85 upward covers
        // max-to-limit.
        double maxValue = 85.0;

        if((rProg) >= maxValue) {
            double dMulA = (double) colorRange.limitA - (double) colorRange.maxA;
            double dMulR = (double) colorRange.limitR - (double) colorRange.maxR;
            double dMulG = (double) colorRange.limitG - (double) colorRange.maxG;
            double dMulB = (double) colorRange.limitB - (double) colorRange.maxB;

            // Scales the last 15 units onto 0..1, so rProg 85 gives 0 (the max color, matching the
            // lower branch's end) and rProg 100 gives 1 (the limit color).
            double dMinCoef = ((double) rProg - maxValue) / 15.0;
            // The int cast truncates toward zero, so a channel may land one below the exact
            // midpoint value.
            nPixelA = (int)(dMinCoef * dMulA + colorRange.maxA);
            nPixelR = (int)(dMinCoef * dMulR + colorRange.maxR);
            nPixelG = (int)(dMinCoef * dMulG + colorRange.maxG);
            nPixelB = (int)(dMinCoef * dMulB + colorRange.maxB);
        } else {
            double dMulA = (double) colorRange.maxA - (double) colorRange.minA;
            double dMulR = (double) colorRange.maxR - (double) colorRange.minR;
            double dMulG = (double) colorRange.maxG - (double) colorRange.minG;
            double dMulB = (double) colorRange.maxB - (double) colorRange.minB;

            // rProg 0 yields the min color; rProg 42 gives a coefficient of about 0.494, just
            // under halfway to max.
            double dMinCoef = (double) rProg / maxValue;
            nPixelA = (int)(dMinCoef * dMulA + colorRange.minA);
            nPixelR = (int)(dMinCoef * dMulR + colorRange.minR);
            nPixelG = (int)(dMinCoef * dMulG + colorRange.minG);
            nPixelB = (int)(dMinCoef * dMulB + colorRange.minB);
        }
        String.format("%02X%02X%02X%02X", nPixelA, nPixelR, nPixelG, nPixelB);

        return Color.argb(nPixelA, nPixelR, nPixelG, nPixelB);
    }

}
