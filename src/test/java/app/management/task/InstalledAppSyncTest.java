package app.management.task;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import app.core.EventBusHolder;
import app.core2.AppConfig;
import app.database.PackageInfoModel;
import app.notify.TermsAgreementChecker;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.AppPrefs;
import app.prefs.AppSettings;
import app.prefs.base.PreferenceDelegator;
import appmanager.AppSortComparators;
import appsort.AppSortController;
import app.readiness.ReadinessChecker;
import executor.ThreadExecutors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * App management lists: a user app installed today enters the installed-app table through the manager's
 * new-package task and counts among today's installs; once removed, it leaves the table
 * and the count. Sorted by name in ascending order, the list starts at A.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class InstalledAppSyncTest {
    private static final String APP = "com.example.notes";

    @Test
    public void installedAppIsListedThenReportedUninstalled() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(application);
        FlowManager.init(new FlowConfig.Builder(application).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        ReadinessChecker.initTermOfServiceChecker(new TermsAgreementChecker(application));
        AppSettings.INSTANCE.setLastAgreementTermOfServiceRevision((Integer) AppConfig.INSTANCE.getEulaRevision().invoke());
        AppSettings.INSTANCE.setFinishFirstProcess(true);
        InstalledAppManager manager = InstalledAppManager.INSTANCE;
        manager.initialize();

        PackageInfo info = new PackageInfo();
        info.packageName = APP;
        info.firstInstallTime = info.lastUpdateTime = System.currentTimeMillis();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = APP;
        info.applicationInfo.name = "Notes";
        shadowOf(application.getPackageManager()).installPackage(info);

        manager.requestUpdateNewPackage(APP);
        for (int i = 0; i < 1200 && manager.getInstalledAppInfo(APP) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ThreadExecutors.getThreadExecutor().submit(() -> { }).get();  // the task has stored all it stores
        assertNotNull(manager.getInstalledAppInfo(APP));
        assertEquals(1, manager.getTodayInstalledPackageCount());

        shadowOf(application.getPackageManager()).deletePackage(APP);
        manager.updateUninstalledPackage(APP);
        assertNull(manager.getInstalledAppInfo(APP));
        assertEquals(0, manager.getTodayInstalledPackageCount());
    }

    @Test
    public void ascendingNameSortListsAFirst() {
        Application application = RuntimeEnvironment.getApplication();
        PreferenceDelegator.INSTANCE.init(application);
        FlowManager.init(new FlowConfig.Builder(application).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        for (String label : new String[]{"Banana", "Apple"}) {
            PackageInfoModel info = new PackageInfoModel("com.example." + label.toLowerCase());
            info.appLabel = label;
            info.save();
        }
        AppPrefs.INSTANCE.setAppListIsAscendingOrder(true);
        AppSortController sort = new AppSortController(application);
        sort.sortType = AppSortComparators.SortType.SORT_APP_NAME;

        assertEquals("Apple", sort.getSelectedAppList().get(0).appLabel);
    }
}
