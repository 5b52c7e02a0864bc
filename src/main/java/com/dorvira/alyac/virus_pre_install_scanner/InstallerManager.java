/*
 * Controls whether the APKInstaller activity is enabled and checks the system's preferred handlers
 * for APK view requests. isDefaultedPackage tests whether a package is such a preferred handler
 * for ACTION_VIEW with the APK MIME type. switchInstaller sends a placeholder APK request, which
 * APKInstaller recognises by EXTRA_DEFAULT_SETTING_PATH and answers with an InstallerSettings
 * event. InstallResult and InstallerSettings are the EventBus payloads that APKInstaller posts.
 */
package com.dorvira.alyac.virus_pre_install_scanner;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.safedk.android.utils.Logger;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import app.log.Logger2;
import app.util4.VersionChecks;

public class InstallerManager {

    /**
     * A placeholder file name used as a marker path, not a real APK. APKInstaller compares the
     * incoming path with it.
     */
    public static final String EXTRA_DEFAULT_SETTING_PATH = "com.dorvira.alyac.apk";

    public final Context context;
    public final PackageManager packageManager;

    public InstallerManager(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    /**
     * Writes the state only when it differs from the current setting. DONT_KILL_APP keeps the app
     * process alive across the change. Disabling sets an explicit disabled state rather than the
     * manifest default.
     */
    public static void setAPKInstallerEnable(Context context, boolean enable) {

        PackageManager packageManager = context.getPackageManager();
        ComponentName componentName = new ComponentName(context, APKInstaller.class.getName());
        int state = enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        if (packageManager.getComponentEnabledSetting(componentName) != state) {
            packageManager.setComponentEnabledSetting(componentName, state, PackageManager.DONT_KILL_APP);
        }

    }

    public boolean isDefaultedPackage(String packageName) {

        ArrayList<IntentFilter> filters = new ArrayList<>();
        ArrayList<ComponentName> activities = new ArrayList<>();

        PackageManager packageManager = this.packageManager;
        // With a null package name, this fills two parallel lists for all packages: filters.get(i)
        // belongs to activities.get(i).
        packageManager.getPreferredActivities(filters, activities, null);

        ArrayList<ComponentName> filteringAllowedActivities = new ArrayList<>();
        HashSet<String> allowedPackages = new HashSet<>();

        for (int filterIndex = 0; filterIndex < filters.size(); filterIndex++) {
            IntentFilter filter = filters.get(filterIndex);

            if (!filter.hasAction(Intent.ACTION_VIEW) ||
                    !filter.hasDataType("application/vnd.android.package-archive")) {
                continue;
            }

            String validPackage = activities.get(filterIndex).getPackageName();

            // A second query limited to that package confirms it still reports preferred
            // activities. Packages with none are skipped.
            ArrayList<IntentFilter> packageFilters = new ArrayList<>();
            ArrayList<ComponentName> packageActivities = new ArrayList<>();
            packageManager.getPreferredActivities(packageFilters, packageActivities, validPackage);

            if (packageActivities.size() <= 0) {
                continue;
            }

            // The set keeps one component per package, so a package with several matching filters
            // is listed once.
            if (!allowedPackages.contains(activities.get(filterIndex).getPackageName())) {
                filteringAllowedActivities.add(activities.get(filterIndex));
                allowedPackages.add(activities.get(filterIndex).getPackageName());
            }

            activities.get(filterIndex).getPackageName();
            filter.toString();
        }

        if (filteringAllowedActivities.isEmpty()) {
            return false;
        }

        // True only when packageName exactly matches a collected package. With no qualifying
        // preference, the result is false.
        for (ComponentName componentName : filteringAllowedActivities) {
            if (componentName.getPackageName().equals(packageName)) {
                return true;
            }
        }

        return false;
    }

    // Disables the given component, launches a placeholder APK view intent, then enables the component again.
    public void switchInstaller(Class<?> targetClass) {
        Context context = this.context;
        ComponentName componentName = new ComponentName(context, targetClass);
        PackageManager packageManager = this.packageManager;

        // Failures toggling the component are logged and ignored, so the placeholder request is
        // still sent and re-enabling is still attempted.
        try {
            packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            Logger2.exception(e);
        }

        Intent fakeIntent = new Intent(Intent.ACTION_VIEW);

        Uri fakeUri;

        if (VersionChecks.isOverN()) {
            // On N and later a file URI cannot be shared, so the placeholder becomes a content URI
            // from this app's provider. Its path ends with the marker name, which APKInstaller
            // checks along with the provider authority.
            File defaultPath = new File(Environment.getExternalStorageDirectory().getAbsoluteFile(), EXTRA_DEFAULT_SETTING_PATH);
            fakeUri = FileProvider.getUriForFile(context, "com.dorvira.alyac.provider", defaultPath);
            fakeIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // The bare name as the path, which APKInstaller compares with EXTRA_DEFAULT_SETTING_PATH.
            fakeUri = new Uri.Builder().scheme("file").path(EXTRA_DEFAULT_SETTING_PATH).build();
        }
        fakeIntent.setDataAndType(fakeUri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because context may not be an Activity.
        fakeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, fakeIntent);

        try {
            packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            Logger2.exception(e);
        }
    }

    /**
     * Logs a fixed debug line and then starts the activity. A null intent is skipped without
     * error.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }

    /**
     * Event posted by APKInstaller. result is the scan code, or 0 when storage permission is
     * missing. detectedItem may be null. requestIntent is set only for codes 2 and 3, so a
     * receiver can reissue the install.
     */
    public static class InstallResult {
        public final int result;
        public final File apkFile;
        public final AntiVirusOnAccessScanDetectedItem detectedItem;
        public Intent requestIntent;

        public InstallResult(int result, File apkFile, AntiVirusOnAccessScanDetectedItem detectedItem) {
            this.result = result;
            this.apkFile = apkFile;
            this.detectedItem = detectedItem;
        }
    }

    /**
     * Event posted by APKInstaller when the placeholder request arrives. setting_path defaults to
     * the marker name.
     */
    public static class InstallerSettings {
        public String setting_path = EXTRA_DEFAULT_SETTING_PATH;
    }

}
