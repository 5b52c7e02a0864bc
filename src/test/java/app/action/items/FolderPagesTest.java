package app.action.items;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.event.Event;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.EventType;
import app.event.ParamMap;
import app.pages.migration.PageSettingsMigrationTest;
import intents.ActionType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Download and screenshot folders: the download folder entry opens the system's downloads list; the
 * screenshot folder entry opens the system document picker for any file type with read and write grants (no
 * screen of the app is in front, so both start in a new task).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class FolderPagesTest {
    @Test
    public void folderEntriesOpenTheSystemFileViews() {
        Application app = RuntimeEnvironment.getApplication();
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        MainApplication previous = MainApplication.instance;
        MainApplication.instance = new MainApplication();  // the app's process with none of its screens created
        try {
            ActionType.ShowDownloadFolderPage.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(FolderPagesTest.class)));
            Intent downloads = shadowOf(app).getNextStartedActivity();
            assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, downloads.getAction());
            assertTrue((downloads.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

            ActionType.ShowScreenshotFolderPage.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(FolderPagesTest.class)));
            Intent picker = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
            assertEquals("*/*", picker.getType());
            int grants = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
            assertEquals(grants, picker.getFlags() & grants);
        } finally {
            MainApplication.instance = previous;
        }
    }
}
