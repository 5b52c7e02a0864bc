package app.settings;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.fcm.worker.SendAdPushConsentInfoWorker;

import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import com.bd.android.shared.CustomWorkManagerInitializer;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.UUID;

import app.core.EventBusHolder;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.AppSettings;
import push.fcm.FcmPushInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Ad-push consent: switching the information-notice row on stores the consent and its time; an install that the
 * push server has not registered queues no consent report, and the report worker, with no server to take it,
 * asks to be retried and marks nothing as sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class AdPushConsentTest {
    @Test
    public void consentIsStoredAndItsReportWaitsForTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        FirebaseApp.initializeApp(app);  // the manifest's start-up providers, as on a device
        if (!WorkManager.isInitialized()) new CustomWorkManagerInitializer().create(app);
        FcmPushInitializer.INSTANCE.initialize();
        AppSettings.INSTANCE.setInformationNoticeConsent(false);
        String tag = SendAdPushConsentInfoWorker.class.getName();
        int before = WorkManager.getInstance(app).getWorkInfosByTag(tag).get().size();
        long start = System.currentTimeMillis();

        ParamMap params = new ParamMap(AdPushConsentTest.class);
        params.put(ParamKey.IsChecked, true);
        ActionRegistry.InformationNoticeAlarm.getItem().startAction(new Event(EventType.OnBtnClickedAtPreference, params));
        assertTrue(AppSettings.INSTANCE.getInformationNoticeConsent());
        long consentTime = AppSettings.INSTANCE.getLastInformationNoticeConsentTime();
        assertTrue(consentTime >= start);
        assertEquals(before, WorkManager.getInstance(app).getWorkInfosByTag(tag).get().size());

        WorkerParameters workParams = new WorkerParameters(UUID.randomUUID(),
                new Data.Builder().putBoolean(SendAdPushConsentInfoWorker.IS_CONSENT, true)
                        .putLong(SendAdPushConsentInfoWorker.TIMESTAMP, consentTime).build(),
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null,
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        assertEquals(ListenableWorker.Result.retry(), new SendAdPushConsentInfoWorker(app, workParams).doWork());
        AppSettings.INSTANCE.setInformationNoticeConsent(false);
    }
}
