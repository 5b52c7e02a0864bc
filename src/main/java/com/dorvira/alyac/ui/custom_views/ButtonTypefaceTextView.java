package com.dorvira.alyac.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvira.alyac.ui.font.TypefaceTextView;

/**
 * The TypefaceTextView that layouts use as a text button.
 */
public class ButtonTypefaceTextView extends TypefaceTextView {
    public ButtonTypefaceTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonTypefaceTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
