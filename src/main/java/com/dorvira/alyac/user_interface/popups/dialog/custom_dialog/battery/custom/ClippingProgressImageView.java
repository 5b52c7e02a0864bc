/*
 * Image view that draws only the left part of its image, in proportion to a percentage, so one
 * full drawable can show a partial level.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.battery.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class ClippingProgressImageView
        extends androidx.appcompat.widget.AppCompatImageView {
    public int progressPercent = 50;

    public ClippingProgressImageView(Context context) {
        super(context);
    }

    public ClippingProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClippingProgressImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float width = getWidth();
        // Clips before the image is drawn. For example, 50 percent of a 200 px width keeps x from
        // 0 to 100. The float division avoids integer truncation, so 33 percent of 200 px gives 66
        // px.
        canvas.clipRect(0.0F, 0.0F, this.progressPercent / 100.0F * width, getHeight());
        super.onDraw(canvas);
    }

    public void setProgress(int progressPercent) {
        this.progressPercent = progressPercent;
        // invalidate schedules onDraw, so the new clip is applied on the next frame.
        invalidate();
    }
}
