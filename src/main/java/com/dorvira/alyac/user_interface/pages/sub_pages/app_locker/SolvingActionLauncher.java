package com.dorvira.alyac.user_interface.pages.sub_pages.app_locker;

import android.view.View;

/**
 * When the question page's scroll view shrinks (the keyboard opens), scrolls it to the bottom so
 * the answer field and button stay in view.
 */
public final class SolvingActionLauncher implements View.OnLayoutChangeListener {
    public final BaseAppLockerResetQuestionPageFragment fragment;

    public SolvingActionLauncher(BaseAppLockerResetQuestionPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom < oldBottom && fragment.mScrollView != null && fragment.mScrollView.getChildCount() > 0) {
            view.post(() -> fragment.mScrollView.smoothScrollTo(0, fragment.mScrollView.getChildAt(0).getBottom()));
        }
    }
}
