/*
 * Checks the answer to the saved security question so the user can reset the app lock password.
 * initViews labels the button OK and shows the text of the selected question. onClickSolveButton
 * compares the typed answer, with its spaces removed, and the text of the selected question
 * against the values in AppLockerPreferences. On a match it pops this page, sends analytics and
 * opens the password change page; otherwise it shows an error dialog.
 */
package applocker;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import app.actions.ActionItem;
import app.actions.SuggestionItem;
import app.applocker.ResetQuestionTextProvider;
import app.event.EventType;
import app.prefs.AppLockerPreferences;
import app.prefs.LockerQuestions;
import app.settings.ActionRegistry;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import intents.ActionType;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;

import java.lang.annotation.Annotation;

public class ResetQuestionFragment extends SecurityQuestionFragment {
    /**
     * Action used only to send analytics after a correct answer, with parameters taken from the
     * Applock_Reset_Ok key.
     */
    @FirebaseEvent(label = "N204_GPush_Battery_C_Touch")
    public class ResetOkAction extends ActionItem {

        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            return AnalyticsEvents.INSTANCE.getParam("Applock_Reset_Ok");
        }
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_app_locker_reset_question;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_app_locker_reset_question;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public final void initViews() {
        super.initViews();
        solveButton.setTitle(getContext().getString(R.string.label_ok));
        solveButton.setColorType(PrimaryProcessButton.ColorType.Green);

        final ResetQuestionTextProvider resetQuestionTextProvider = new ResetQuestionTextProvider();
        questionSelector.setText(
                resetQuestionTextProvider.get(getContext(), selectedCategory));
    }

    @Override
    public final void onClickSolveButton() {
        try {
            // The keyboard is hidden only on API 24 and lower. Any exception there is printed, and
            // the check still goes on.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(answerInput.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String answer = answerInput.getText().toString();

        // An empty field does nothing, not even the error dialog. An answer of only spaces passes
        // this check and is compared as an empty string.
        if (answer.isEmpty() == false) {
            // Questions are matched by their displayed text, since both the selected category and
            // the stored question value pass through ResetQuestionTextProvider.
            final String selectedCategoryText = (new ResetQuestionTextProvider())
                    .get(getContext(), selectedCategory);
            final ResetQuestionTextProvider textProvider = new ResetQuestionTextProvider();
            final String savedCategoryText = textProvider.get(getContext(),
                    LockerQuestions.getQuestionValue(AppLockerPreferences.INSTANCE.getResetQuestionInfoValue()));
            // Spaces are removed the same way ResetQuestionSettingFragment removes them when
            // saving, so typing "my dog" matches a stored "mydog".
            final String trimmedAnswer = answer.replaceAll(" ", "");

            if (AppLockerPreferences.INSTANCE.getResetAnswerText().equals(trimmedAnswer)
                    && selectedCategoryText.equals(savedCategoryText)) {
                // This page is popped first, and only then are the analytics sent and the change
                // page opened.
                popBackStackFragment();

                (new ResetOkAction()).startAction(new Event(EventType.SendAnalytics));
                SuggestionItem item = ActionRegistry.ShowAppLockerChangePage.getItem();
                item.startAction(new Event(EventType.OnBtnClicked));
            } else {
                // show error dialog
                SuggestionItem item = ActionType.ShowAppLockerRestQuestionConfirmErrorDialog.getItem();
                item.startAction(new Event(EventType.OnBtnClicked));
            }
        }
    }
}
