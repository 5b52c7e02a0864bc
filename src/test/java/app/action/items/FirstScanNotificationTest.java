package app.action.items;

import android.app.Application;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import app.action.SenderItemType;
import app.actions.MutableUiState;
import app.actions.UiState;
import app.analytics2.AppNotifier;
import app.core.EventBusHolder;
import app.core2.AppConfig;
import app.event.EventType;
import app.fishing.init.FishingInitializer;
import app.notification.NotificationCenter;
import app.notification3.PromotedIssueNotifier;
import app.notify.TermsAgreementChecker;
import app.pages.migration.PageSettings;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.AppSettings;
import app.prefs.CommonPreferences;
import app.readiness.ReadinessChecker;
import app.scan5.ScanSummaryRepository;
import board.PublicBoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scan recommendation: when the main screen closes (MainActivity.onDestroy's FirstScanNotificationItem) with
 * storage access granted, no manual scan yet and no earlier recommendation, the first-scan recommendation is
 * posted once, and the one-shot flag is spent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class FirstScanNotificationTest {
    @Test
    public void closingTheMainScreenBeforeAnyScanRecommendsTheFirstScan() {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        ShadowEnvironment.addExternalDir("emulated");  // all-files access granted, as the antivirus permission asks
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        PublicBoard.INSTANCE.initialize(app);  // as MainApplication does at start
        FishingInitializer.INSTANCE.initialize();  // the UI issue module: the issues get the application context
        ReadinessChecker.initTermOfServiceChecker(new TermsAgreementChecker(app));  // the terms agreed
        AppSettings.INSTANCE.setLastAgreementTermOfServiceRevision((Integer) AppConfig.INSTANCE.getEulaRevision().invoke());
        AppSettings.INSTANCE.setFinishFirstProcess(true);
        AppSettings.INSTANCE.setFloatingAlarm(false);
        AppNotifier.INSTANCE.initialize();
        NotificationCenter.INSTANCE.initialize();
        CommonPreferences.INSTANCE.setFirstScan(true);  // the user's setting for this notification
        PageSettings.INSTANCE.setShowFirstScanNotification(true);
        ScanSummaryRepository.INSTANCE.clearAll();  // no scan yet (earlier tests of this JVM recorded some)
        PromotedIssueNotifier.INSTANCE.reset();  // and no notification shown yet
        ((MutableUiState) SenderItemType.ScanVirus.getItem()).removeUiState(UiState.Running);

        new FirstScanNotificationItem().startAction(new Event(EventType.RequestNotifyNotification));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(app.getString(R.string.noti_virus_first_scan_recommend_title),
                String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertFalse(PageSettings.INSTANCE.getShowFirstScanNotification());
    }
}
