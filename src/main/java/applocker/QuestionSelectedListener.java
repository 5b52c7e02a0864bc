package applocker;

import app.applocker.ResetQuestionTextProvider;
import app.prefs.LockerQuestions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Takes the row picked in the question sheet as the fragment's category and shows its text. The
 * row position is the question's value in LockerQuestions.
 */
public final class QuestionSelectedListener implements Function2<String, Integer, Unit> {
    public final SecurityQuestionFragment fragment;

    public QuestionSelectedListener(SecurityQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String item, Integer position) {
        fragment.selectedCategory = LockerQuestions.getQuestionValue(position);
        fragment.questionSelector.setText(new ResetQuestionTextProvider().get(fragment.getContext(), fragment.selectedCategory));
        return Unit.INSTANCE;
    }
}
