/*
 * A line background span that draws a filled or stroked dot, depending on the paint's style,
 * centered horizontally just below each line it covers. It uses its own color when one is set and
 * otherwise the paint's current color, and restores the paint afterwards so the text is drawn
 * unchanged.
 */
package app.span2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class RadiusLineSpan implements LineBackgroundSpan {
    /**
     * In canvas pixels.
     */
    public static final float DEFAULT_RADIUS = 3;

    /**
     * 0 means "use the paint's color", so a fully transparent color cannot be chosen.
     */
    public final int color;
    public final float radius;

    public RadiusLineSpan() {
        this(DEFAULT_RADIUS, 0);
    }

    public RadiusLineSpan(final int color) {
        this(DEFAULT_RADIUS, color);
    }

    public RadiusLineSpan(final float radius) {
        this(radius, 0);
    }

    public RadiusLineSpan(final float radius, final int color) {
        this.radius = radius;
        this.color = color;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
        int c = p.getColor();
        if (this.color != 0) {
            p.setColor(this.color);
        }
        // The center sits radius below the line bottom, so the dot spans from bottom to bottom
        // plus twice the radius. With left 10 and right 31, integer division puts the center x at
        // 20.
        canvas.drawCircle((left + right) / 2, bottom + radius, radius, p);
        // Restores the color because the same Paint is used to draw the text afterwards.
        p.setColor(c);
    }
}
