package app.action;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Environment;

import com.dorvira.alyac.event.Event;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.analytics2.AppNotifier;
import app.cleaner.LogFilesGroup;
import app.cleaner.TempFilesGroup;
import app.cleanup.JunkGroup;
import app.core.EventBusHolder;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.mireria.JunkFileCleaner;
import app.notification.NotificationCenter;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.AppSettings;
import board.BoardKey;
import board.PublicBoard;
import event.bus.EventBuses;
import event.bus.EventTarget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Free memory: the memory cleaning action runs the device-optimise scan; its progress page is told the scan
 * finished, not cancelled, with the log and temp files it found by group, and the time is recorded for the result card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class, instrumentedPackages = {
        // the key and server-address native libraries, which the tree lacks: their methods answer null or 0
        "com.dorvira.alyac.common_utils.utils.NativeKey", "com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper"})
public class MemoryCleaningTest {
    /** The progress page's end of the bus: the first finish or cancel it is sent. */
    public static class ProgressPage {
        final CompletableFuture<Event> end = new CompletableFuture<>();

        @Subscribe
        public void onEvent(Event event) {
            if (event.type == EventType.ProgressFinished || event.type == EventType.ProgressCanceled) end.complete(event);
        }
    }

    @Test
    public void cleaningScansTheJunkAndReportsItsSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        PublicBoard.INSTANCE.initialize(app);
        AppSettings.INSTANCE.setLastFileCleanDBUpdateTime(System.currentTimeMillis()); // the cache DB is up to date
        AppNotifier.INSTANCE.initialize(); // the scan's foreground notification
        NotificationCenter.INSTANCE.initialize();
        JunkFileCleaner.INSTANCE.initialize();
        File root = Environment.getExternalStorageDirectory();
        write(new File(root, "logs/crash.log"), 100);
        write(new File(root, "work.tmp"), 50);
        ProgressPage page = new ProgressPage();
        EventBuses.registerBusStop(EventTarget.toProgressFragments, page);

        SenderItemType.MemoryCleaning.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(MemoryCleaningTest.class)));

        Event end = page.end.get(60, TimeUnit.SECONDS);
        assertEquals(EventType.ProgressFinished, end.type);
        assertFalse(end.params.getBoolean(ParamKey.IsCancel, true));
        Map<Class<?>, Long> groups = new HashMap<>();
        for (Object group : (List<?>) end.params.get(ParamKey.FileCleanGroupList)) {
            groups.put(group.getClass(), ((JunkGroup) group).getDeleteAbleSize());
        }
        assertEquals(Long.valueOf(100), groups.get(LogFilesGroup.class));
        assertEquals(Long.valueOf(50), groups.get(TempFilesGroup.class));
        assertTrue(end.params.getLong(ParamKey.TotalSize, 0L) >= 150L);
        assertTrue(PublicBoard.INSTANCE.read(BoardKey.MemoryCleanOptimizedTime, 0L) > 0L);
    }

    private static void write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }
}
