/*
 * Click listener that forwards every click to the fragment's onClickQuestionButton and ignores
 * which view was clicked.
 */
package applocker;

import android.view.View;

public final class QuestionButtonClickListener implements View.OnClickListener {
    public final SecurityQuestionFragment fragment;


    public QuestionButtonClickListener(SecurityQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClickQuestionButton();
    }
}
