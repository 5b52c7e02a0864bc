package app.repackage.check;

import android.app.Application;

import com.dorvira.alyac.event.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.EventBusHolder;
import app.core2.AppConfig;
import app.notification3.PromotedIssueNotifier;
import app.notify.TermsAgreementChecker;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.AppSettings;
import app.readiness.ReadinessChecker;
import app.scan3.EventType;
import board.PublicBoard;
import event.bus.EventBuses;
import event.bus.EventTarget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Repackage check: its verdict here (no signed package of the publisher's to hash) is a warning, and the
 * notifier, reading the stored verdict, then holds back the notifications that are not always allowed (the ongoing
 * shortcut), which it posts on a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class, instrumentedPackages = {
        "com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper", "com.dorvira.alyac.common_utils.utils.NativeKey"})  // native, not in the tree
public class RepackageVerdictTest {
    @Test
    public void warningVerdictHoldsBackTheOngoingNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        PublicBoard.INSTANCE.initialize(app);
        ReadinessChecker.initTermOfServiceChecker(new TermsAgreementChecker(app));
        AppSettings settings = AppSettings.INSTANCE;
        settings.setLastAgreementTermOfServiceRevision((Integer) AppConfig.INSTANCE.getEulaRevision().invoke());
        settings.setFinishFirstProcess(true);
        // the notification center's bus has this test's stand-in meanwhile
        EventBus center = EventBuses.buses.remove(EventTarget.toNotification);
        EventBuses.registerBusStop(EventTarget.toNotification, new NotificationRequests());
        try {
            assertTrue(PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.ONGOING_SHORTCUT));

            RepackageCheckTask check = new RepackageCheckTask(app);  // the splash's REPACKAGE_CHECKER task
            check.start(null);
            for (long end = System.currentTimeMillis() + 60000; !check.isCompleted() && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
            }
            assertEquals(RepackageStatus.Warning, RepackageStatus.getByIndex(settings.getLastRepackageVerifyResult()));
            assertFalse(PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.ONGOING_SHORTCUT));
        } finally {
            EventBuses.buses.remove(EventTarget.toNotification);
            if (center != null) EventBuses.buses.put(EventTarget.toNotification, center);
        }
    }

    /** Takes the notify requests in the notification center's place (which would post them). */
    public static class NotificationRequests {
        @Subscribe
        public void onEvent(Event event) {
        }
    }
}
