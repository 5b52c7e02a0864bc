/*
 * Draws a circle behind the image, colored from the srcColor XML attribute, or white when that
 * attribute is absent. Both constructors read the attribute once. setColor then loads the circle
 * drawable, recolors its current state and installs it as the background.
 */
package com.dorvira.alyac.screen_cover.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dorvira.alyac.R;


public class ColorImageView extends ImageView {

    private StateListDrawable circleDrawable;

    public ColorImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    public ColorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    /**
     * Colors are resolved against the context theme. The TypedArray is recycled right after its
     * single read, so no further attribute access may follow.
     */
    private void initAttributes(AttributeSet attrs) {
        @ColorInt int defaultColor = ResourcesCompat.getColor(getResources(), android.R.color.white, getContext().getTheme());
        @ColorInt int defaultTextColor = ResourcesCompat.getColor(getResources(), android.R.color.black, getContext().getTheme());

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ColorImageView);
        @ColorInt int circleColor = attributes.getColor(R.styleable.ColorImageView_srcColor, defaultColor);
        attributes.recycle();

        setColor(circleColor);
    }

    /**
     * Each call loads a new drawable, so the old background is replaced rather than recolored.
     * Only the item that getCurrent returns for the view's present state gets the color.
     */
    protected void setColor(@ColorInt int color) {
        this.circleDrawable = (StateListDrawable) ResourcesCompat.getDrawable(getResources()
                , R.drawable.shape_circle, getContext().getTheme());

        GradientDrawable current = (GradientDrawable) this.circleDrawable.getCurrent();

        current.setColor(color);
        // setBackground only exists from API 16, so older devices use the deprecated call instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(this.circleDrawable);
        } else {
            //noinspection deprecation
            setBackgroundDrawable(this.circleDrawable);
        }
    }
}
