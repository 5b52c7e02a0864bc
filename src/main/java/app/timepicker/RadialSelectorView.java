/*
 * Paints a filled circle with a small dot at its center. The circle is sized from the view's
 * dimensions and a radius multiplier read from string resources. One initialize overload must run
 * before onDraw paints anything. The geometry is computed on the first draw with a nonzero width
 * and then cached.
 */
package app.timepicker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.resources5.ColorIds;
import app.resources5.StringIds;

/**
 * Draws the selector circle with a dot at its center.
 */
public class RadialSelectorView extends View {
    /**
     * One Paint is shared by both circles, and its color is switched before each draw.
     */
    public final Paint paint = new Paint();

    /**
     * Set by whichever initialize overload runs first, and later calls to either overload return
     * early.
     */
    public boolean initialized;

    public int centerX;
    public int centerY;

    public int circleRadius;
    public int circleBackgroundColor;
    public int circleDotColor;

    public boolean is24HourMode;

    public float circleRadiusMultiplier;
    public float amPmCircleRadiusMultiplier;

    /**
     * Once this is true, the center and radius are not recomputed, so a later change of size
     * leaves them as they are.
     */
    public boolean hasComputedCenter;

    public RadialSelectorView(Context context) {
        super(context);

        final Resources res = context.getResources();
        circleBackgroundColor = res.getColor(ColorIds.white);
        circleDotColor = res.getColor(ColorIds.numbers_text_color);
        paint.setAntiAlias(true);
        initialized = false;
    }

    public void initialize(Context context, boolean is24HourMode) {
        if (initialized) {
            return;
        }

        Resources res = context.getResources();
        this.is24HourMode = is24HourMode;
        if (is24HourMode) {
            // The multipliers are stored as strings, and parseFloat throws NumberFormatException
            // if one is not numeric.
            circleRadiusMultiplier = Float.parseFloat(res.getString(StringIds.circle_radius_multiplier_24HourMode));
        } else {
            circleRadiusMultiplier = Float.parseFloat(res.getString(StringIds.circle_radius_multiplier));
            amPmCircleRadiusMultiplier = Float.parseFloat(res.getString(StringIds.ampm_circle_radius_multiplier));
        }

        initialized = true;
    }

    public void initialize(Context context) {
        if (initialized) {
            return;
        }

        Resources res = context.getResources();
        // This overload never sets amPmCircleRadiusMultiplier. At its default of 0, onDraw
        // computes an offset of 0 and the center does not move.
        is24HourMode = false;
        circleRadiusMultiplier = Float.parseFloat(res.getString(StringIds.circle_radius_multiplier_custom));

        initialized = true;
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Drawing waits until the view has a width and has been initialized, so the cached
        // geometry is never built from a zero size.
        if (getWidth() == 0 || !initialized) {
            return;
        }

        if (!hasComputedCenter) {
            centerX = getWidth() / 2;
            centerY = getHeight() / 2;
            // For a 400x600 view with multiplier 0.8, the center is 200,300 and the radius is
            // min(200, 300) * 0.8 = 160.
            circleRadius = (int) (Math.min(centerX, centerY) * circleRadiusMultiplier);

            if (!is24HourMode) {
                // In 12-hour mode, shift the center up by half of the AM/PM offset.
                int circleCenterOffset = (int) (circleRadius * amPmCircleRadiusMultiplier);
                // For example, radius 160 with multiplier 0.5 gives an offset of 80, so centerY
                // drops from 300 to 260.
                centerY -= circleCenterOffset / 2;
            }

            hasComputedCenter = true;
        }

        // Draw the circle
        final Paint paint = this.paint;
        paint.setColor(circleBackgroundColor);
        canvas.drawCircle(centerX, centerY, circleRadius, paint);
        paint.setColor(circleDotColor);
        // The dot has a fixed radius of 2 pixels, whatever the view's size.
        canvas.drawCircle(centerX, centerY, 2, paint);
    }

    @SuppressWarnings("unused")
    public void setCircleBackgroundColor(int color) {
        // The new color appears only at the next draw, because this setter does not call
        // invalidate.
        circleBackgroundColor = color;
    }

    @SuppressWarnings("unused")
    public void setCircleDotColor(int color) {
        circleDotColor = color;
    }
}
