package app.scan4;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Environment;

import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.beltalor.BeltaLorFragment;
import app.cache.CacheFileItem;
import app.cache.CacheItem;
import app.cache.PackageCacheInfo;
import app.cleaner.EmptyFolderGroup;
import app.cleaner.JunkCacheGroup;
import app.cleaner.LogFilesGroup;
import app.cleaner.TempFilesGroup;
import app.cleaner.UnusedApkGroup;
import app.cleanup.JunkGroup;
import app.core.EventBusHolder;
import app.mireria.JunkFileCleaner;
import app.pages.migration.PageSettingsMigrationTest;
import app.safety.status.JunkFileEvaluator;
import app.scanner.ScannerModule;
import board.PublicBoard;

import com.dorvira.alyac.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Junk files: the full scan sorts log and temp files into their groups and offers empty folders, not folders with
 * files; a package-cache group's item is removed only once its readers are done; the cleaning page counts each
 * cleaned byte once, also for two groups of the same kind; the junk issue's text names its first group's kind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JunkFullScanTest {
    @Test
    public void fullScanSortsFilesAndEmptyFoldersIntoTheirGroups() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // All-files access granted, as the file cleaning permission request leaves it.
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        FlowManager.init(new FlowConfig.Builder(app).build());
        File root = Environment.getExternalStorageDirectory();
        File logs = new File(root, "logs");
        File empty = new File(root, "old/empty");
        assertTrue(logs.mkdirs() && empty.mkdirs());
        write(new File(logs, "crash.log"), 100);
        write(new File(root, "work.tmp"), 50);

        // A key of its own: the default one comes from the native key library, which tests don't have.
        JunkScanner scanner = new JunkScanner(app, "test");
        ScannerModule module = new ScannerModule();
        assertTrue(scanner.fullScan(module.provideSafeCleanGroupArray()));
        assertTrue(scanner.usedInCache());  // the finished scan's results can be reused

        assertEquals(100, scanner.findAbsGroup(LogFilesGroup.class).getDeleteAbleSize());
        assertEquals(50, scanner.findAbsGroup(TempFilesGroup.class).getDeleteAbleSize());
        List<String> emptyFolders = paths(scanner.findAbsGroup(EmptyFolderGroup.class));
        assertTrue(emptyFolders.toString(), emptyFolders.contains(empty.getAbsolutePath()));
        assertFalse(emptyFolders.toString(), emptyFolders.contains(logs.getAbsolutePath()));
    }

    @Test
    public void removeWaitsForThePackageCacheGroupsReaders() throws InterruptedException {
        JunkCacheGroup group = new JunkCacheGroup();
        PackageCacheInfo game = new PackageCacheInfo(RuntimeEnvironment.getApplication(), "com.example.game", "Game");
        group.items.add(game);
        Thread remover = new Thread(() -> group.remove(game));
        synchronized (group.lock) {  // as its sums and counts hold it
            remover.start();
            remover.join(500);
            assertTrue(group.getItemSet().contains(game));
        }
        remover.join();
        assertFalse(group.getItemSet().contains(game));
    }

    @Test
    @Config(application = PageSettingsMigrationTest.HiltApp.class, instrumentedPackages = {
            "com.dorvira.alyac.common_utils.utils.NativeKey", "com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper"})
    public void cleanedSizeCountsTwoGroupsOfOneKindOnce() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        PublicBoard.INSTANCE.initialize(app);
        if (!EventBusHolder.event.isRegistered(JunkFileCleaner.INSTANCE)) {  // else initialized by another test of this JVM
            JunkFileCleaner.INSTANCE.initialize();
        }
        File root = app.getCacheDir();
        write(new File(root, "crash.log"), 100);
        write(new File(root, "sd-crash.log"), 200);

        BeltaLorFragment page = new BeltaLorFragment();
        page.cleanFileGroup(new LogFilesGroup(), Collections.singletonList(new CacheFileItem(new File(root, "crash.log"), null)));
        page.cleanFileGroup(new LogFilesGroup(), Collections.singletonList(new CacheFileItem(new File(root, "sd-crash.log"), null)));

        assertEquals(Long.valueOf(300), page.groupSizeMap.get(LogFilesGroup.class.getName()));
        assertEquals(300, page.totalCleanedSize);
    }

    @Test
    public void junkIssueTextNamesTheFirstGroupsKind() {
        Application app = RuntimeEnvironment.getApplication();
        JunkFileEvaluator evaluator = new JunkFileEvaluator();
        evaluator.fileGroups = new ArrayList<>(Arrays.asList(new UnusedApkGroup(app), new LogFilesGroup()));
        assertEquals(app.getString(R.string.scan_file_merged_header_title_unused_apk), evaluator.getText(app));
    }

    private static List<String> paths(JunkGroup group) {
        List<String> paths = new ArrayList<>();
        for (CacheItem item : group.getItemSet()) {
            paths.add(new File(item.getFullPath()).getAbsolutePath());
        }
        return paths;
    }

    private static void write(File file, int size) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }
}
