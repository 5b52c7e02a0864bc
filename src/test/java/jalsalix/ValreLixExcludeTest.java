package jalsalix;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

import app.core2.AppConfig;
import app.pages.migration.PageSettingsMigrationTest;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import lorvovia.AppListItem;
import lorvovia.ValreLixAppItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The memory saver's app lists: of the launchable user apps, an app the user excluded drops out of the
 * list of apps to stop and stands first, selected, in the exclusion list; an excluded app that is no
 * longer installed is taken off the stored exclusions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class ValreLixExcludeTest {
    @Test
    public void excludedAppLeavesTheStopListAndLeadsTheExcludeList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.INSTANCE.initialize();
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        install(packages, "com.example.zeta", "Zeta");
        install(packages, "com.example.alpha", "Alpha");
        ValreLixViewModel model = new ValreLixViewModel(app);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> model.excludeApp("com.example.zeta", "Zeta", c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> model.excludeApp("com.example.gone", "Gone", c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> model.loadInstalledAppsForValreLix(app, c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> model.loadInstalledAppsForExclude(app, c));

        List<String> toStop = new ArrayList<>();
        for (ValreLixAppItem item : model.getValreLixAppsData().getValue()) toStop.add(item.getInfo().packageName);
        assertEquals(List.of("com.example.alpha"), toStop);

        List<AppListItem> excludeList = model.getInstalledAppsForExclude().getValue();
        assertEquals(2, excludeList.size());
        assertEquals("com.example.zeta", excludeList.get(0).getInfo().packageName);
        assertTrue(excludeList.get(0).isExcludedItem());
        assertFalse(excludeList.get(1).isExcludedItem());
        List<String> stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> model.getExcludedPackageNames(c));
        assertEquals(List.of("com.example.zeta"), stored);
    }

    private static void install(ShadowPackageManager packages, String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        packages.installPackage(info);
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
    }
}
