package appusage.battery;

import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Draining apps: the list the battery page shows holds the running apps used in the last three hours that
 * have a launcher entry, longest use first; an app that is not running or has no launcher entry is left out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrainingAppsListTest {
    @Test
    public void runningLaunchableAppsAreListedByUse() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> running = new ArrayList<>();
        long now = System.currentTimeMillis();
        app("com.example.chat", true, true, 20, packages, usage, running, now);
        app("com.example.game", true, true, 90, packages, usage, running, now);
        app("com.example.idle", true, false, 60, packages, usage, running, now);
        app("com.example.sync", false, true, 60, packages, usage, running, now);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(running);

        // What the battery foreground service's start and the page's list task do.
        BatteryUsageManager.INSTANCE.setContext(app);
        BatteryUsageManager.INSTANCE.refreshList(null, null);

        List<String> listed = new ArrayList<>();
        for (AppUsageItem item : BatteryUsageManager.INSTANCE.getRunningBatteryUsingAppList()) {
            listed.add(item.getPackageName());
        }
        assertEquals(List.of("com.example.game", "com.example.chat"), listed);
    }

    private static void app(String name, boolean launcher, boolean isRunning, int minutesUsed, ShadowPackageManager packages,
                            ShadowUsageStatsManager usage, List<ActivityManager.RunningAppProcessInfo> running, long now) throws Exception {
        ComponentName main = new ComponentName(name, name + ".Main");
        packages.addActivityIfNotPresent(main);
        if (launcher) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(main, filter);
        }
        usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder().setPackageName(name)
                .setFirstTimeStamp(now - TimeUnit.HOURS.toMillis(2)).setLastTimeStamp(now - 1000)
                .setLastTimeUsed(now - 1000).setTotalTimeInForeground(TimeUnit.MINUTES.toMillis(minutesUsed)).build());
        if (isRunning) {
            running.add(new ActivityManager.RunningAppProcessInfo(name, 1000 + running.size(), new String[] {name}));
        }
    }
}
