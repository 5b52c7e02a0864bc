package com.dorvira.alyac.ui.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.DrawableIds;
import com.dorvira.alyac.R;

import app.resource.ResourceUtils;

/**
 * 도형과 테두리를 항상 동시에 지니고 있는 Icon 을 표시할 때 사용하는 위젯
 * 	- 형태 & 칼라
 * 	- 테두리(색, 두께)
 * xml 에서는 해당 속성들을 설정할 수 있다.
 */
public class ShapedBackgroundIconView extends AppCompatImageView {
	public static final int SHAPE_NONE = 0x0;
	public static final int SHAPE_ROUND_RECT = 0x1;
	public static final int SHAPE_CIRCLE = 0x2;
	public static final int BORDER_NONE = 0x0;

	public StateListDrawable backgroundDrawable;

	public ShapedBackgroundIconView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(attrs);
	}

	public ShapedBackgroundIconView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		applyAttributes(attrs);
	}

	public final void applyAttributes(final AttributeSet attrs) {
		int defaultColor = ResourceUtils.getColor(getContext(), android.R.color.white);

		final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ShapedBackgroundIconView);
		try {
			// SHAPE_NONE leaves the background as it is, and backgroundDrawable stays unset.
			final int shape = typedArray.getInteger(R.styleable.ShapedBackgroundIconView_shape, SHAPE_NONE);
			if(shape != SHAPE_NONE) {
				// The color is read as a plain integer, with white as the default.
				final int shapeColor = typedArray.getInteger(R.styleable.ShapedBackgroundIconView_shapeColor, defaultColor);
				applyShape(shape, shapeColor);
			}

			// The dimension is truncated to whole pixels; 0 means no border.
			final int borderSize = (int) typedArray.getDimension(R.styleable.ShapedBackgroundIconView_border, BORDER_NONE);
			if(borderSize != BORDER_NONE) {
				final int borderColor = typedArray.getInteger(R.styleable.ShapedBackgroundIconView_borderColor, defaultColor);
				// Negative sizes are ignored. setBorder writes into backgroundDrawable, so a
				// border needs a shape applied first.
				if(borderSize > BORDER_NONE) {
					setBorder(borderSize, borderColor);
				}
			}
		} finally {
			// Recycled in finally, so the TypedArray is returned even if reading throws.
			typedArray.recycle();
		}
	}

	/**
	 * 도형 적용
	 * @param shape
	 * @param color
	 */
	public final void applyShape(final int shape, final int color) {
		// Any value other than SHAPE_ROUND_RECT, including SHAPE_NONE, loads the circle shape.
		if(shape == SHAPE_ROUND_RECT) {
			backgroundDrawable = (StateListDrawable) ResourceUtils.getDrawable(getContext(), DrawableIds.shape_round_rect).mutate();
		} else {
			//SHAPE_CIRCLE
			backgroundDrawable = (StateListDrawable) ResourceUtils.getDrawable(getContext(), DrawableIds.shape_circle).mutate();
		}
		// 도형의 색은 backgroundDrawable 의 현재 drawable 에 직접 지정한다.
		((GradientDrawable) backgroundDrawable.getCurrent()).setColor(color);
		// Set as the background only after its color has been applied.
		this.setBackground(backgroundDrawable);
	}

	/**
	 * 테두리 적용
	 * @param borderWidth
	 * @param color
	 */
	public void setBorder(final int borderWidth, final int color) {
		((GradientDrawable) backgroundDrawable.getCurrent()).setStroke(borderWidth, color);
	}

	/**
	 * 새로운 도형 적용
	 * @param shape
	 * @param color
	 */
	public void setColor(final int shape, final int color) {
		// Loads the drawable for the shape again and replaces the current background.
		applyShape(shape, color);
	}

	/**
	 * 기 적용된 도형의 색 변경
	 * @param color
	 */
	public void setColor(final int color) {
		((GradientDrawable) backgroundDrawable.getCurrent()).setColor(color);
	}

}
