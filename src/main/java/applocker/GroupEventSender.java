package applocker;

import android.view.View;

/**
 * Scrolls the question page to its end when the scroll view shrinks (the keyboard opens in resize
 * mode), so the answer field and the solve button stay in view.
 */
public final class GroupEventSender implements View.OnLayoutChangeListener {
    public final SecurityQuestionFragment fragment;

    public GroupEventSender(SecurityQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom < oldBottom && fragment.scrollView != null && fragment.scrollView.getChildCount() > 0) {
            view.post(() -> fragment.scrollView.smoothScrollTo(0, fragment.scrollView.getChildAt(0).getBottom()));
        }
    }
}
