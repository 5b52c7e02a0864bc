package app.notification.filter;

import android.app.Application;
import android.app.Notification;
import android.database.Cursor;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import androidx.room.RoomDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.briberel.AddResult;
import app.briberel.BlockKeywordSaver;
import app.core.EventBusHolder;
import app.core2.AppConfig;
import app.gallavio.QuaneViaManager;
import app.notify.TermsAgreementChecker;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.AppSettings;
import app.prefs.QuaneViaPref;
import app.readiness.ReadinessChecker;
import com.dorvira.alyac.database.nordarex.database.NordaRexDatabase;
import com.dorvira.alyac.database.quanevia.database.QuaneViaDatabase;
import com.dorvira.alyac.engine.notification.NotificationChangeListenerService;
import com.dorvira.alyac.engine.notification.NotificationModelHolder;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * What the notification listener does with a posted notification once the terms are agreed: keyword blocking
 * (the add sheet's keyword rules, then a notification whose checked field holds a saved keyword goes to the
 * blocked history, one that matches only an unchecked field doesn't) and the push story (the chosen apps'
 * notifications are kept in its history, other apps' are not).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class NotificationFilterManagerTest {
    private Application app;
    private NotificationChangeListenerService listener;

    @Before
    public void startAsTheAppDoes() {
        app = RuntimeEnvironment.getApplication();
        ReadinessChecker.initTermOfServiceChecker(new TermsAgreementChecker(app));
        AppSettings.INSTANCE.setLastAgreementTermOfServiceRevision((Integer) AppConfig.INSTANCE.getEulaRevision().invoke());
        AppSettings.INSTANCE.setFinishFirstProcess(true);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        AppConfig.INSTANCE.initialize();
        if (!EventBusHolder.event.isRegistered(NotificationFilterManager.INSTANCE)) {
            NotificationFilterManager.INSTANCE.initialize(); // once a process, as MainApplication does
        }
        listener = Robolectric.setupService(NotificationChangeListenerService.class);
    }

    @Test
    public void savedKeywordBlocksNotificationsThatHoldItInTheCheckedField() throws Exception {
        BlockKeywordSaver saver = BlockKeywordSaver.INSTANCE;
        assertEquals(AddResult.Added, saver.save(app, " casino ", false, true, 0));
        assertEquals(AddResult.Duplicated, saver.save(app, "casino", true, true, 0));
        assertEquals(AddResult.TooShort, saver.save(app, " a ", true, true, 0));
        assertEquals(AddResult.NoCheckTarget, saver.save(app, "loan", false, false, 0));
        assertEquals(AddResult.Added, saver.save(app, "loan", true, false, 0));
        assertEquals(AddResult.LimitExceeded, saver.save(app, "lottery", true, true, 0));
        // the saved keywords reach the filter on a background reload
        java.lang.reflect.Field keywords = NotificationFilterManager.class.getDeclaredField("blockKeywords");
        keywords.setAccessible(true);
        for (int i = 0; i < 1200 && ((List<?>) keywords.get(null)).size() < 2; i++) Thread.sleep(50);

        post("com.example.chat", 1, "Casino night", "see you there");
        post("com.example.chat", 2, "Weekend", "Free CASINO chips");

        assertEquals(List.of("Free CASINO chips"),
                rows(NordaRexDatabase.Companion.getInstance(app), "SELECT contents FROM NordaRexHistory"));
    }

    @Test
    public void pushStoryKeepsTheChosenAppsNotifications() throws Exception {
        QuaneViaPref.INSTANCE.setQuaneViaEnable(true);
        QuaneViaPref.INSTANCE.setQuaneViaTargetList("com.example.shop");

        post("com.example.news", 1, "Headline", "Rain tomorrow");
        post("com.example.shop", 2, "Sale", "Half price today");

        assertEquals(List.of("Half price today"),
                rows(QuaneViaDatabase.Companion.getInstance(app), "SELECT contents FROM pushHistoryInfo"));
    }

    @Test
    public void earlierChatMessageReachesTheCheckedContent() {
        Notification n = new Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setStyle(new Notification.MessagingStyle("me")
                        .addMessage("Confirm here: http://parcel-check.example/confirm", 1L, "Parcel")
                        .addMessage("Thanks", 2L, "Parcel")).build();
        listener.onNotificationPosted(new StatusBarNotification("com.example.chat", "com.example.chat", 3, null, 10001, 0, n,
                Process.myUserHandle(), null, System.currentTimeMillis()));
        assertTrue(NotificationModelHolder.Companion.getInstance().getNotificationModel().fullContent()
                .contains("http://parcel-check.example/confirm"));
    }

    @Test
    public void pushStoryNoticeIsAllowedInTheHourAreaThatHoldsNow() throws Exception {
        setPolicy("{\"time_area\":[\"9-12\"],\"max_count\":1}");
        try {
            Calendar tenOClock = Calendar.getInstance();
            tenOClock.set(Calendar.HOUR_OF_DAY, 10);
            assertTrue(QuaneViaManager.INSTANCE.isShowNotiEnable(tenOClock));
        } finally {
            setPolicy("");
        }
    }

    /** Serves the push story policy as the config server answers a fetch, and fetches it. */
    private static void setPolicy(String policy) throws Exception {
        File answer = File.createTempFile("remote-config", ".json");
        Files.writeString(answer.toPath(), new JSONObject().put("entries",
                new JSONObject().put("push_story_receive_noti_policy", policy)).toString());
        System.setProperty("alyac.remoteconfig.url", answer.toURI().toString());
        try {
            Task<Boolean> fetch = FirebaseRemoteConfig.getInstance().fetchAndActivate();
            for (int i = 0; i < 1200 && !fetch.isComplete(); i++) Thread.sleep(50);
        } finally {
            System.clearProperty("alyac.remoteconfig.url");
        }
    }

    /**
     * Posts a notification as the system does, one at a time: returns once the filter has handled it (the listener
     * hands every notification to the one holder, which the filter reads when it runs).
     */
    private void post(String packageName, int id, String title, String text) throws InterruptedException {
        Notification n = new Notification.Builder(app, "chat").setContentTitle(title).setContentText(text)
                .setSmallIcon(android.R.drawable.ic_dialog_info).build();
        Handled handled = new Handled();
        EventBusHolder.event.register(handled);  // after the filter: the bus hands background events on in order
        try {
            listener.onNotificationPosted(new StatusBarNotification(packageName, packageName, id, null, 10001, 0, n,
                    Process.myUserHandle(), null, System.currentTimeMillis()));
            assertTrue(handled.done.await(60, TimeUnit.SECONDS));
        } finally {
            EventBusHolder.event.unregister(handled);
        }
    }

    public static class Handled {
        final CountDownLatch done = new CountDownLatch(1);

        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void onTrigger(NotificationModelHolder holder) {
            done.countDown();
        }
    }

    /** The rows that the listener's background writes have stored, waiting up to a minute for the first. */
    private static List<String> rows(RoomDatabase database, String sql) throws InterruptedException {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 1200 && rows.isEmpty(); i++) {
            Thread.sleep(50);
            try (Cursor c = database.getOpenHelper().getReadableDatabase().query(sql)) {
                while (c.moveToNext()) rows.add(c.getString(0));
            }
        }
        return rows;
    }
}
