/*
 * Lets the user pick an app-locker reset question from a spinner and save an answer for it.
 * setupViews fills the spinner from a string array and selects the saved question, and each
 * spinner selection updates selectedQuestion. onClickSolveButton passes the question text and the
 * typed answer to a confirm dialog. An AppLockerResetQuestionConfirm event then saves the pair,
 * leaves the page and sends analytics, and each resume sends a view event.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_locker;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnItemSelected;

import intents.ActionType;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import app.event.ParamKey;
import app.event.EventType;

import java.lang.annotation.Annotation;

import app.event.ParamMap;

import analytics.FirebaseEvent;
import analytics.AnalyticsEvents;

import app.actions.ActionItem;

import app.prefs.AppLockerPreferences;

import app.applocker.ResetQuestionTextProvider;

public class AppLockerResetQuestionSettingPageFragment extends BaseAppLockerResetQuestionPageFragment {
    @BindView(R.id.spinner_question)
    public Spinner mQuestionSpinner;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_app_locker_reset_question_setting;
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_app_locker_reset_question_setting;
    }

    @Override
    public void setupViews() {
        super.setupViews();

        mButtonTextView.setTitle(getString(R.string.label_finish));

        final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.app_locker_reset_question_values, R.layout.app_locker_question_spinner_item);
        adapter.setDropDownViewResource(R.layout.common_spinner_dropdown_item);

        mQuestionSpinner.setAdapter(adapter);

        // The saved question value is used directly as a spinner position. onQuestionSelected
        // turns a position back into a question, and saving stores that question's
        // getQuestionValue(), so a saved value selects the same entry again.
        mQuestionSpinner.setSelection(AppLockerPreferences.INSTANCE.getResetQuestionInfoValue());
    }

    @Override
    public void onResume() {
        super.onResume();
        new ResetViewAnalytics().startAction(new Event(EventType.SendAnalytics));
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);

        if (event.type == EventType.AppLockerResetQuestionConfirm) {
            String answer = mAnswerEditText.getText().toString();
            // Spaces are stripped before saving so that the check page, which strips them too,
            // compares like with like: "my dog" is stored as "mydog".
            answer = answer.replaceAll(" ", "");

            // An answer that is empty after stripping, such as one made only of spaces, saves
            // nothing, yet the page is still popped and both analytics events are still sent.
            if (!answer.isEmpty()) {
                AppLockerPreferences.INSTANCE.setResetQuestionInfoValue(selectedQuestion.getQuestionValue());
                AppLockerPreferences.INSTANCE.setResetAnswerText(answer);
            }

            popBackStackFragment();
            new ResetInfoAnalytics().startAction(new Event(EventType.SendAnalytics));
            new ResetDoneAnalytics().startAction(new Event(EventType.SendAnalytics));
        }
    }

    @Override
    public void onClickSolveButton() {
        String answer = mAnswerEditText.getText().toString();
        // The confirm dialog receives the raw answer with its spaces; stripping happens only when
        // the answer is saved.
        if (answer.isEmpty()) {
            return;
        }

        ParamMap eventBuilder = new ParamMap();

        // The dialog gets the question's display text, not its stored value.
        eventBuilder.put(ParamKey.AppLockerResetQuestion, new ResetQuestionTextProvider().get(getContext(), selectedQuestion));
        eventBuilder.put(ParamKey.AppLockerResetAnswer, answer);

        ActionType.ShowAppLockerRestQuestionSettingConfirmDialog.getItem().startAction(new Event(EventType.OnBtnClicked, eventBuilder));
    }

    @OnItemSelected(R.id.spinner_question)
    public void onQuestionSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedQuestion = app.prefs.LockerQuestions.getQuestionValue(position);
    }

    @FirebaseEvent(label = "N204_GPush_Battery_C_Touch")
    public class ResetViewAnalytics extends ActionItem {

        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            return AnalyticsEvents.INSTANCE.getParam("Applock_Reset_View");
        }
    }

    @FirebaseEvent(label = "N204_GPush_Battery_C_Touch")
    public class ResetInfoAnalytics extends ActionItem {

        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            // Each of the four questions maps to its own info event; any other value yields null
            // parameters.
            switch (selectedQuestion) {
                case FAVORITE_FOOD:
                    return AnalyticsEvents.INSTANCE.getParam("Applock_Reset_Info_Food");
                case FAVORITE_BOOK:
                    return AnalyticsEvents.INSTANCE.getParam("Applock_Reset_Info_Book");
                case FAVORITE_MOVIE:
                    return AnalyticsEvents.INSTANCE.getParam("Applock_Reset_Info_Movie");
                case MEMORABLE_TRIP:
                    return AnalyticsEvents.INSTANCE.getParam("Applock_Reset_Info_Trip");
                default:
                    return null;
            }
        }
    }

    @FirebaseEvent(label = "N204_GPush_Battery_C_Touch")
    public class ResetDoneAnalytics extends ActionItem {

        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            return AnalyticsEvents.INSTANCE.getParam("Applock_Reset_Done");
        }
    }
}
