package com.dorvira.alyac.ui.custom_views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose children can be folded away and shown again, at once or animated. The
 * children's height and weight are kept in their LayoutParams while folded.
 */
public class ExpandableLinearLayout extends LinearLayout {
    public boolean expanded = true;

    public ExpandableLinearLayout(final Context context) {
        super(context);
    }

    public ExpandableLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLinearLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        if (expanded) {
            collapse(true);
        } else {
            expand(true);
        }
    }

    public void expand(final boolean animate) {
        if (expanded) {
            return;
        }
        expanded = true;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (animate) {
                child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                final int targetHeight = child.getMeasuredHeight();
                lp.height = 0;
                lp.weight = 0;
                animateHeight(child, lp, 0, targetHeight, targetHeight);
            } else {
                lp.height = lp.savedHeight;
                lp.weight = lp.savedWeight;
                child.setVisibility(View.VISIBLE);
                child.setLayoutParams(lp);
            }
        }
    }

    public void collapse(final boolean animate) {
        if (!expanded) {
            return;
        }
        expanded = false;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.savedHeight = lp.height;
            lp.savedWeight = lp.weight;
            if (animate) {
                animateHeight(child, lp, child.getHeight(), 0, 0);
            } else {
                child.setVisibility(View.GONE);
            }
        }
    }

    private void animateHeight(final View child, final LayoutParams lp, final int from, final int to, final int targetHeight) {
        final ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(animation -> {
            lp.height = (Integer) animation.getAnimatedValue();
            child.requestLayout();
        });
        animator.addListener(new ExpandAnimatorListener(child, targetHeight, lp));
        animator.start();
    }

    @Override
    public LayoutParams generateLayoutParams(final AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        final LinearLayout.LayoutParams lp = super.generateDefaultLayoutParams();
        return new LayoutParams(lp);
    }

    @Override
    protected LayoutParams generateLayoutParams(final ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }

    @Override
    protected boolean checkLayoutParams(final ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /**
     * The height and weight a child had when it was folded.
     */
    public static class LayoutParams extends LinearLayout.LayoutParams {
        public int savedHeight;
        public float savedWeight;

        public LayoutParams(final Context context, final AttributeSet attrs) {
            super(context, attrs);
            savedHeight = height;
            savedWeight = weight;
        }

        public LayoutParams(final ViewGroup.LayoutParams source) {
            super(source);
            savedHeight = height;
            if (source instanceof LinearLayout.LayoutParams) {
                weight = ((LinearLayout.LayoutParams) source).weight;
                gravity = ((LinearLayout.LayoutParams) source).gravity;
            }
            savedWeight = weight;
        }
    }
}
