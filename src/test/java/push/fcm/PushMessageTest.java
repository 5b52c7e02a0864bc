package push.fcm;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dorvira.alyac.fcm.service.FcmPushService;
import com.dorvira.alyac.user_interface.extentions.controller.push.PushMessageHandler;

import com.bd.android.shared.CustomWorkManagerInitializer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.EventBusHolder;
import app.scan3.EventType;
import app.pages.migration.PageSettingsMigrationTest;
import push.PushHandler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push: a data push of type trigger_db_update, handed to the app's push handler, queues the DB update work;
 * a notice push for the app-notice channel, received by the push service after the push module's start-up
 * (FcmPushInitializer), is queued to ShowNotificationWorker and posted with its title and text.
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

        Map<String, String> notice = new HashMap<>();
        notice.put("unique_id", "tip-1");
        notice.put("version", "1");
        notice.put("title", "Weekly tip");
        notice.put("content", "Scan your phone");
        notice.put("action_url", "https://example.com/tip");
        notice.put("channel_id", "AlyacmNotice");
        RemoteMessage message = new RemoteMessage.Builder("alyac@fcm.googleapis.com").setData(notice).build();
        Robolectric.buildService(FcmPushService.class).create().get().onMessageReceived(message);  // as Firebase hands it

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = null;  // other work of the sandbox may post a notification first
        for (long end = System.currentTimeMillis() + 60000; posted == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            posted = shadowOf(notifications).getNotification(EventType.FCM_PUSH.getId());
        }
        assertEquals("Weekly tip", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Scan your phone", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
