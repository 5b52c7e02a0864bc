package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.dorvira.alyac.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import app.pages.migration.PageSettingsMigrationTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Crash log page: send on a report row starts the mail intent with the report as a content Uri that the
 * receiving app can read (a file Uri is refused when it leaves the app on Android 7 and later).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class, qualifiers = "h800dp")
public class CrashLogSendTest {
    @Test
    public void sendAttachesTheReportAsAContentUri() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File files = app.getExternalFilesDir(null);
        // as on a device, the app's external files (Android/data/<package>) lie in the shared storage
        ShadowEnvironment.setExternalStorageDirectory(files.toPath().getParent().getParent().getParent());
        File report = new File(files, "ACRA/20240501/report.txt");
        report.getParentFile().mkdirs();
        Files.write(report.toPath(), "crash".getBytes(StandardCharsets.UTF_8));
        PageSettingsMigrationTest.HiltApp.showSubPage(TestCrashLogInfoFragment.class, (host, page) -> {
            assertTrue(page.mRecyclerView.getChildAt(0).findViewById(R.id.button_send).performClick());

            Intent mail = shadowOf(host).getNextStartedActivity();
            ArrayList<Uri> attached = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            assertEquals("content", attached.get(0).getScheme());
            assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            try (InputStream in = app.getContentResolver().openInputStream(attached.get(0))) {
                assertEquals("crash", new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        });
    }
}
