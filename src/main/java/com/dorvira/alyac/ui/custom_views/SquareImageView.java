/*
 * Image view whose measure pass ignores the height constraint and reuses the width constraint in
 * its place.
 */
package com.dorvira.alyac.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Square dimensioned ImageView whose height follows its width.
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(final Context context) {
        super(context);
    }

    public SquareImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The height spec is discarded, so an exact width of 120px also makes the height spec
        // exactly 120px, whatever the parent asked for the height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
