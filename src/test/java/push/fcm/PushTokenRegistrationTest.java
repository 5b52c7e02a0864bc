package push.fcm;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.dorvira.alyac.fcm.FcmPushManager;
import com.dorvira.alyac.fcm.service.FcmPushService;
import com.dorvira.alyac.fcm.worker.RegistrationWorker;

import com.bd.android.shared.CustomWorkManagerInitializer;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.UUID;

import app.core.EventBusHolder;
import app.pages.migration.PageSettingsMigrationTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Push token: a new FCM token handed to the push service is stored locally and queues the registration work;
 * the registration, with no push server to answer, asks to be retried and leaves the install unregistered
 * (no client id).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class PushTokenRegistrationTest {
    @Test
    public void newTokenIsStoredAndRegistrationWaitsForTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FirebaseApp.initializeApp(app);  // the manifest's start-up providers, as on a device
        if (!WorkManager.isInitialized()) new CustomWorkManagerInitializer().create(app);
        FcmPushInitializer.INSTANCE.initialize();
        String tag = RegistrationWorker.class.getName();
        int before = WorkManager.getInstance(app).getWorkInfosByTag(tag).get().size();

        ServiceController<FcmPushService> service = Robolectric.buildService(FcmPushService.class).create();
        service.get().onNewToken("token-" + UUID.randomUUID());
        String token = FcmPushManager.INSTANCE.getToken();
        assertEquals(36 + 6, token.length());
        assertEquals(before + 1, WorkManager.getInstance(app).getWorkInfosByTag(tag).get().size());

        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null,
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        assertEquals(ListenableWorker.Result.retry(), new RegistrationWorker(app, params).doWork());
        assertEquals(token, FcmPushManager.INSTANCE.getToken());
        assertEquals("", FcmPushManager.INSTANCE.getClientId());
        assertFalse(FcmPushInitializer.INSTANCE.readyToUse());
        service.destroy();
    }
}
