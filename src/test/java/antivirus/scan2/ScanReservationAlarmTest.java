package antivirus.scan2;

import android.app.AlarmManager;
import android.app.Application;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import antivirus.dialog.ReserveScanDialog;
import antivirus.scan.ScanResultModel;
import antivirus.scan.ScanType;
import app.core.EventBusHolder;
import app.core2.AppConfig;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.model.TimeValue;
import app.notify.TermsAgreementChecker;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.AppSettings;
import app.readiness.ReadinessChecker;
import app.scan5.ScanSummaryRepository;
import app.settings.ActionRegistry;
import app.task3.AbstractBackgroundTask;
import board.PublicBoard;
import event.bus.EventBuses;
import event.bus.EventTarget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scheduled scan: the reservation dialog's answer (today's weekday, 07:30) sets the daily alarm at 07:30, and
 * the alarm firing on the reserved weekday runs the reserved scan task, whose virus scan is recorded as a
 * reserved scan.
 */
@RunWith(RobolectricTestRunner.class)
// the engine's, key's and server addresses' native libraries are not in the tree: their methods answer null or 0
@Config(application = PageSettingsMigrationTest.HiltApp.class, instrumentedPackages = {"com.dorvira.alyac.engine.scan.file.ScanNative",
        "com.dorvira.alyac.common_utils.utils.NativeKey", "com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper"})
public class ScanReservationAlarmTest {
    @Test
    public void reservationSetsTheAlarmAndTheAlarmRunsTheReservedScan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        // a device's id and shared storage, all-files access granted as the antivirus permission request leaves it
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ReadinessChecker.initTermOfServiceChecker(new TermsAgreementChecker(app));
        AppSettings.INSTANCE.setLastAgreementTermOfServiceRevision((Integer) AppConfig.INSTANCE.getEulaRevision().invoke());
        AppSettings.INSTANCE.setFinishFirstProcess(true);
        PublicBoard.INSTANCE.initialize(app);
        AntiVirusManager.INSTANCE.initialize();

        // The dialog's confirm button: today's weekday at 07:30, answered to the settings row that opened it.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        ParamMap answer = new ParamMap(ReserveScanDialog.class);
        answer.put(ParamKey.Requester, ActionRegistry.AntiVirusScanReservation.getItem().getClass());
        answer.put(ParamKey.HourAndMinute, new TimeValue(7, 30).getValue());
        answer.put(ParamKey.Weekdays, Collections.singleton(today));
        EventBuses.postTo(EventType.ResponseDialog, answer, EventTarget.toItemActions);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));

        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        ((AbstractBackgroundTask) AntiVirusManager.INSTANCE.getTaskProvider().getBackgroundTask("VIRUS_RESERVE_SCAN"))
                .getFuture().get(60, TimeUnit.SECONDS);
        // the scan it starts runs in the background and records itself as a reserved scan when done
        ScanResultModel reserved = null;
        for (int i = 0; i < 1200 && reserved == null; i++) {
            Thread.sleep(50);
            reserved = ScanSummaryRepository.INSTANCE.last(true);
        }
        assertNotNull(reserved);
        assertEquals(ScanType.RESERVED.value(), (int) reserved.type);
    }
}
