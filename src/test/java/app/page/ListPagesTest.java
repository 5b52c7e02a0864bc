package app.page;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.StartedApp;
import com.dorvira.alyac.eternal_service.EternalService;
import com.dorvira.alyac.security.virus.AntiVirusScanner;
import com.dorvira.alyac.security.virus.BaseVirusScanner;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import antivirus.scan.ScanResultModel;
import battery.BatteryUsingAppFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Lists that hold rows show them on the page: the battery-usage page lists the two running apps that used the
 * battery, below its summary, in its scroll view; after a scan, the scan history shows the day's entry under its
 * calendar. Its own sandbox: the app starts once a sandbox.
 */
@Config(instrumentedPackages = "app.page.ListPagesTest.ownSandbox")  // a config of its own (no such class)
public class ListPagesTest extends StartedApp {
    @Test
    public void listsShowTheirRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        List<ActivityManager.RunningAppProcessInfo> running = new ArrayList<>();
        long now = System.currentTimeMillis();
        String[][] apps = {{"com.example.game", "Game", "90"}, {"com.example.chat", "Chat", "20"}};
        for (String[] used : apps) {  // running, launchable, used in the last hours
            PackageInfo info = new PackageInfo();
            info.packageName = used[0];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = used[0];
            info.applicationInfo.nonLocalizedLabel = used[1];
            shadowOf(app.getPackageManager()).installPackage(info);
            ComponentName main = new ComponentName(used[0], used[0] + ".Main");
            IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
            shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                    UsageStatsBuilder.newBuilder().setPackageName(used[0]).setFirstTimeStamp(now - TimeUnit.HOURS.toMillis(2))
                            .setLastTimeStamp(now - 1000).setLastTimeUsed(now - 1000)
                            .setTotalTimeInForeground(TimeUnit.MINUTES.toMillis(Long.parseLong(used[2]))).build());
            running.add(new ActivityManager.RunningAppProcessInfo(used[0], 1000 + running.size(), new String[]{used[0]}));
        }
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(running);
        Robolectric.buildService(EternalService.class).create();  // the app's foreground service hands the usage reader its context

        SubPageActivity battery = openPage("ShowBatteryUsingAppListPage");
        RecyclerView rows = battery.findViewById(R.id.recycler_view_battery_using_app_list);
        runUntil(() -> rows.getChildCount() == 2);  // the list loads in the background
        assertEquals(2, rows.getChildCount());
        for (int i = 0; i < apps.length; i++) {
            assertEquals(apps[i][1], ((TextView) rows.getChildAt(i).findViewById(R.id.text_view_battery_using_app_name)).getText().toString());
        }
        assertTrue(shownTop(rows.getChildAt(0)) < pageHeight(battery));  // on the page, without scrolling
        BatteryUsingAppFragment page = (BatteryUsingAppFragment) battery.getSupportFragmentManager().getFragments().get(0);
        int margin = topMargin(page.scrollView);
        battery.getSupportFragmentManager().beginTransaction().detach(page).commitNow();  // its view made again,
        battery.getSupportFragmentManager().beginTransaction().attach(page).commitNow();  // as back from the back stack
        runUntil(() -> page.appList.getChildCount() == 2);
        assertEquals(margin, topMargin(page.scrollView));  // the list starts below the header again

        new AntiVirusScanner(app).syncScanning(EnumSet.of(ScanResultModel.ScanRange.OnApps),
                BaseVirusScanner.ScanState.ReservedScanning, false);  // a reserved scan of the apps, today
        SubPageActivity history = openPage("ShowAntivirusScanHistoryPage");
        RecyclerView day = history.findViewById(R.id.recycler_view);
        assertEquals(1, day.getChildCount());
        TextView scanType = day.getChildAt(0).findViewById(R.id.text_view_scan_type);
        assertEquals(app.getString(R.string.anti_virus_history_item_type_reserved), scanType.getText().toString());
        assertTrue(scanType.isShown() && shownTop(scanType) < pageHeight(history));
    }

    private static int topMargin(View view) {
        return ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin;
    }

    private static int shownTop(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }
}
