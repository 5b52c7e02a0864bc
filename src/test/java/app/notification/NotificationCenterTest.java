package app.notification;

import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.analytics2.AppNotifier;
import app.notification3.PromotedIssueNotifier;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.AppSettings;
import app.scan3.EventType;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * An issue notification requested through PromotedIssueNotifier reaches the status bar, and its cancel
 * request takes it away (the application initializes both handlers as MainApplication does; floating alarms
 * are off, as a user sets them, so that the request goes on to the status bar).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class NotificationCenterTest {
    @Test
    public void issueRequestIsShownAndCancelRemovesIt() {
        AppSettings.INSTANCE.setFloatingAlarm(false);
        AppNotifier.INSTANCE.initialize();
        NotificationCenter.INSTANCE.initialize();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.REPACKAGE);
        assertEquals(1, shadowOf(manager).size());

        PromotedIssueNotifier.INSTANCE.requestCancelNotification(EventType.REPACKAGE);
        assertEquals(0, shadowOf(manager).size());
    }
}
