package com.dorvira.alyac.screenshot.ui;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.capture2.ResultBarFadeOutListener;

/**
 * The bar at the bottom of the screen that offers a just-saved screenshot (open, delete, edit,
 * share). It fades in when shown and hides itself when its fade-out ends.
 */
public class CaptureResultBar extends LinearLayout {
    private static final long FADE_DURATION_MS = 300L;

    public CaptureResultBar(Context context) {
        this(context, null);
    }

    public CaptureResultBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureResultBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WindowManager.LayoutParams createLayoutParams() {
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM;
        return params;
    }

    public void fadeIn() {
        animate().cancel();
        setAlpha(0f);
        setVisibility(View.VISIBLE);
        animate().alpha(1f).setDuration(FADE_DURATION_MS).setListener(null).start();
    }

    public void fadeOut() {
        animate().cancel();
        animate().alpha(0f).setDuration(FADE_DURATION_MS).setListener(new ResultBarFadeOutListener(this)).start();
    }

    public void release() {
        animate().cancel();
    }
}
