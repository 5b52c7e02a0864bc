/*
 * Drives the view changes around an expand or collapse animation. The target is made visible when
 * the animation starts. When it ends, the target is hidden after a collapse, or gets back the
 * height and weight saved in its ExpandableLinearLayout.LayoutParams after an expand.
 */
package com.dorvira.alyac.ui.custom_views;

import android.animation.Animator;
import android.view.View;

public final class ExpandAnimatorListener implements Animator.AnimatorListener {
    public final View target;
    public final int targetHeight;
    public final ExpandableLinearLayout.LayoutParams layoutParams;

    public ExpandAnimatorListener(final View target, final int targetHeight, final ExpandableLinearLayout.LayoutParams layoutParams) {
        this.target = target;
        this.targetHeight = targetHeight;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        // The view is shown from the first frame, so a GONE view being expanded is seen growing.
        target.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        // 접힌 경우 숨기고, 펼친 경우 저장된 높이와 weight 를 복원한다.
        if(targetHeight == 0) {
            target.setVisibility(View.GONE);
        } else {
            layoutParams.height = layoutParams.savedHeight;
            layoutParams.weight = layoutParams.savedWeight;
        }
    }

    /**
     * Nothing is done here, but Animator.cancel also calls onAnimationEnd, so a cancelled
     * animation still gets its end state applied.
     */
    @Override
    public void onAnimationCancel(final Animator animator) {
    }

    @Override
    public void onAnimationRepeat(final Animator animator) {
    }
}
