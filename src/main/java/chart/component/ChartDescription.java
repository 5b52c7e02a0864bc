package chart.component;

import android.graphics.Paint;

import chart.utils.ChartUtils;
import chart.utils.MPPointF;

/**
 * Class representing the description text of the chart.
 */
public class ChartDescription extends ChartComponentBase {

    /** the text used in the description */
    public String text = "Description Label";

    /** the custom position of the description text */
    public MPPointF position;

    /**
     * the alignment of the description text
     */
    public Paint.Align textAlign = Paint.Align.RIGHT;

    /**
     * Replaces the base default with 8 dp, set directly and so bypassing the setTextSize clamp.
     */
    public ChartDescription() {
        textSize = ChartUtils.convertDpToPixel(8f);
    }

    /** returns the description text */
    public String getText() {
        return text;
    }

    /** Sets the description text. Default: "Description Label" */
    public void setText(String text) {
        this.text = text;
    }

    /** Returns the custom position of the description text. */
    public MPPointF getPosition() {
        // Returns null until setPosition is first called.
        return position;
    }

    /** sets a custom position for the description text in pixels on the screen */
    public void setPosition(float x, float y) {

        // Creates the point once and then updates it in place, so a reference taken from
        // getPosition sees later changes.
        if (position == null)
            position = MPPointF.getInstance(x, y);
        else {
            position.x = x;
            position.y = y;
        }
    }

    /** returns the text align used for the description text */
    public Paint.Align getTextAlign() {
        return textAlign;
    }

    /**
     * Sets the text alignment of the description text. Default RIGHT.
     */
    public void setTextAlign(Paint.Align align) {
        this.textAlign = align;
    }
}
