package app.clipboard;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.EventBusHolder;
import app.dialog.action.BaseDialogHandler;
import app.event.EventType;
import app.fishing.init.FishingInitializer;
import app.pages.migration.PageSettingsMigrationTest;
import com.dorvira.alyac.R;
import com.dorvira.alyac.clipboard.ClipboardMonitor;
import com.dorvira.alyac.clipboard.ClipboardMonitorFactory;
import com.dorvira.alyac.event.Event;
import healthcheck.PreInstaller;
import intents.ActionType;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

import static org.junit.Assert.assertEquals;

/** Clipboard history cleaning: what was copied is gone from the system clipboard after a clean, or after the clean dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClipboardHelperTest {
    @Test
    public void cleaningEmptiesTheCopiedText() {
        Context context = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("card", "1234-5678"));
        ClipboardHelper.sharedController = null;
        assertEquals("1234-5678", ClipboardHelper.getCurrentClip(context));

        ClipboardHelper.clearClipboard(context);

        assertEquals("", ClipboardHelper.getCurrentClip(context));
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Once clipboard monitoring has stopped, a text copied afterwards is what the app reads, not the one seen before. */
    @Test
    public void textCopiedAfterMonitoringStopsIsRead() {
        Context context = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("card", "1234-5678"));
        ClipboardHelper.sharedController = null;
        ClipboardMonitor monitor = ClipboardMonitorFactory.create(context);
        monitor.start();
        monitor.stop();

        clipboard.setPrimaryClip(ClipData.newPlainText("note", "see you at 6"));

        assertEquals("see you at 6", ClipboardHelper.getCurrentClip(context));
    }

    /** The clean dialog's positive button puts the protect text in the clip's place; the clipboard then counts as clean. */
    @Test
    @Config(application = PageSettingsMigrationTest.HiltApp.class)
    public void cleanDialogOverwritesTheCopiedText() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(context);
        FlowManager.init(new FlowConfig.Builder(context).build());  // the app's database, as MainApplication sets it up
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("card", "1234-5678"));
        ClipboardHelper.sharedController = null;
        FishingInitializer.INSTANCE.initialize();  // the issues' context, as the UiIssues module sets it
        assertEquals(IssueStatus.Dangerous, PreInstaller.ClipboardHistoryExist.getStatus());

        BaseDialogHandler dialog = (BaseDialogHandler) ActionType.ShowClipboardHistoryCleanerDialog.getItem();
        dialog.onClickPositiveButton(new Event(EventType.ResponseDialog));

        String clip = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals(context.getString(R.string.dialog_clipboard_security_label), clip);
        Thread.sleep(CachedIssueEvaluator.cacheValidMillis + 50);  // past the issue's cache
        assertEquals(IssueStatus.Normal, PreInstaller.ClipboardHistoryExist.getStatus());
    }
}
