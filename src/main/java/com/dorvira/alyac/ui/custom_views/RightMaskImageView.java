/*
 * Draws the image normally, then erases a rectangle on its right side so only a left share of the
 * width stays visible. The erase uses a CLEAR transfer mode, and setPercent changes that share.
 */
package com.dorvira.alyac.ui.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.resource.ResourceUtils;

public class RightMaskImageView extends AppCompatImageView {
	public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

	/**
	 * Visible share of the width in percent; 100 shows everything and the value is not clamped.
	 */
	public int percent = 100;

	public void setPercent(int percent) {
		this.percent = percent;

		// postInvalidate schedules the redraw, so the percent can also be changed from a non-UI
		// thread.
		RightMaskImageView.this.postInvalidate();
	}

	public RightMaskImageView(Context context) {
		super(context);
		// A software layer is used so the CLEAR rectangle in onDraw acts on this view's own drawn
		// pixels.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	public RightMaskImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int focusColor = ResourceUtils.getColor(RightMaskImageView.this.getContext(), android.R.color.black);
		maskPaint.setColor(focusColor);
		maskPaint.setStyle(Paint.Style.FILL);
		maskPaint.setXfermode(clearMode);

		// Integer math multiplies before dividing: a width of 200 with percent 40 clears x from 80
		// to 200, and a width of 199 gives 79.
		canvas.drawRect(getWidth() * percent / 100, 0, getWidth(), getHeight(), maskPaint);
	}
}
