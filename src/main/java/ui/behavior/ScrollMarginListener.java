/*
 * Scroll listener that pulls a target view upward once a source view scrolls past a threshold.
 * Both views are held weakly, and it returns early when either has been collected. Progress runs
 * from 0 to 1 over startOffset minus endOffset pixels of scroll beyond the threshold. The target's
 * top margin becomes minus twice the interpolated offset, and the clamped progress goes to the
 * optional callback.
 */
package ui.behavior;

import android.animation.IntEvaluator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

import com.google.common.base.Function;

public final class ScrollMarginListener implements ViewTreeObserver.OnScrollChangedListener {

    public final WeakReference scrollSourceRef;
    public final WeakReference targetRef;
    public final int startOffset;
    public final int endOffset;
    public final Function progressCallback;
    public final int scrollThreshold;

    public ScrollMarginListener(WeakReference scrollSourceRef, WeakReference targetRef, int startOffset, int endOffset, int scrollThreshold, Function progressCallback) {
        this.scrollSourceRef = scrollSourceRef;
        this.targetRef = targetRef;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.progressCallback = progressCallback;
        this.scrollThreshold = scrollThreshold;
    }

    @Override
    public void onScrollChanged() {
        if (scrollSourceRef.get() == null) return;

        int scrollY = ((View) scrollSourceRef.get()).getScrollY();
        if (targetRef.get() == null) return;
        scrollY -= scrollThreshold;
        float progress;
        if (scrollY > 0) {
            // Example: threshold 100, startOffset 300, endOffset 100 and scrollY 300 give 200/200
            // = 1.0. Equal offsets divide by zero and give Infinity, which clamps to 1.
            progress = (float) scrollY / (startOffset - endOffset);
        } else {
            progress = 0f;
        }

        View ref = (View) targetRef.get();

        // clamp to 1.0f
        float clampedProgress = Math.min(progress, 1f);
        // With progress 0.5 and a range of 200, offset is 100 and the top margin becomes -200.
        int offset = new IntEvaluator().evaluate(clampedProgress, 0, startOffset - endOffset);

        // The target must have MarginLayoutParams, or the cast throws ClassCastException.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) ref.getLayoutParams();
        lp.topMargin = -2 * offset;

        // A changed margin takes effect only after a new layout pass, hence requestLayout.
        ref.requestLayout();

        if (progressCallback != null) {
            progressCallback.apply(clampedProgress);
        }
    }
}
