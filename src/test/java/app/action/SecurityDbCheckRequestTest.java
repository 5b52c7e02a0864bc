package app.action;

import android.app.Application;

import com.dorvira.alyac.event.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.EventBusHolder;
import app.dbupdate.DailyUpdateManager;
import app.di3.TaskRegistry;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.pages.migration.PageSettingsMigrationTest;
import app.safety.AntiVirusDbStatus;
import app.task3.AbstractCoroutineTaskGroup;
import board.PublicBoard;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

import static org.junit.Assert.assertFalse;

/**
 * Security DB check: a check-only request (as the main screen sends at its start) that comes while a manual check
 * runs, and so is dropped, leaves the running check's flags alone, so that check still goes on to the update.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class SecurityDbCheckRequestTest {
    @Test
    public void droppedCheckOnlyRequestKeepsTheRunningChecksUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        PublicBoard.INSTANCE.initialize(app);
        if (EventBusHolder.event.isRegistered(DailyUpdateManager.INSTANCE)) {  // initialized by another test of this JVM
            EventBusHolder.event.unregister(DailyUpdateManager.INSTANCE);
        }
        DailyUpdateManager.INSTANCE.initialize();
        AbstractCoroutineTaskGroup check = (AbstractCoroutineTaskGroup) TaskRegistry.DBUpdater.getBackgroundTask("SECURITY_IS_NEW_DB_UPDATE");
        CachedIssueEvaluator dbAge = (CachedIssueEvaluator) AntiVirusDbStatus.LastAntiVirusDBIsTooOld.getEvaluator();
        SecurityDbUpdateItem item = new SecurityDbUpdateItem();
        Job running = JobKt.Job(null);
        try {
            check.setJob(running);  // the manual check, started with the update to follow
            dbAge.setManualStatus(IssueStatus.Dangerous);  // the DB is too old
            CachedIssueEvaluator.setManualMode(true);
            ParamMap checkOnly = new ParamMap(SecurityDbCheckRequestTest.class);
            checkOnly.put(ParamKey.SecurityUpdateSkipUpdate, true);

            item.doStartAction(new Event(EventType.SecurityUpdateBackground, checkOnly));
        } finally {
            CachedIssueEvaluator.setManualMode(false);
            running.cancel(null);
            check.setJob(null);
            EventBusHolder.event.unregister(DailyUpdateManager.INSTANCE);
        }

        assertFalse(item.skipUpdate);
    }
}
