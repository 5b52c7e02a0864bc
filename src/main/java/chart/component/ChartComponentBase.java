package chart.component;

import android.graphics.Color;
import android.graphics.Typeface;

import chart.utils.ChartUtils;

/**
 * Base class of components of the chart.
 */
public abstract class ChartComponentBase {

    /** flag that indicates if this axis is enabled or not */
    public boolean enabled = true;

    /**
     * the offset in pixels this component has on the x-axis
     */
    public float xOffset = 5f;

    /**
     * the offset in pixels this component has on the Y-axis
     */
    public float yOffset = 5f;

    /** the typeface used for the labels */
    public Typeface typeface = null;

    /** the text size of the labels */
    public float textSize = ChartUtils.convertDpToPixel(10f);

    /** the text color to use */
    public int textColor = Color.BLACK;

    /** returns true if this component is enabled */
    public boolean isEnabled() {
        return enabled;
    }

    /** sets the enabled state for this axis */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the horizontal offset of the axis in pixels.
     */
    public float getXOffset() {
        // Returns pixels. The initial 5 is stored without dp conversion.
        return xOffset;
    }

    /**
     * Sets the horizontal offset of the axis in dp.
     */
    public void setXOffset(float xOffset) {
        // The value is stored in pixels, so getXOffset returns the converted value, not the dp
        // passed in.
        this.xOffset = ChartUtils.convertDpToPixel(xOffset);
    }


    /**
     * Returns the vertical offset of the axis in pixels.
     */
    public float getYOffset() {
        return yOffset;
    }

    /**
     * Sets the vertical offset of the axis in dp.
     */
    public void setYOffset(float yOffset) {
        // Uses the same dp-to-pixel conversion as setXOffset.
        this.yOffset = ChartUtils.convertDpToPixel(yOffset);
    }

    /** returns the current text size */
    public float getTextSize() {
        // Returns pixels. The default is 10 dp, converted when the field is initialized.
        return textSize;
    }

    /** sets the size of the label text */
    public void setTextSize(float textSize) {

        // Clamps to 6..24 dp before converting, so 30 becomes 24 dp and 2 becomes 6 dp.
        if (textSize > 24f)
            textSize = 24f;
        if (textSize < 6f)
            textSize = 6f;

        // The stored value is in pixels, so getTextSize does not return the dp passed in.
        this.textSize = ChartUtils.convertDpToPixel(textSize);
    }

    /** returns the current text color */
    public int getTextColor() {
        return textColor;
    }

    /** sets the color of the label text */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** returns the current Typeface used for the labels */
    public Typeface getTypeface() {
        return typeface;
    }

    /** sets a specific Typeface for the labels */
    public void setTypeface(Typeface tf) {
        typeface = tf;
    }
}
