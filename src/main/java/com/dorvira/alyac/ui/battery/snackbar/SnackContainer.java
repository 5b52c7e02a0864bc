/*
 * Shows snack views one at a time from a FIFO queue whose head is the entry on screen. enqueue
 * adds an entry and displays it only when the queue was empty; otherwise the entry waits. A
 * dismissal, whether timed or from dismissCurrent or clearAll, removes the head and plays the hide
 * animation. That animation's end listener clears the views and then either shows the next entry
 * or hides the container. Detaching from the window drops all pending work.
 */
package com.dorvira.alyac.ui.battery.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.dorvira.alyac.R;

import java.util.LinkedList;
import java.util.Queue;

public class SnackContainer extends FrameLayout {
    AnimationSet hideAnimation;
    private AnimationSet showAnimation;
    /**
     * The head is the snack currently displayed; entries behind it wait for the hide animation of
     * the one before.
     */
    Queue<SnackEntry> snackQueue;
    /**
     * A single shared instance, so removeCallbacks can cancel the pending timed dismiss.
     */
    private final Runnable dismissRunnable;

    class DismissRunnable implements Runnable {
        final SnackContainer container;

        DismissRunnable(SnackContainer snackContainer) {
            this.container = snackContainer;
        }

        /**
         * Drops the head entry, then always starts the hide animation; the listener attached to
         * hideAnimation decides what appears next.
         */
        public void run() {
            SnackEntry head = this.container.snackQueue.peek();
            if (head != null) {
                inspectCallback(this.container, head);
                this.container.snackQueue.remove();
            }
            this.container.startAnimation(this.container.hideAnimation);
        }
    }

    class SnackAnimationListener implements Animation.AnimationListener {
        final SnackContainer container;

        SnackAnimationListener(SnackContainer snackContainer) {
            this.container = snackContainer;
        }

        /**
         * Runs when the 300 ms hide animation finishes. The old view is removed, and if another
         * entry is waiting it is shown with the animated entrance; an empty queue leaves the
         * container GONE.
         */
        public void onAnimationEnd(Animation animation) {
            this.container.clearAnimation();
            SnackEntry next = this.container.snackQueue.peek();
            if (next != null) {
                inspectCallback(this.container, next);
            }
            this.container.removeAllViews();
            if (next != null) {
                this.container.setVisibility(View.VISIBLE);
                this.container.showSnack(next, false);
                return;
            }
            this.container.setVisibility(View.GONE);
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    }

    public SnackContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.snackQueue = new LinkedList<>();
        this.dismissRunnable = new DismissRunnable(this);
        initAnimations();
    }

    /**
     * Attaches itself to the parent, filling both dimensions (-1 is MATCH_PARENT), and stays GONE
     * until the first snack is shown.
     */
    SnackContainer(ViewGroup snackContainerParent) {
        super(snackContainerParent.getContext());
        this.snackQueue = new LinkedList<>();
        this.dismissRunnable = new DismissRunnable(this);
        snackContainerParent.addView(this, new ViewGroup.LayoutParams(-1, -1));
        setVisibility(View.GONE);
        setId(R.id.snackContainer);
        initAnimations();
    }

    // Reads the entry's callback and the queue size; has no side effects.
    static void inspectCallback(SnackContainer container, SnackEntry entry) {
        if (entry.callback != null) {
            SnackCallback callback = entry.callback;
            container.snackQueue.size();
        }
    }

    /**
     * Binds one entry to its views and starts its timer; instant sets the show animation's
     * duration to 0 instead of 300 ms.
     */
    final void showSnack(SnackEntry entry, boolean instant) {
        setVisibility(View.VISIBLE);
        if (entry.callback != null) {
            SnackCallback callback = entry.callback;
            this.snackQueue.size();
        }
        addView(entry.view);
        entry.titleView.setText(entry.snack.title);
        if (entry.snack.message != null) {
            entry.messageView.setVisibility(View.VISIBLE);
            entry.messageView.setText(entry.snack.message);
            entry.messageView.setCompoundDrawablesWithIntrinsicBounds(entry.snack.iconRes, 0, 0, 0);
        } else {
            entry.messageView.setVisibility(View.GONE);
        }
        entry.messageView.setTypeface(entry.snack.typeface);
        entry.titleView.setTypeface(entry.snack.typeface);
        entry.messageView.setTextColor(entry.snack.textColor);
        entry.view.setBackgroundColor(entry.snack.backgroundColor.getDefaultColor());
        if (entry.snack.heightDp > 0) {
            // heightDp is scaled by the display density before truncating to whole pixels. At
            // density 2.0, heightDp 48 gives 96 px; at 1.5 it gives 72 px.
            entry.view.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) entry.snack.heightDp, getResources().getDisplayMetrics());
        }
        if (instant) {
            this.showAnimation.setDuration(0);
        } else {
            this.showAnimation.setDuration(300);
        }
        startAnimation(this.showAnimation);
        // A duration of zero or less schedules no dismiss, so the snack stays until dismissCurrent
        // or clearAll.
        if (entry.snack.durationMillis > 0) {
            postDelayed(this.dismissRunnable, (long) entry.snack.durationMillis);
        }
    }

    private void initAnimations() {
        this.showAnimation = new AnimationSet(false);
        // Type 2 is RELATIVE_TO_PARENT and 1 is RELATIVE_TO_SELF. The show set slides up from one
        // full own height below its place while fading in, and the hide set reverses that motion.
        TranslateAnimation translateY = new TranslateAnimation(2, 0.0f, 2, 0.0f, 1, 1.0f, 1, 0.0f);
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        this.showAnimation.addAnimation(translateY);
        this.showAnimation.addAnimation(alpha);
        this.hideAnimation = new AnimationSet(false);
        translateY = new TranslateAnimation(2, 0.0f, 2, 0.0f, 1, 0.0f, 1, 1.0f);
        alpha = new AlphaAnimation(1.0f, 0.0f);
        this.hideAnimation.addAnimation(translateY);
        this.hideAnimation.addAnimation(alpha);
        // Only the hide set has a fixed duration and the listener; the show duration is set on
        // each showSnack call.
        this.hideAnimation.setDuration(300);
        this.hideAnimation.setAnimationListener(new SnackAnimationListener(this));
    }

    public final void enqueue(Snack snack, View snackContainer, SnackCallback callback, boolean showImmediate) {
        // A view can have only one parent, so the snack view is detached from any other container
        // before showSnack adds it here.
        if (snackContainer.getParent() != null && snackContainer.getParent() != this) {
            ((ViewGroup) snackContainer.getParent()).removeView(snackContainer);
        }
        SnackEntry entry = new SnackEntry(snack, snackContainer, callback, (byte) 0);
        this.snackQueue.offer(entry);
        // A size of 1 means nothing was showing; later entries are shown by the hide animation's
        // listener.
        if (this.snackQueue.size() == 1) {
            showSnack(entry, showImmediate);
        }
    }

    public final void clearAll(boolean withAnimation) {
        // The queue is emptied first, so the dismiss run below finds no head and the hide
        // animation ends with the container GONE.
        this.snackQueue.clear();
        removeCallbacks(this.dismissRunnable);
        if (withAnimation) {
            this.dismissRunnable.run();
        }
    }

    public final boolean isQueueEmpty() {
        return this.snackQueue.isEmpty();
    }

    /**
     * peek returns null on an empty queue, so check hasPendingSnack before calling.
     */
    public final Snack getCurrentSnack() {
        return this.snackQueue.peek().snack;
    }

    public final boolean hasPendingSnack() {
        return !this.snackQueue.isEmpty();
    }

    public final void dismissCurrent() {
        // Cancelling the timer first keeps it from firing later and removing the entry that
        // follows.
        removeCallbacks(this.dismissRunnable);
        this.dismissRunnable.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels both animations and the timer and empties the queue, so nothing posted runs
        // against a detached view.
        super.onDetachedFromWindow();
        this.showAnimation.cancel();
        this.hideAnimation.cancel();
        removeCallbacks(this.dismissRunnable);
        this.snackQueue.clear();
    }
}
