package com.dorvira.alyac.screenshot.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.capture2.OverlayLayoutFactory;
import app.capture2.OverlayTouchListener;
import app.capture2.OverlayViewHost;

/**
 * The floating capture button. A tap is reported as a click; a move past the touch slop starts a
 * drag, reported with the finger's screen position until it is lifted.
 */
public class CaptureFloatingView extends LinearLayout implements OverlayViewHost {
    private static final float SIZE_DP = 56f;

    private final int touchSlop;
    private OverlayTouchListener callbacks;
    private float downRawX;
    private float downRawY;
    private boolean dragging;

    public CaptureFloatingView(Context context) {
        this(context, null);
    }

    public CaptureFloatingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureFloatingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCallbacks(@Nullable OverlayTouchListener callbacks) {
        this.callbacks = callbacks;
    }

    @NonNull
    @Override
    public Float getViewSize() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SIZE_DP, getResources().getDisplayMetrics());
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
        callbacks = null;
        animate().cancel();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        OverlayTouchListener listener = callbacks;
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && (Math.abs(event.getRawX() - downRawX) > touchSlop
                        || Math.abs(event.getRawY() - downRawY) > touchSlop)) {
                    dragging = true;
                    listener.onDragStart(x, y);
                }
                if (dragging) {
                    listener.onDrag(x, y);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    listener.onDragEnd(x, y);
                } else {
                    performClick();
                    listener.onClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    listener.onDragEnd(x, y);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
