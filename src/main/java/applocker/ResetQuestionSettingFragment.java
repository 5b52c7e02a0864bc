/*
 * Lets the user choose a security question and set its answer for resetting the app lock. Saving
 * takes two steps. onClickSolveButton passes the question text and the raw answer to a confirm
 * dialog. Only when an AppLockerResetQuestionConfirm event arrives does onEvent store the question
 * value and the space-free answer in AppLockerPreferences, close the page and send two analytics
 * actions.
 */
package applocker;

import android.os.Bundle;

import app.actions.ActionItem;
import app.applocker.ResetQuestionTextProvider;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.prefs.AppLockerPreferences;
import app.prefs.LockerQuestions;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import intents.ActionType;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;

import java.lang.annotation.Annotation;

public class ResetQuestionSettingFragment extends SecurityQuestionFragment {

    /**
     * The analytics parameters depend on selectedCategory at the moment the action fires. Any
     * category other than the four listed gives null.
     */
    @FirebaseEvent(label = "N204_GPush_Battery_C_Touch")
    public class ResetInfoAction extends ActionItem {
        public ResetInfoAction() {
        }

        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            switch (ResetQuestionSettingFragment.this.selectedCategory) {
                case FAVORITE_MOVIE:
                    return AnalyticsEvents.INSTANCE.getParam("Applock_Reset_Info_Movie");
                case MEMORABLE_TRIP:
                    return AnalyticsEvents.INSTANCE.getParam("Applock_Reset_Info_Trip");
                case FAVORITE_FOOD:
                    return AnalyticsEvents.INSTANCE.getParam("Applock_Reset_Info_Food");
                case FAVORITE_BOOK:
                    return AnalyticsEvents.INSTANCE.getParam("Applock_Reset_Info_Book");
                default:
                    return null;
            }
        }
    }

    @FirebaseEvent(label = "N204_GPush_Battery_C_Touch")
    public class ResetDoneAction extends ActionItem {
        public ResetDoneAction() {
        }

        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            return AnalyticsEvents.INSTANCE.getParam("Applock_Reset_Done");
        }
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_app_locker_reset_question_setting;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_app_locker_reset_question_setting;
    }

    @Override
    public final void initViews() {
        super.initViews();
        this.solveButton.setTitle(getContext().getString(R.string.app_locker_reset_question_save));
        this.solveButton.setColorType(PrimaryProcessButton.ColorType.Green);
    }

    @Override
    public final void onClickSolveButton() {
        String string = this.answerInput.getText().toString();
        // An empty answer ignores the click, so no dialog opens.
        if (string.isEmpty()) {
            return;
        }
        ParamMap paramMap = new ParamMap();
        // The dialog receives the displayed question text and the answer exactly as typed. Spaces
        // are removed only when saving in onEvent.
        paramMap.put(ParamKey.AppLockerResetQuestion, new ResetQuestionTextProvider().get(getContext(), this.selectedCategory));
        paramMap.put(ParamKey.AppLockerResetAnswer, string);
        ActionType.ShowAppLockerRestQuestionSettingConfirmDialog.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Every event reaches the base handler first, but only the confirm event from the dialog
        // goes on to save.
        if (event.type != EventType.AppLockerResetQuestionConfirm) {
            return;
        }
        // The answer is read again from the input and all its spaces are removed, matching how
        // ResetQuestionFragment compares it, so "my dog" is stored as "mydog".
        String strReplaceAll = this.answerInput.getText().toString().replaceAll(" ", "");
        // An answer of only spaces becomes empty and is not stored, yet the page still closes and
        // both analytics actions still fire.
        if (!strReplaceAll.isEmpty()) {
            AppLockerPreferences appLockerPreferences = AppLockerPreferences.INSTANCE;
            LockerQuestions category = this.selectedCategory;
            // Stores the numeric question value, which ResetQuestionFragment turns back into
            // question text through LockerQuestions.getQuestionValue.
            appLockerPreferences.setResetQuestionInfoValue(category.getQuestionValue());
            appLockerPreferences.setResetAnswerText(strReplaceAll);
        }
        popBackStackFragment();
        new ResetInfoAction().startAction(new Event(EventType.SendAnalytics));
        new ResetDoneAction().startAction(new Event(EventType.SendAnalytics));
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
