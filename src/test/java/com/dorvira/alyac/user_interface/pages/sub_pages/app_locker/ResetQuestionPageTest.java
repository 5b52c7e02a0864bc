package com.dorvira.alyac.user_interface.pages.sub_pages.app_locker;

import com.dorvira.alyac.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.AppLockerPreferences;
import app.prefs.LockerQuestions;

import static org.junit.Assert.assertEquals;

/**
 * App lock reset page: with an answer stored under the trip question, the page asks that question.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class ResetQuestionPageTest {
    @Test
    public void pageAsksTheStoredQuestion() throws Exception {
        AppLockerPreferences.INSTANCE.setResetQuestionInfoValue(LockerQuestions.MEMORABLE_TRIP.getQuestionValue());
        AppLockerPreferences.INSTANCE.setResetAnswerText("jeju");
        PageSettingsMigrationTest.HiltApp.showSubPage(AppLockerResetQuestionPageFragment.class, (host, page) ->
                assertEquals(host.getString(R.string.app_locker_reset_question_memorable_trip), page.mQuestTextView.getText().toString()));
    }
}
