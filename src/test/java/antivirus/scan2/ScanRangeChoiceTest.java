package antivirus.scan2;

import android.app.Application;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.security.virus.AntiVirusScanner;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.EnumSet;

import antivirus.scan.ScanResultModel.ScanRange;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.prefs.base.PreferenceDelegator;
import app.settings.ActionRegistry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Scan range: the range dialog's choice is stored, and the next virus scan scans APK files, all files or only apps by it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanRangeChoiceTest {
    @Test
    public void rangeChoiceSetsWhatTheScanCovers() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceDelegator.INSTANCE.init(app);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        AntiVirusScanTask task = new AntiVirusScanTask(new AntiVirusScanner(app));

        choose(true, 1);
        EnumSet<ScanRange> apkOnly = task.buildScanRangeFlags();
        assertTrue(apkOnly.contains(ScanRange.OnApps));
        assertTrue(apkOnly.contains(ScanRange.OnAPKFiles));
        assertFalse(apkOnly.contains(ScanRange.OnFiles));

        choose(true, 0);
        EnumSet<ScanRange> allFiles = task.buildScanRangeFlags();
        assertTrue(allFiles.contains(ScanRange.OnFiles));
        assertFalse(allFiles.contains(ScanRange.OnAPKFiles));

        choose(false, 1);
        EnumSet<ScanRange> appsOnly = task.buildScanRangeFlags();
        assertTrue(appsOnly.contains(ScanRange.OnApps));
        assertFalse(appsOnly.contains(ScanRange.OnFiles) || appsOnly.contains(ScanRange.OnAPKFiles));
    }

    /** What the range dialog's confirm button hands to the setting item. */
    private static void choose(boolean scanFiles, int extension) {
        ParamMap params = new ParamMap(ScanRangeChoiceTest.class);
        params.put(ParamKey.IsChecked, scanFiles);
        params.put(ParamKey.AntiVirusScanFileExtension, extension);
        ActionRegistry.AntiVirusScanRangeForFilesSetting.getItem().startAction(new Event(EventType.ResponseDialog, params));
    }
}
