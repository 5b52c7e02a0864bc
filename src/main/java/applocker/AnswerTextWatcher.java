package applocker;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Tells the fragment after every change of the answer text, so it can enable the solve button.
 */
public final class AnswerTextWatcher implements TextWatcher {
    public final SecurityQuestionFragment fragment;

    public AnswerTextWatcher(SecurityQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.onEditTextChanged();
    }
}
