// Stand-in for the DecoView library (com.hookedonplay.decoviewlib), which Maven Central doesn't serve: a ring chart of arcs that events animate.
package com.hookedonplay.decoviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.List;

public class DecoView extends View {
    private static final long DEFAULT_DURATION_MS = 1000L;
    private static final float DEFAULT_LINE_WIDTH_DP = 12f;

    private final List<Arc> arcs = new ArrayList<>();
    private final List<Runnable> pending = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int totalAngle = 360;
    private int rotateAngle = 0;

    public DecoView(Context context) {
        super(context);
        init();
    }

    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DecoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * totalAngle: the degrees the ring spans (360 for a full circle; less leaves a gap centred at
     * the bottom). rotateAngle: degrees the start is turned clockwise.
     */
    public void configureAngles(int totalAngle, int rotateAngle) {
        this.totalAngle = Math.max(1, Math.min(360, totalAngle));
        this.rotateAngle = rotateAngle;
        invalidate();
    }

    /** Adds an arc and returns its index, which events use to address it. */
    public int addSeries(SeriesItem item) {
        arcs.add(new Arc(item));
        invalidate();
        return arcs.size() - 1;
    }

    /** Moves the event's arc to its end position after its delay, animated over its duration. */
    public void addEvent(DecoEvent event) {
        Runnable start = new Runnable() {
            @Override
            public void run() {
                pending.remove(this);
                int index = event.getIndex();
                if (index < 0 || index >= arcs.size()) {
                    return;
                }
                long duration = event.getDuration() < 0 ? DEFAULT_DURATION_MS : event.getDuration();
                arcs.get(index).animateTo(event.getEndPosition(), duration);
                final DecoEvent.ExecuteEventListener listener = event.getListener();
                if (listener != null) {
                    listener.onEventStart(event);
                    Runnable end = new Runnable() {
                        @Override
                        public void run() {
                            pending.remove(this);
                            listener.onEventEnd(event);
                        }
                    };
                    pending.add(end);
                    postDelayed(end, duration);
                }
            }
        };
        pending.add(start);
        postDelayed(start, Math.max(0L, event.getDelay()));
    }

    /** Cancels pending and running events, and returns every arc to its initial value and visibility. */
    public void executeReset() {
        cancelEvents();
        for (Arc arc : arcs) {
            arc.reset();
        }
        invalidate();
    }

    /** Removes every arc. */
    public void deleteAll() {
        cancelEvents();
        arcs.clear();
        invalidate();
    }

    private void cancelEvents() {
        for (Runnable runnable : pending) {
            removeCallbacks(runnable);
        }
        pending.clear();
        for (Arc arc : arcs) {
            arc.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelEvents();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float defaultWidth = DEFAULT_LINE_WIDTH_DP * getResources().getDisplayMetrics().density;
        float maxWidth = 0f;
        for (Arc arc : arcs) {
            maxWidth = Math.max(maxWidth, arc.lineWidth(defaultWidth));
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= maxWidth) {
            return;
        }
        float inset = maxWidth / 2f;
        bounds.set(left + (width - size) / 2f + inset, top + (height - size) / 2f + inset,
                left + (width + size) / 2f - inset, top + (height + size) / 2f - inset);
        // A full ring starts at the top; a partial one leaves its gap centred at the bottom.
        float startAngle = (totalAngle >= 360 ? -90f : 90f + (360 - totalAngle) / 2f) + rotateAngle;
        for (Arc arc : arcs) {
            if (!arc.visible) {
                continue;
            }
            float sweep = totalAngle * arc.fraction();
            if (sweep <= 0f) {
                continue;
            }
            paint.setColor(arc.item.getColor());
            paint.setStrokeWidth(arc.lineWidth(defaultWidth));
            paint.setStrokeCap(arc.item.getRoundCap() ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            canvas.drawArc(bounds, startAngle, sweep, false, paint);
        }
    }

    private final class Arc {
        final SeriesItem item;
        float value;
        boolean visible;
        ValueAnimator animator;

        Arc(SeriesItem item) {
            this.item = item;
            this.value = item.getInitialValue();
            this.visible = item.getInitialVisibility();
        }

        float lineWidth(float defaultWidth) {
            return item.getLineWidth() < 0f ? defaultWidth : item.getLineWidth();
        }

        float fraction() {
            float range = item.getMaxValue() - item.getMinValue();
            float f = (value - item.getMinValue()) / range;
            return Math.max(0f, Math.min(1f, f));
        }

        void animateTo(float target, long duration) {
            cancel();
            visible = true;
            float from = value;
            if (duration <= 0L) {
                step(1f, target);
                return;
            }
            animator = ValueAnimator.ofFloat(from, target);
            animator.setDuration(duration);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(animation -> step(animation.getAnimatedFraction(), (Float) animation.getAnimatedValue()));
            animator.start();
        }

        void step(float percent, float current) {
            value = current;
            float shown = fraction();
            for (SeriesItem.SeriesItemListener listener : item.getListeners()) {
                listener.onSeriesItemAnimationProgress(percent, current);
                listener.onSeriesItemDisplayProgress(shown);
            }
            invalidate();
        }

        void cancel() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }

        void reset() {
            value = item.getInitialValue();
            visible = item.getInitialVisibility();
        }
    }
}
