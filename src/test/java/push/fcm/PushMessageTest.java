package push.fcm;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.dorvira.alyac.fcm.worker.ShowNotificationWorker;
import com.dorvira.alyac.user_interface.extentions.controller.push.PushMessageHandler;

import com.bd.android.shared.CustomWorkManagerInitializer;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.core.EventBusHolder;
import app.scan3.EventType;
import app.pages.migration.PageSettingsMigrationTest;
import push.PushHandler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * S1 push: a data push of type trigger_db_update, handed to the app's push handler, queues the DB update work;
 * a notification push for the app-notice channel, run through ShowNotificationWorker after the push module's
 * start-up (FcmPushInitializer), is posted with its title and text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class PushMessageTest {
    @Test
    public void dbUpdatePushQueuesTheUpdateAndNotificationPushIsPosted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FirebaseApp.initializeApp(app);  // the manifest's start-up providers, as on a device
        if (!WorkManager.isInitialized()) new CustomWorkManagerInitializer().create(app);
        FcmPushInitializer.INSTANCE.initialize();
        String tag = PushMessageHandler.DBUpdateWorker.class.getName();
        int before = WorkManager.getInstance(app).getWorkInfosByTag(tag).get().size();

        new PushMessageHandler().handle(app, Collections.singletonMap(PushHandler.PUSH_TYPE, "trigger_db_update"));
        List<WorkInfo> queued = WorkManager.getInstance(app).getWorkInfosByTag(tag).get();
        assertEquals(before + 1, queued.size());

        String push = "{\"unique_id\":\"tip-1\",\"version\":\"1\",\"title\":\"Weekly tip\",\"content\":\"Scan your phone\","
                + "\"action_url\":\"https://example.com/tip\",\"channel_id\":\"AlyacmNotice\"}";
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(),
                new Data.Builder().putString(ShowNotificationWorker.NOTIFICATION_DATA, push).build(),
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null,
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        assertEquals(ListenableWorker.Result.success(), new ShowNotificationWorker(app, params).doWork());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(notifications).getNotification(EventType.FCM_PUSH.getId());
        assertEquals("Weekly tip", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Scan your phone", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
