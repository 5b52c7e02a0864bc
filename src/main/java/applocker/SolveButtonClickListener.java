/*
 * Click listener that forwards every click to the fragment's onClickSolveButton and ignores which
 * view was clicked.
 */
package applocker;

import android.view.View;

public final class SolveButtonClickListener implements View.OnClickListener {
    public final SecurityQuestionFragment fragment;

    public SolveButtonClickListener(SecurityQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.onClickSolveButton();
    }
}
