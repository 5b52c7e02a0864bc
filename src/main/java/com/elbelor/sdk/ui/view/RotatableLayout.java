/*
 * A frame layout that draws, measures and hit-tests its first child as if rotated by an angle in
 * degrees. Measurement swaps or enlarges the bounds to fit the rotation, layout centres the child,
 * and drawing rotates the canvas about the view's centre. Touches are mapped through the inverse
 * rotation matrix that onLayout builds, so touch mapping always reflects the angle of the last
 * layout pass.
 */
package com.elbelor.sdk.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class RotatableLayout extends FrameLayout {

	private float rotation;
	/**
	 * Scratch buffers reused on every touch. touchPoints also keeps the original coordinates so
	 * the event can be restored after dispatch.
	 */
	private final float[] touchPoints = new float[2];
	private final float[] mappedTouchPoints = new float[2];
	/**
	 * Starts true so the first onLayout builds the matrix even when the framework reports no
	 * change.
	 */
	private boolean layoutDirty = true;
	private final RectF layoutRect = new RectF();
	private final RectF rotatedRectF = new RectF();
	private final Matrix rotationMatrix = new Matrix();
	private final Rect rotatedBoundsRect = new Rect();
	
	public RotatableLayout(Context context) {
		super(context);
	}
	
	public RotatableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private Double getRadians() {
		// Converts degrees to radians: for example, 90 gives PI/2.
		return 2 * Math.PI * this.rotation / 360;
	}

	/**
	 * Only the first child takes part in rotation; onLayout positions no other child.
	 */
	private View getChildView() {
		return getChildCount() > 0 ? getChildAt(0) : null;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Save and restore are guarded by the same condition so they stay paired; at 0 degrees the
		// canvas is left untouched.
		if(this.rotation != 0f) {
			canvas.save();
			// The pivot uses integer division: for example, a width of 301 gives a pivot x of 150.
			canvas.rotate(this.rotation, getWidth() / 2, getHeight() / 2);
		}
		
		super.dispatchDraw(canvas);

		if(this.rotation != 0f) {
			canvas.restore();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		this.touchPoints[0] = event.getX();
		this.touchPoints[1] = event.getY();

		// Maps the on-screen point back into the child's unrotated space. Before the first layout
		// the matrix is still identity, so points pass through unchanged.
		this.rotationMatrix.mapPoints(this.mappedTouchPoints, this.touchPoints);

		event.setLocation(this.mappedTouchPoints[0], this.mappedTouchPoints[1]);
		boolean result = super.dispatchTouchEvent(event);
		// Restores the original coordinates so ancestors still holding this event see it
		// unchanged.
		event.setLocation(this.touchPoints[0], this.touchPoints[1]);

		return result;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int width = right - left;
		int height = bottom - top;

		if(this.layoutDirty || changed) {
			RectF rect = this.layoutRect;
			rect.set(0, 0, width, height);

			RectF rotated = this.rotatedRectF;
			// Uses the negative angle, the inverse of the drawing rotation, so touches land where
			// the child appears on screen.
			this.rotationMatrix.setRotate(-this.rotation, rect.centerX(), rect.centerY());
			this.rotationMatrix.mapRect(rotated, rect);
			rotated.round(this.rotatedBoundsRect);

			this.layoutDirty = false;
		}

		View childView = getChildView();
		if(childView != null) {
			// Centres the child, which may overflow. For example, at 90 degrees a 400x300 layout
			// holding a 300x400 child gives left 50 and top -50, and the canvas rotation then
			// brings the child back inside.
			int layoutLeft = (width - childView.getMeasuredWidth()) / 2;
			int layoutTop = (height - childView.getMeasuredHeight()) / 2;
			int layoutRight = layoutLeft + childView.getMeasuredWidth();
			int layoutBottom = layoutTop + childView.getMeasuredHeight();
			childView.layout(layoutLeft, layoutTop, layoutRight, layoutBottom);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		View childView = getChildView();
		if(childView != null) {
			// Java float remainder keeps the dividend's sign, so the absolute value treats both
			// 270 and -90 as quarter turns.
			if(Math.abs(this.rotation % 180.0F) == 90.0F) {
				// For a quarter turn, the child gets the height spec as its width constraint and
				// the width spec as its height constraint, and this view reports the child's size
				// swapped.
				measureChild(childView, heightMeasureSpec, widthMeasureSpec);
				setMeasuredDimension(
						resolveSize(childView.getMeasuredHeight(), widthMeasureSpec),
						resolveSize(childView.getMeasuredWidth(), heightMeasureSpec));
			} else if(Math.abs(this.rotation % 180.0F) == 0.0F) {
				measureChild(childView, widthMeasureSpec, heightMeasureSpec);
				setMeasuredDimension(
						resolveSize(childView.getMeasuredWidth(), widthMeasureSpec),
						resolveSize(childView.getMeasuredHeight(), heightMeasureSpec));
			} else {
				// For any other angle, the child is measured unconstrained and this view takes the
				// child's rotated bounding box.
				measureChild(childView, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

				// For example, a 100x50 child at 45 degrees gives ceil(150 * 0.7071) =
				// ceil(106.07) = 107 for both width and height.
				int width = (int) Math.ceil(childView.getMeasuredWidth() * Math.abs(Math.cos(getRadians())) + childView.getMeasuredHeight() * Math.abs(Math.sin(getRadians())));
				int height = (int) Math.ceil(childView.getMeasuredWidth() * Math.abs(Math.sin(getRadians())) + childView.getMeasuredHeight() * Math.abs(Math.cos(getRadians())));
				setMeasuredDimension(
						resolveSize(width, widthMeasureSpec),
						resolveSize(height, heightMeasureSpec));
			}
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		Log.w("RotatableLayout", "RotatableLayout - w: " + w + ", h: " + h);
	}

	/**
	 * Stores the angle and marks the matrix stale, but requests neither layout nor redraw. Callers
	 * must trigger a new measure, layout and draw for the angle to take effect.
	 */
	public void setCustomRotation(float rotation) {
		this.rotation = rotation;
		this.layoutDirty = true;
	}
}
