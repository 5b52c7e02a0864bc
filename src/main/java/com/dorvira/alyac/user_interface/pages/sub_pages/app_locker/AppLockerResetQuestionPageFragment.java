/*
 * Checks the user's answer to the stored app-locker reset question. setupViews picks the saved
 * question before the base setup runs, then labels the button and shows the question text.
 * onClickSolveButton compares the typed answer with the saved one. On a match it leaves the page,
 * sends an analytics event and opens the change page; otherwise it shows an error dialog.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_locker;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import intents.ActionType;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import app.event.EventType;

import app.settings.ActionRegistry;
import java.lang.annotation.Annotation;

import analytics.FirebaseEvent;
import analytics.AnalyticsEvents;

import app.actions.ActionItem;

import app.prefs.AppLockerPreferences;
import app.prefs.LockerQuestions;

import app.applocker.ResetQuestionTextProvider;

public class AppLockerResetQuestionPageFragment extends BaseAppLockerResetQuestionPageFragment {
    @BindView(R.id.text_view_question)
    public TextView mQuestTextView;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_app_locker_reset_question;
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_app_locker_reset_question;
    }

    @Override
    public void setupViews() {
        // The page asks the question that the stored answer belongs to.
        selectedQuestion = LockerQuestions.getQuestionValue(AppLockerPreferences.INSTANCE.getResetQuestionInfoValue());
        super.setupViews();

        mButtonTextView.setTitle(getString(R.string.label_ok));
        mQuestTextView.setText(new ResetQuestionTextProvider().get(getContext(), selectedQuestion));
    }

    @Override
    public void onClickSolveButton() {
        String answer = mAnswerEditText.getText().toString();
        // An empty field does nothing: there is no comparison and no dialog.
        if (answer.isEmpty()) {
            return;
        }

        // Spaces are removed because the setting page saves answers without them; typing "my dog"
        // matches a saved "mydog".
        answer = answer.replaceAll(" ", "");

        if (AppLockerPreferences.INSTANCE.getResetAnswerText().equals(answer)) {
            popBackStackFragment();
            new ResetOkAnalytics().startAction(new Event(EventType.SendAnalytics));
            ActionRegistry.ShowAppLockerChangePage.getItem().startAction(new Event(EventType.OnBtnClicked));
        } else {
            ActionType.ShowAppLockerRestQuestionConfirmErrorDialog.getItem().startAction(new Event(EventType.OnBtnClicked));
        }
    }

    @FirebaseEvent(label = "N204_GPush_Battery_C_Touch")
    public class ResetOkAnalytics extends ActionItem {

        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            return AnalyticsEvents.INSTANCE.getParam("Applock_Reset_Ok");
        }
    }
}
