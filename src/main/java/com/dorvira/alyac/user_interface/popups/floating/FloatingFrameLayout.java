package com.dorvira.alyac.user_interface.popups.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that holds the floating button area of a list page (R.id.floating_frame_layout).
 */
public class FloatingFrameLayout extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;

    public FloatingFrameLayout(Context context) {
        super(context);
    }

    public FloatingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
