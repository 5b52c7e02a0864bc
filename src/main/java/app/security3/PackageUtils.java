/*
 * Static wrappers over PackageManager and ActivityManager that read this app's own debug flag and
 * version and list installed packages or applications, optionally without system apps. They also
 * find a package by uid or by launcher activity and check whether one of this app's services is
 * running. Unknown package names become null, 0, an empty string or an empty list instead of
 * exceptions. isSystemApp is the shared test the list methods use to filter.
 */
package app.security3;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.log.Logger2;

public class PackageUtils {
    /**
     * Looks at the calling app's own ApplicationInfo, never another package's.
     */
    static public boolean isDebugMode(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Returns 0 when the package is not installed, because getPackageInfo gives null; VersionUtils
     * treats 0 as unknown.
     */
    static public int getVersionCode(Context context, String packageName) {
        PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName);
        if (null != packageInfo) {
            return packageInfo.versionCode;
        }

        return 0;
    }

    /**
     * Returns "" when the app's own package info cannot be found.
     */
    static public String getVersionName(Context context) {
        String packageName = context.getPackageName();
        PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName);
        if (null != packageInfo) {
            return packageInfo.versionName;
        }
        return "";
    }

    static public PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (NameNotFoundException e) {
            Logger2.exception(e);
            return null;
        }
    }

    @SuppressWarnings("unused")
    static public ArrayList<String> getPermissions(Context context, String packageName) {
        ArrayList<String> permStrings = new ArrayList<String>();
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            if (packageInfo.permissions != null) {
                for (PermissionInfo permInfo : packageInfo.permissions) {
                    permStrings.add(permInfo.name);
                }
            }
        } catch (NameNotFoundException e) {
            // unknown package: return the empty list
        }
        return permStrings;
    }

    static public boolean isMyServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 1000 running services are inspected. Only this app's services match, by
        // class-name suffix, so "SyncService" also matches a class named "FooSyncService".
        for (RunningServiceInfo service : manager.getRunningServices(1000)) {
            final String packageName = service.service.getPackageName();
            final String filteredClassName = service.service.getClassName();

            if (packageName.equals(context.getPackageName()) && filteredClassName.endsWith(className))
                return true;
        }
        return false;
    }

    /**
     * An updated system app still counts as a system app.
     */
    static public boolean isSystemApp(int flags) {
        if ((flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
            return true;
        }
        return false;
    }

    // Finds the installed package that runs under the given uid.
    static public PackageInfo getPackageNamesFromUID(Context context, int uid) {
        // Returns the first package in list order whose uid matches, so only one of several
        // packages sharing a uid is reported; null when none matches.
        final List<PackageInfo> info = context.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS);
        for (PackageInfo next : info)
            if (next.applicationInfo.uid == uid)
                return next;

        return null;
    }

    /**
     * Uses each launcher activity's package name to look up. Names that are
     * not installed packages are skipped.
     */
    static public ArrayList<PackageInfo> getInstalledPackageUserCanLaunch(Context context, int option)
    {
        ArrayList<PackageInfo> packageList = new ArrayList<PackageInfo>();
        PackageManager manager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        HashMap<String, Boolean> process_list = new HashMap<String, Boolean>();

        final List<ResolveInfo> allLaunchPackages = manager.queryIntentActivities(intent, 0);
        for (ResolveInfo ri : allLaunchPackages) {
            // Entries without activity info or a package name have no package to look up.
            if(ri == null || ri.activityInfo == null || ri.activityInfo.packageName == null)
                continue;

            try {
                String process = ri.activityInfo.packageName;
                // Deduplicating by package keeps a package with several launcher activities from
                // being added twice.
                if(process_list.containsKey(process))
                    continue;

                process_list.put(process, true);

                // The option is passed straight through as PackageInfo flags.
                PackageInfo pi = manager.getPackageInfo(process, option);
                packageList.add(pi);
            } catch (NameNotFoundException e) {
            }
        }
        return packageList;
    }

    /**
     * With withSystemProcess false, packages whose flags mark them as system or updated system
     * apps are dropped.
     */
    static public ArrayList<PackageInfo> getInstalledPackage(Context context, int flags, boolean withSystemProcess) {
        final ArrayList<PackageInfo> packages = new ArrayList<PackageInfo>();
        final PackageManager packageManager = context.getPackageManager();
        final List<PackageInfo> installedPackages = packageManager.getInstalledPackages(flags);

        for (final PackageInfo p : installedPackages) {
            if (p == null)
                continue;
            final ApplicationInfo appInfo = p.applicationInfo;
            if (appInfo == null)
                continue;

            if (!withSystemProcess) {
                if (isSystemApp(appInfo.flags))
                    continue;
            }

            packages.add(p);
        }

        return packages;
    }

    /**
     * System apps are always excluded here; there is no option to keep them.
     */
    static public ArrayList<ApplicationInfo> getInstalledApplicationFromUser(Context context, int flags) {
        final ArrayList<ApplicationInfo> packages = new ArrayList<ApplicationInfo>();
        final PackageManager pm = context.getPackageManager();
        final List<ApplicationInfo> installedApplications = pm.getInstalledApplications(flags);

        for (final ApplicationInfo p : installedApplications) {
            if (p == null)
                continue;

            if (isSystemApp(p.flags))
                continue;

            packages.add(p);
        }

        return packages;
    }
}
