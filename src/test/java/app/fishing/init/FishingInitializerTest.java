package app.fishing.init;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.pages.migration.PageSettingsMigrationTest;
import permissions.PermissionCheckItem;
import safety.issue.IssueStatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The UI issue module gives the permission issues the application context, so that the Wi-Fi page's
 * permission gate reads the granted state: none of the location permissions, then only one of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class FishingInitializerTest {
    @Test
    public void permissionIssuesFollowTheGrantedLocationPermissions() {
        FishingInitializer.INSTANCE.initialize();
        Application application = RuntimeEnvironment.getApplication();

        assertEquals(IssueStatus.Dangerous, PermissionCheckItem.WifiPermissionDenied.getStatus());

        shadowOf(application).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        PermissionCheckItem.WifiPermissionDenied.getEvaluator().lastStatus = null;  // past the evaluator's cache
        assertEquals(IssueStatus.Warning, PermissionCheckItem.WifiPermissionDenied.getStatus());
    }
}
