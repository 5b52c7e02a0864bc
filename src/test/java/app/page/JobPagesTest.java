package app.page;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.StartedApp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import antivirus.scan.ScanResultModel;
import antivirus.scan3.AntivirusCompleteFragment;
import app.beltalor.BeltaLorCompleteFragment;
import app.beltalor.BeltaLorFragment;
import app.beltalor.JunkFileCleanerManager;
import app.cleaner.ThumbnailGroup;
import app.cleaner.UnusedApkGroup;
import app.fishing.detect.FishingScanCompleteFragment;
import app.notification2.ForegroundNotificationManager;
import app.notification3.PromotedIssueNotifier;
import app.prefs.AppSettings;
import app.scan5.ScanSummaryRepository;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.scan3.ButtonUpdateType;
import event.bus.EventBuses;
import event.bus.EventTarget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs through their pages, the whole app running as in the start (it starts once a sandbox, hence one test, in
 * its own sandbox): a first start agrees to the terms by tapping and reaches the permission page, whose rows show
 * their titles; the phishing-app scan reaches its complete page, which counts the one app installed, and the
 * exclusion list takes the page below its header; the settings list fills its page; the quick-launch bar's
 * ongoing notification (that EternalService posts) inflates with its shortcuts, as its settings page previews them;
 * the antivirus full scan's complete page shows the scan record's app total; the file cleaning deletes the junk
 * groups it finds (the .apk group once checked on its result list) and reports each group's size.
 */
@Config(instrumentedPackages = "app.page.JobPagesTest.ownSandbox")  // a config of its own: its own sandbox (no such class)
public class JobPagesTest extends StartedApp {
    private static final int[] SHORTCUT_LABELS = {R.id.AA_button_shortcut_1, R.id.AA_button_shortcut_2,
            R.id.AA_button_shortcut_3, R.id.AA_button_shortcut_4, R.id.AA_button_shortcut_5};

    @Test
    public void jobsReachTheirPages() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).setInstallSourceInfo(context.getPackageName(), null, null);  // installed from a file
        ShadowEnvironment.addExternalDir("emulated/0");  // the device's shared storage

        Activity terms = next(open("ShowFirstTermsOfServicePage"));
        for (int row : new int[]{R.id.checkbox_all_agree_outbox, R.id.check_box_usage_outbox, R.id.check_box_information_notice_outbox}) {
            View shown = terms.findViewById(row);
            assertTrue(shown.getHeight() > 0);
            assertFalse(((TextView) ((ViewGroup) shown).getChildAt(1)).getText().toString().isEmpty());
        }
        View next = terms.findViewById(R.id.button_next);
        assertFalse(next.isEnabled());
        terms.findViewById(R.id.checkbox_all_agree_outbox).performClick();
        assertTrue(next.isEnabled());
        next.performClick();
        Activity permissions = next(terms);
        TextView firstPermission = ((RecyclerView) permissions.findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.text_view_title);
        assertEquals(context.getString(R.string.label_permission_storage_title), firstPermission.getText().toString());
        assertTrue(firstPermission.getHeight() > 0);

        Fragment shown = shown((FragmentActivity) next(open("ShowDraleNoProgressPage")), FishingScanCompleteFragment.class);
        run(3000);  // the page lists its counts one after another
        TextView counted = shown.requireView().findViewById(R.id.textview_report_item);
        assertEquals(context.getString(R.string.report_fishing_app_issue_info_total_app, 1), counted.getText().toString());

        Activity excluded = next(open("ShowDraleNoExcludeListPage"));
        run(1000);  // the list loads in the background
        assertTrue(excluded.findViewById(R.id.layout_frame_body).getHeight() > pageHeight(excluded) / 2);
        assertTrue(excluded.findViewById(R.id.text_view_empty_content).getHeight() > 0);  // no app is excluded

        Activity settings = next(open("ShowCommonPreferencePage"));
        assertTrue(settings.findViewById(R.id.layout_custom_header_bar).getHeight() < pageHeight(settings) / 4);
        RecyclerView rows = settings.findViewById(R.id.recycler_view);
        assertTrue(rows.getHeight() > pageHeight(settings) / 2);
        assertTrue(rows.getChildCount() > 2);  // rows, not one

        Activity quickBar = next(open("ShowQuickLaunchBarSettingGroupPage"));
        run(3000);  // the card refreshes its buttons in the background
        // the request that PromotedIssueNotifier posts for the bar once the app is ready to use (here the repackage
        // check, in force, holds it back)
        ParamMap request = new ParamMap(PromotedIssueNotifier.class);
        request.put(ParamKey.NotificationContentType, ButtonUpdateType.AllButtonsUpdate);
        request.put(ParamKey.NotificationId, app.scan3.EventType.ONGOING_SHORTCUT);
        EventBuses.postTo(EventType.RequestNotifyNotification, request, EventTarget.toNotification);
        run(200);
        Notification bar = ForegroundNotificationManager.INSTANCE.getDefaultOnGoingNotification();  // EternalService posts it
        assertNotNull(bar);
        View inflated = bar.contentView.apply(context, new FrameLayout(context));  // as the status bar inflates it
        assertNotNull(((ImageView) inflated.findViewById(R.id.AA_button_shortcut_img_1)).getDrawable());
        View preview = quickBar.findViewById(R.id.base_layout);
        for (int label : SHORTCUT_LABELS) {
            String text = ((TextView) inflated.findViewById(label)).getText().toString();
            assertFalse(text.isEmpty());
            assertEquals(text, ((TextView) preview.findViewById(label)).getText().toString());
        }

        AppSettings.INSTANCE.setAlreadyShownVirusRangeBottomSheet(true);  // the scan range once chosen
        PackageInfo notes = new PackageInfo();  // one more app to scan
        notes.packageName = "com.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        shadowOf(context.getPackageManager()).installPackage(notes);
        Fragment scanned = shown((FragmentActivity) next(open("ShowAntiVirusScanProgressPage")), AntivirusCompleteFragment.class);
        ScanResultModel record = ScanSummaryRepository.INSTANCE.getLastScannedModel(false, true);
        assertTrue(record.appCount > 0);
        assertEquals(context.getString(R.string.report_antivirus_issue_info_total_app, record.appCount),
                ((TextView) scanned.requireView().findViewById(R.id.textview_report_item)).getText().toString());

        // junk on the shared storage: the cleaning deletes the checked groups, and the result page offers the .apk
        File storage = Environment.getExternalStorageDirectory();
        String[] junk = {"DCIM/.thumbnails/1001.jpg", "Download/app.log", "Download/cache.tmp", "Download/game.apk"};
        for (int i = 0; i < junk.length; i++) {
            new File(storage, junk[i]).getParentFile().mkdirs();
            Files.write(new File(storage, junk[i]).toPath(), new byte[1000 * (i + 1)]);
        }
        new File(storage, "Empty/inner").mkdirs();
        FragmentActivity clean = (FragmentActivity) next(open("ShowFileCleaningProgressPage"));
        shown(clean, BeltaLorFragment.class);
        View apkGroup = (View) clean.findViewById(R.id.check_box_all_check).getParent();
        assertEquals(context.getString(R.string.scan_file_merged_header_title_unused_apk),
                ((TextView) apkGroup.findViewById(R.id.text_view_title)).getText().toString());
        apkGroup.findViewById(R.id.check_box_all_check).performClick();
        clean.findViewById(R.id.primary_process_button).performClick();
        shown(clean, BeltaLorCompleteFragment.class);
        for (String name : junk) assertFalse(name, new File(storage, name).exists());
        assertFalse(new File(storage, "Empty").exists());
        Map<String, Long> cleaned = JunkFileCleanerManager.INSTANCE.getResultGroupNameNSizeMap();
        assertEquals(Long.valueOf(4000), cleaned.get(UnusedApkGroup.class.getName()));
        assertEquals(Long.valueOf(1000), cleaned.get(ThumbnailGroup.class.getName()));
        assertEquals(5, cleaned.size());  // the log, temp and empty-folder groups too, each a line on the page
    }

    /** The page that the activity's body shows once it is of this class (within 10 s). */
    private static Fragment shown(FragmentActivity activity, Class<? extends Fragment> page) throws Exception {
        Fragment shown = null;
        for (int i = 0; i < 100 && !page.isInstance(shown); i++) {
            run(100);
            shown = activity.getSupportFragmentManager().findFragmentById(R.id.layout_body);
        }
        assertTrue(String.valueOf(shown), page.isInstance(shown));
        return shown;
    }

    private static int pageHeight(Activity page) {
        return page.findViewById(android.R.id.content).getHeight();
    }
}
