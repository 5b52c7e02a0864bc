/*
 * On each layout of the observed view, sets the target's minimum height to the observed view's
 * height minus the anchor's height. Both modes compute the same value.
 */
package app.briberel;

import android.view.View;

import kotlin.ranges.RangesKt;

public final class MinHeightLayoutListener implements View.OnLayoutChangeListener {
    public final View anchor;
    public final int mode;
    public final View target;

    public MinHeightLayoutListener(View anchor, View target, int mode) {
        this.mode = mode;
        this.anchor = anchor;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View anchor = this.anchor;
        View target = this.target;
        switch (this.mode) {
            case 0: {
                int anchorHeight = anchor.getHeight();
                // An anchor whose height is still 0 leaves the target untouched.
                if (anchorHeight > 0) {
                    // Example: a 1200-pixel view with a 300-pixel anchor gives 900. An anchor
                    // taller than the view gives 0, never a negative height.
                    int space = RangesKt.coerceAtLeast((bottom - top) - anchorHeight, 0);
                    // Skipping an unchanged value avoids setMinimumHeight requesting another
                    // layout on every pass.
                    if (target.getMinimumHeight() != space) {
                        target.setMinimumHeight(space);
                    }
                }
                break;
            }
            default: {
                BribeRelKeywordFragment.Companion companion = BribeRelKeywordFragment.Companion;
                int anchorHeight = anchor.getHeight();
                if (anchorHeight > 0) {
                    int space = RangesKt.coerceAtLeast((bottom - top) - anchorHeight, 0);
                    if (target.getMinimumHeight() != space) {
                        target.setMinimumHeight(space);
                    }
                }
                break;
            }
        }
    }
}
