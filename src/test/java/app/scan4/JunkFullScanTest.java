package app.scan4;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Environment;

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
import java.util.List;

import app.cache.CacheItem;
import app.cleaner.EmptyFolderGroup;
import app.cleaner.LogFilesGroup;
import app.cleaner.TempFilesGroup;
import app.cleanup.JunkGroup;
import app.scanner.ScannerModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Junk files: the full scan sorts log and temp files into their groups and offers empty folders, not folders with files. */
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

        assertEquals(100, scanner.findAbsGroup(LogFilesGroup.class).getDeleteAbleSize());
        assertEquals(50, scanner.findAbsGroup(TempFilesGroup.class).getDeleteAbleSize());
        List<String> emptyFolders = paths(scanner.findAbsGroup(EmptyFolderGroup.class));
        assertTrue(emptyFolders.toString(), emptyFolders.contains(empty.getAbsolutePath()));
        assertFalse(emptyFolders.toString(), emptyFolders.contains(logs.getAbsolutePath()));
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
