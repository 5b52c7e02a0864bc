/*
 * Tracks how much of each registered View is visible on screen and tells ObserverContext listeners
 * when their condition is met. observe() stores a set of contexts per view in a weak map, hooks a
 * pre-draw listener on the topmost view's ViewTreeObserver and posts ObserverRunnable to the
 * main-thread Handler. Each pass measures every view into an ObserverEntry and hands it to each
 * context's check(), which runs doCheck() and then stores the entry as the previous one. Contexts
 * that have fired and do not allow repeats are dropped on a later pass, and views left with no
 * contexts are removed. Passes repeat every INTERVAL_TIME_MILLIS while views remain, the pre-draw
 * listener also schedules passes, and isScheduled keeps at most one post pending.
 */
package com.naver.gfpsdk;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Keep;

import com.naver.gfpsdk.internal.GfpLogger;
import app.common.util.CollectionUtils;
import com.naver.gfpsdk.internal.util.NumberUtils;
import com.naver.gfpsdk.internal.util.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public final class ViewObserver {

    private static final String LOG_TAG = ViewObserver.class.getSimpleName();

    /**
     * Delay before repeated passes and pre-draw triggered passes; the first pass after observe()
     * is posted with no delay.
     */
    private static final long INTERVAL_TIME_MILLIS = 100;

    /**
     * Snapshot of one view's on-screen state taken during a pass; equal snapshots mean nothing
     * visible changed.
     */
    @Keep
    public static class ObserverEntry {

        private final Rect intersectingRect;
        private final double intersectingRatio;
        private final int intersectingPx;
        private final boolean isIntersecting;
        private final boolean isAttached;

        public ObserverEntry(Rect intersectingRect, double intersectingRatio, int intersectingPx, boolean isIntersecting, boolean isAttached) {
            this.intersectingRect = intersectingRect;
            this.intersectingRatio = intersectingRatio;
            this.intersectingPx = intersectingPx;
            this.isIntersecting = isIntersecting;
            this.isAttached = isAttached;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ObserverEntry) {
                ObserverEntry other = (ObserverEntry) obj;
                // Compares every field, the rectangle through the null-safe Objects.equals and the
                // ratio through NumberUtils.equalsDouble; ExposureChangeObserverContext fires
                // whenever this returns false.
                return Objects.equals(intersectingRect, other.intersectingRect) &&
                    NumberUtils.equalsDouble(intersectingRatio, other.intersectingRatio) &&
                    intersectingPx == other.intersectingPx &&
                    isIntersecting == other.isIntersecting &&
                    isAttached == other.isAttached;
            } else {
                return false;
            }
        }

        public int getIntersectingPx() {
            return intersectingPx;
        }

        public double getIntersectingRatio() {
            return intersectingRatio;
        }

        /**
         * Ratio as a percentage, for example 0.25 becomes 25.0.
         */
        public double getIntersectingRatioBy100P() {
            return intersectingRatio * 100.0;
        }

        public Rect getIntersectingRect() {
            return intersectingRect;
        }

        @Override
        public int hashCode() {
            // Mixes the same fields that equals() compares, with multiplier 31 and 0 for a null
            // rectangle.
            int result = (intersectingRect != null) ? intersectingRect.hashCode() : 0;
            result = 31 * result + Double.valueOf(intersectingRatio).hashCode();
            result = 31 * result + intersectingPx;
            result = 31 * result + (isIntersecting ? 1 : 0);
            result = 31 * result + (isAttached ? 1 : 0);
            return result;
        }

        public boolean isAttached() {
            return isAttached;
        }

        public boolean isIntersecting() {
            return isIntersecting;
        }
    }

    @Keep
    public interface ObserverContextListener {

        /**
         * 해당 {@link ObserverContext}의 조건이 충족되면 호출된다.
         *
         * @param oldObserverEntry 이전의 체크값
         * @param newObserverEntry 현재의 체크값
         */
        void onFulfilled(ObserverEntry oldObserverEntry, ObserverEntry newObserverEntry);
    }

    @Keep
    public static abstract class ObserverContext {

        /**
         * When false, the context is dropped after its first fire and is skipped by observe() once
         * isFired is set.
         */
        public final boolean allowMultiple;
        public final ObserverContextListener observerContextListener;
        public boolean isFired;
        /**
         * Long.MIN_VALUE means no earlier check has been recorded since the last reset.
         */
        public long previousTimeMillis;
        public ObserverEntry oldObserverEntry;

        public ObserverContext(boolean allowMultiple, ObserverContextListener observerContextListener) {
            this.allowMultiple = allowMultiple;
            this.observerContextListener = observerContextListener;

            this.isFired = false;
            this.previousTimeMillis = Long.MIN_VALUE;
            // The starting previous entry is detached with nothing visible, so the first check
            // compares against that state.
            this.oldObserverEntry = new ObserverEntry(null, 0.0, 0, false, false);
        }

        /**
         * doCheck() must run before the assignment so that fire() can pass the previous entry to
         * the listener; after it, the new entry becomes the baseline for the next pass.
         */
        private void check(ObserverEntry newObserverEntry) {
            doCheck(newObserverEntry);
            oldObserverEntry = newObserverEntry;
        }

        /**
         * {@link ObserverEntry}를 기반으로 조건이 충족되었는지 판단하고, {@link #fire(ObserverEntry)}를 호출하여 {@link ObserverContextListener}를 호출한다.
         *
         * @param newObserverEntry 현재의 체크값
         */
        public abstract void doCheck(ObserverEntry newObserverEntry);

        /**
         * isFired is set before the listener runs; ObserverRunnable uses it to remove single-fire
         * contexts on the next pass.
         */
        public void fire(ObserverEntry newObserverEntry) {
            isFired = true;

            observerContextListener.onFulfilled(oldObserverEntry, newObserverEntry);
        }

        /**
         * 중복 이벤트 허용 여부
         */
        public boolean isAllowMultiple() {
            return allowMultiple;
        }

        public boolean isFired() {
            return isFired;
        }

        /**
         * isFired is left unchanged, which is why observe() will not re-register a single-fire
         * context that already fired.
         */
        public void reset() {
            this.previousTimeMillis = Long.MIN_VALUE;
            this.oldObserverEntry = new ObserverEntry(null, 0.0, 0, false, false);
        }
    }

    /**
     * {@link ObserverEntry}가 변경될 때 호출된다.
     * {@link ObserverEntry}의 모든 Property와 비교처리하기 때문에 가장 예민하게 변경을 확인할 수 있다.
     */
    @Keep
    public static final class ExposureChangeObserverContext extends ObserverContext {

        /**
         * Allows repeats, so it fires on every pass whose entry differs from the previous one,
         * including the first pass for an attached view, since the starting entry is detached.
         */
        public ExposureChangeObserverContext(ObserverContextListener observerContextListener) {
            super(true, observerContextListener);
        }

        @Override
        public void doCheck(ObserverEntry newObserverEntry) {
            if (!newObserverEntry.equals(oldObserverEntry)) {
                fire(newObserverEntry);
            }
        }
    }

    /**
     * {@link #doCheck(ObserverEntry)}에서 조건에 겹치는 노출인지 확인한다.
     * 조건 설정시 {@link #intersectionRatio} 또는 {@link #intersectionPx} 중 하나는 무조건 설정해야 한다.
     * <p>
     * 지정한 시간({@link #dwellMillis})동안 조건을 충족하면 {@link ObserverContextListener}이 호출된다.
     * 지정한 시간{@link #dwellMillis}이 0초일 경우 조건에 충분한 첫 시점에 호출된다.
     */
    public static final class DwellObserverContext extends ObserverContext {

        /**
         * Used only in ratio mode, which the constructors signal by setting intersectionPx to
         * Integer.MIN_VALUE.
         */
        public final double intersectionRatio;
        public final int intersectionPx;
        public final long dwellMillis;

        /**
         * Milliseconds the condition has held across consecutive intersecting passes.
         */
        public long accumulatedMillis;
        public boolean wasIntersecting;

        public DwellObserverContext(double intersectionRatio, long dwellMillis, ObserverContextListener observerContextListener) {
            super(false, observerContextListener);

            this.intersectionRatio = intersectionRatio;
            this.intersectionPx = Integer.MIN_VALUE;
            this.dwellMillis = dwellMillis;

            this.accumulatedMillis = 0;
            this.wasIntersecting = false;
        }

        /**
         * accumulatedMillis and wasIntersecting keep their Java defaults of 0 and false here.
         */
        public DwellObserverContext(int intersectionPx, long dwellMillis, ObserverContextListener observerContextListener) {
            super(false, observerContextListener);

            this.intersectionRatio = Double.MIN_VALUE;
            this.intersectionPx = intersectionPx;
            this.dwellMillis = dwellMillis;
        }

        @Override
        public void doCheck(ObserverEntry newObserverEntry) {
            // uptimeMillis does not jump when the wall clock is changed, so the differences below
            // stay non-negative.
            long currentTimeMillis = SystemClock.uptimeMillis();

            boolean isIntersecting;
            // Integer.MIN_VALUE in intersectionPx selects ratio mode; otherwise the pixel
            // threshold is used.
            if (intersectionPx == Integer.MIN_VALUE) {
                isIntersecting = newObserverEntry.getIntersectingRatio() >= intersectionRatio;
            } else {
                isIntersecting = newObserverEntry.getIntersectingPx() >= intersectionPx;
            }

            // Time only counts between two intersecting passes. Example with dwellMillis 1000 and
            // 100 ms passes: the first visible pass only sets wasIntersecting, and each later
            // visible pass adds about 100, so the listener fires after roughly ten more passes.
            // With dwellMillis 0, the first visible pass fires at once because 0 >= 0.
            if ((wasIntersecting || dwellMillis == 0) && isIntersecting) {
                // Skips the subtraction when there is no earlier sample, since subtracting
                // Long.MIN_VALUE would overflow.
                if (previousTimeMillis != Long.MIN_VALUE) {
                    accumulatedMillis += (currentTimeMillis - previousTimeMillis);
                }

                if (accumulatedMillis >= dwellMillis) {
                    fire(newObserverEntry);
                }
            } else {
                // Any pass below the threshold restarts the count from zero.
                accumulatedMillis = 0;
            }
            // Recorded on every pass so the next interval is measured from this one.
            previousTimeMillis = currentTimeMillis;
            wasIntersecting = isIntersecting;
        }

        @Override
        public void reset() {
            super.reset();
            this.accumulatedMillis = 0;
            this.wasIntersecting = false;
        }
    }

    /**
     * Attach되었을 때만 {@link ObserverContextListener}이 호출된다.
     */
    public static final class AttachedObserverContext extends ObserverContext {

        /**
         * Single-fire: it fires on the first pass where the view is attached and shown, and is
         * then removed.
         */
        public AttachedObserverContext(ObserverContextListener observerContextListener) {
            super(false, observerContextListener);
        }

        @Override
        public void doCheck(ObserverEntry newObserverEntry) {
            if (newObserverEntry.isAttached()) {
                fire(newObserverEntry);
            }
        }
    }

    /**
     * Guards weakTargetViews and the per-view context sets across observe(), unobserve(),
     * disconnect(), the pre-draw listener and ObserverRunnable.
     */
    private final Object lock = new Object();

    /**
     * Weak keys let views that are garbage collected drop out without unobserve(); each value is
     * the set of contexts still active for that view.
     */
    public final WeakHashMap<View, Set<ObserverContext>> weakTargetViews;

    /**
     * True while an ObserverRunnable post is pending; the runnable clears it as it starts.
     */
    public AtomicBoolean isScheduled;

    /**
     * Bound to the main Looper, so every pass, and with it every view read and listener call, runs
     * on the main thread.
     */
    public final Handler handler;
    public final Runnable observerRunnable;

    /**
     * Holds at most one ViewTreeObserver, weakly, so the observer does not keep a view tree alive.
     */
    public WeakReference<ViewTreeObserver> weakViewTreeObserver;
    /**
     * Each pre-draw requests a delayed pass, and returning true lets the draw go ahead.
     */
    public ViewTreeObserver.OnPreDrawListener onPreDrawListener = () -> {
        synchronized (lock) {
            scheduleViewObserver(true);
            return true;
        }
    };

    public ViewObserver() {
        weakViewTreeObserver = new WeakReference<>(null);
        weakTargetViews = new WeakHashMap<>();

        isScheduled = new AtomicBoolean(false);

        handler = new Handler(Looper.getMainLooper());
        observerRunnable = new ObserverRunnable();
    }

    /**
     * 등록한 {@link View}와 {@link ObserverContext} 모두 초기화한다.
     */
    public void disconnect() {
        // isScheduled is reset together with removing the pending post, so a later observe() can
        // post again.
        synchronized (lock) {
            weakTargetViews.clear();
            unsetViewTreeObserver();

            isScheduled.set(false);

            handler.removeCallbacks(observerRunnable);
        }
    }

    /**
     * @see ObserverEntry
     */
    public ObserverEntry getObserverEntry(View view) {
        // Zero-size, detached or hidden views keep the all-zero defaults and a null rectangle.
        int intersectingPx = 0;
        boolean isIntersecting = false;
        double intersectingRatio = 0.0;
        Rect intersectingRect = null;
        boolean isAttached = isAttached(view);

        if (isAttached) {
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                intersectingRect = new Rect();
                // Example: a 200x100 view with a 200x50 visible rect gives 10000 px and ratio 0.5;
                // when nothing is visible the rect is dropped back to null.
                if (view.getGlobalVisibleRect(intersectingRect)) {
                    intersectingPx = intersectingRect.width() * intersectingRect.height();
                    intersectingRatio = ((double) intersectingPx / (view.getWidth() * view.getHeight()));
                    isIntersecting = intersectingPx > 0;
                } else {
                    intersectingRect = null;
                }
            }
        }

        // Math.max clamps the ratio and pixel count so they are never negative.
        return new ObserverEntry(
            intersectingRect,
            Math.max(0.0, intersectingRatio),
            Math.max(0, intersectingPx),
            isIntersecting,
            isAttached
        );
    }

    /**
     * Attach 여부
     */
    public boolean isAttached(View view) {
        // Requires a non-null view that is attached to a window and, through isShown(), is visible
        // along with its ancestors.
        return (view != null) &&
            view.isAttachedToWindow() &&
            view.isShown();
    }

    /**
     * {@link View} 노출여부를 확인하기 위해 {@link ObserverContext}를 등록한다.
     * 등록된 Context를 통해 {@link #observerRunnable}에서 실제로 View를 체크한다.
     *
     * @param view             대상 {@link View}
     * @param observerContexts {@link ObserverContext}
     */
    public void observe(View view, ObserverContext... observerContexts) {
        synchronized (lock) {
            // LinkedHashSet keeps the order in which contexts were passed and drops duplicates.
            Set<ObserverContext> activeObserverContexts = new LinkedHashSet<>();
            for (ObserverContext observerContext: observerContexts) {
                // A single-fire context that already fired is skipped; every other context is
                // reset so dwell time and the previous entry start fresh.
                if (!observerContext.isFired() || observerContext.isAllowMultiple()) {
                    observerContext.reset();
                    activeObserverContexts.add(observerContext);
                }
            }

            // When no context qualifies, nothing is registered and any existing set for the view
            // is left in place.
            if (CollectionUtils.isNotEmpty(activeObserverContexts)) {
                setViewTreeObserver(view);
                // Replaces any previous set for this view instead of merging with it.
                weakTargetViews.put(view, activeObserverContexts);
                scheduleViewObserver(false);
            }
        }
    }

    public void scheduleViewObserver(boolean longDelay) {
        // getAndSet lets only the first caller post; later calls return until the runnable clears
        // the flag.
        boolean getAndScheduled = isScheduled.getAndSet(true);
        if (getAndScheduled) {
            return;
        }
        long delay = (longDelay) ? INTERVAL_TIME_MILLIS : 0;
        handler.postDelayed(observerRunnable, delay);
    }

    /**
     * {@link View}의 {@link ViewTreeObserver.OnPreDrawListener}을 설정한다.
     *
     * @param view 대상 {@link View}
     */
    public void setViewTreeObserver(View view) {
        // Only one tree is hooked: while a live observer is held, views from other trees are still
        // polled by the runnable but get no pre-draw trigger.
        ViewTreeObserver viewTreeObserver = weakViewTreeObserver.get();
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            return;
        }
        // The listener goes on the topmost view so draws anywhere in that tree trigger a pass.
        view = ViewUtils.getTopmostView(view);
        if (view == null) {
            GfpLogger.w(LOG_TAG, "Cannot set ViewObserver due to no available root view");
            return;
        }
        viewTreeObserver = view.getViewTreeObserver();
        // A dead observer cannot take listeners, so the weak reference is left as it was.
        if (!viewTreeObserver.isAlive()) {
            GfpLogger.w(LOG_TAG, "ViewObserver was unable to track views because the root view tree observer was not alive");
            return;
        }
        weakViewTreeObserver = new WeakReference<>(viewTreeObserver);
        viewTreeObserver.addOnPreDrawListener(onPreDrawListener);
    }

    /**
     * 등록한 {@link ObserverContext}을 초기화하고, View를 체크할 수 없게 한다.
     *
     * @param view 대상 {@link View}
     */
    public void unobserve(View view) {
        synchronized (lock) {
            // Removing the entry stops future passes for this view; the contexts keep their state.
            weakTargetViews.remove(view);
        }
    }

    public void unsetViewTreeObserver() {
        // The listener can only be removed from a live observer, but the reference is cleared in
        // every case.
        ViewTreeObserver viewTreeObserver = weakViewTreeObserver.get();
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(onPreDrawListener);
        }
        weakViewTreeObserver.clear();
    }

    public class ObserverRunnable implements Runnable {

        @Override
        public void run() {
            synchronized (lock) {
                // Cleared first so scheduling calls made during this pass can post the next one.
                isScheduled.set(false);

                // Nothing left to watch: the pre-draw hook is removed and no further pass is
                // scheduled.
                if (CollectionUtils.isEmpty(weakTargetViews)) {
                    unsetViewTreeObserver();
                    return;
                }

                // Iterates over a copy because views can be removed from the map during the loop.
                Iterator<View> targetViewIterator = new ArrayList<>(weakTargetViews.keySet()).iterator();

                while (targetViewIterator.hasNext()) {
                    View view = targetViewIterator.next();
                    Set<ObserverContext> observerContexts = weakTargetViews.get(view);
                    // The entry may be gone if the view was unobserved or collected since the copy
                    // was made.
                    if (observerContexts == null) {
                        continue;
                    }

                    // One measurement per view per pass is shared by all of that view's contexts.
                    ObserverEntry observerEntry = getObserverEntry(view);

                    Iterator<ObserverContext> iterator = observerContexts.iterator();
                    while (iterator.hasNext()) {
                        ObserverContext observerContext = iterator.next();

                        // A single-fire context that fired on an earlier pass is removed here
                        // instead of being checked again.
                        if (observerContext.isFired() && !observerContext.isAllowMultiple()) {
                            iterator.remove();
                            continue;
                        }
                        observerContext.check(observerEntry);
                    }

                    // The identity check leaves the view registered if observe() replaced its set
                    // while a listener ran in this pass.
                    if (CollectionUtils.isEmpty(observerContexts) && weakTargetViews.get(view) == observerContexts) {
                        weakTargetViews.remove(view);
                    }
                }

                // Keeps polling every INTERVAL_TIME_MILLIS while any view is still registered.
                if (CollectionUtils.isNotEmpty(weakTargetViews)) {
                    scheduleViewObserver(true);
                }
            }
        }
    }
}
