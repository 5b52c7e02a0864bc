package ads.util;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.ViewObserver.ObserverEntry;

import java.lang.ref.WeakReference;

import exposure.ViewObserver;

/**
 * Checks one view on each pre-draw and every 100 ms while observed, and hands each entry to its
 * state until a state that is not sticky is fulfilled.
 */
public final class ViewImpressionObserver extends ViewObserver {
    private static final long INTERVAL_TIME_MILLIS = 100;

    private final WeakReference<View> weakView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable checkRunnable = this::check;
    private final ViewTreeObserver.OnPreDrawListener onPreDrawListener = () -> {
        schedule(true);
        return true;
    };

    @Nullable
    private ObserverState state;
    private boolean observing;
    private boolean scheduled;
    private WeakReference<ViewTreeObserver> weakViewTreeObserver = new WeakReference<>(null);

    public ViewImpressionObserver(@NonNull View view) {
        this.weakView = new WeakReference<>(view);
    }

    public void setState(@NonNull ObserverState state) {
        this.state = state;
    }

    @Override
    public void observe() {
        View view = weakView.get();
        ObserverState current = state;
        // A state that was fulfilled and is not sticky is not observed again.
        if (view == null || current == null || (current.isFulfilled() && !current.isSticky())) {
            return;
        }
        current.reset(false);
        observing = true;
        setViewTreeObserver(view);
        schedule(false);
    }

    @Override
    public void unobserve() {
        observing = false;
        unsetViewTreeObserver();
        scheduled = false;
        handler.removeCallbacks(checkRunnable);
    }

    @Override
    public void disconnect() {
        unobserve();
        state = null;
        weakView.clear();
    }

    private void schedule(boolean delayed) {
        if (scheduled) {
            return;
        }
        scheduled = true;
        handler.postDelayed(checkRunnable, delayed ? INTERVAL_TIME_MILLIS : 0);
    }

    private void check() {
        scheduled = false;
        View view = weakView.get();
        ObserverState current = state;
        if (!observing || view == null || current == null) {
            unsetViewTreeObserver();
            return;
        }
        current.update(getObserverEntry(view));
        if (current.isFulfilled() && !current.isSticky()) {
            unobserve();
            return;
        }
        schedule(true);
    }

    private void setViewTreeObserver(View view) {
        ViewTreeObserver observer = weakViewTreeObserver.get();
        if (observer != null && observer.isAlive()) {
            return;
        }
        observer = view.getRootView().getViewTreeObserver();
        if (!observer.isAlive()) {
            return;
        }
        weakViewTreeObserver = new WeakReference<>(observer);
        observer.addOnPreDrawListener(onPreDrawListener);
    }

    private void unsetViewTreeObserver() {
        ViewTreeObserver observer = weakViewTreeObserver.get();
        if (observer != null && observer.isAlive()) {
            observer.removeOnPreDrawListener(onPreDrawListener);
        }
        weakViewTreeObserver.clear();
    }

    /** The view's visible part, as com.naver.gfpsdk.ViewObserver measures it. */
    private static ObserverEntry getObserverEntry(View view) {
        int intersectingPx = 0;
        boolean isIntersecting = false;
        double intersectingRatio = 0.0;
        Rect intersectingRect = null;
        boolean isAttached = view.isAttachedToWindow() && view.isShown();
        if (isAttached && view.getWidth() > 0 && view.getHeight() > 0) {
            intersectingRect = new Rect();
            if (view.getGlobalVisibleRect(intersectingRect)) {
                intersectingPx = intersectingRect.width() * intersectingRect.height();
                intersectingRatio = (double) intersectingPx / (view.getWidth() * view.getHeight());
                isIntersecting = intersectingPx > 0;
            } else {
                intersectingRect = null;
            }
        }
        return new ObserverEntry(intersectingRect, Math.max(0.0, intersectingRatio),
                Math.max(0, intersectingPx), isIntersecting, isAttached);
    }
}
