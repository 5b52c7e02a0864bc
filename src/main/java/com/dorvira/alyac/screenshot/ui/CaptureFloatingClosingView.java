package com.dorvira.alyac.screenshot.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.capture2.OverlayLayoutFactory;
import app.capture2.OverlayViewHost;
import screenshot.R;

/**
 * The close target shown while the floating capture button is dragged; dropping the button on it
 * stops the capture service.
 */
public class CaptureFloatingClosingView extends LinearLayout implements OverlayViewHost {

    public CaptureFloatingClosingView(Context context) {
        this(context, null);
    }

    public CaptureFloatingClosingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureFloatingClosingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public Float getViewSize() {
        return getResources().getDimension(R.dimen.floating_closing_with_shadow_margin_size);
    }

    @Override
    public WindowManager.LayoutParams createLayoutParams() {
        return OverlayLayoutFactory.createLayoutParams(this);
    }

    @Override
    public int getViewGravity() {
        return OverlayLayoutFactory.getViewGravity(this);
    }

    @Override
    public void release() {
        animate().cancel();
    }
}
