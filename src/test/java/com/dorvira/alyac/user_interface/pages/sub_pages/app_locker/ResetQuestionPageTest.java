package com.dorvira.alyac.user_interface.pages.sub_pages.app_locker;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import analytics.FirebaseTracker;
import app.core.EventBusHolder;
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
    public void pageAsksTheStoredQuestion() {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FirebaseApp.initializeApp(app);
        FirebaseTracker.INSTANCE.init(app);
        AppLockerPreferences.INSTANCE.setResetQuestionInfoValue(LockerQuestions.MEMORABLE_TRIP.getQuestionValue());
        AppLockerPreferences.INSTANCE.setResetAnswerText("jeju");
        Intent subPage = new Intent(app, SubPageActivity.class)
                .putExtra("SUB_PAGE_FRAGMENT", AppLockerResetQuestionPageFragment.class.getName());
        ActivityController<SubPageActivity> host = Robolectric.buildActivity(SubPageActivity.class, subPage);
        MainApplication previous = MainApplication.instance;
        MainApplication.instance = new MainApplication() {{ attachBaseContext(app); }};
        try {
            host.setup();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            AppLockerResetQuestionPageFragment page = null;
            for (Fragment shown : host.get().getSupportFragmentManager().getFragments()) {
                if (shown instanceof AppLockerResetQuestionPageFragment) page = (AppLockerResetQuestionPageFragment) shown;
            }
            assertEquals(app.getString(R.string.app_locker_reset_question_memorable_trip), page.mQuestTextView.getText().toString());
        } finally {
            host.pause().stop().destroy();
            MainApplication.instance = previous;
        }
    }
}
