/*
 * Wraps PackageManager, ActivityManager and intent calls to answer questions about apps (labels,
 * icons, install and update times, installer, version, system or stopped state, launcher
 * activities) and to open settings, uninstall, launch and file-view screens. Many lookups turn a
 * null context or empty package name into a fixed fallback such as null, -1, 0, the current time
 * or "unknown"; others pass NameNotFoundException on to the caller. The list builders compose:
 * getLaunchAblePackageList and getNamedSortLanchableActivityList start from
 * getLaunchAbleActivityList, and getInstalledPackageNameList starts from getInstalledApplications.
 * Every activity start goes through the two static wrappers at the end, which log the call and
 * ignore a null intent.
 */
package app.util4;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import ix.ProcessQuery;
import app.log.Logger2;
import scoring.UserScoreCalculator;

import com.safedk.android.utils.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class PackageUtils {
    public static final String TAG = "sg.a0";

    /**
     * Whether the package is one of the company's own products, as the build lists them in the
     * string-array resource config_own_product_packages; builds without the list name none.
     */
    public static boolean isOwnProduct(Context context, String packageName) {
        int id = context.getResources().getIdentifier("config_own_product_packages", "array", context.getPackageName());
        if (id == 0) {
            return false;
        }
        // Exact, case-sensitive match; a null packageName never matches, since equals(null) is
        // false.
        for (String own : context.getResources().getStringArray(id)) {
            if (own.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for an empty package name or null context; an unknown component throws
     * NameNotFoundException. activityName is passed on unchecked.
     */
    public static ActivityInfo getActivityInfo(final Context context, final String packageName, final String activityName) throws PackageManager.NameNotFoundException {
        if (!TextUtils.isEmpty(packageName) &&
                context != null) {
            final PackageManager pm = context.getPackageManager();
            return pm.getActivityInfo(new ComponentName(packageName, activityName), 0);
        }
        return null;
    }

    /**
     * Never throws for an unknown package. It returns the package name itself instead, so a
     * non-empty name always yields printable text; null comes back only for empty input or a null
     * context.
     */
    public static String getAppName(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName) && (context != null)) {
            PackageManager pm = context.getPackageManager();
            try {
                return pm.getApplicationLabel(getApplicationInfo(context, packageName)).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return packageName;
            }
        }
        return null;
    }

    /**
     * No null checks: the context must be non-null, and an unknown package throws
     * NameNotFoundException.
     */
    public static Drawable getApplicationIcon(final Context context, final String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationIcon(packageName);
    }

    public static ApplicationInfo getApplicationInfo(Context context, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, 0);
    }

    public static final String[] getCallingPackages(final Context context) {
        final PackageManager pm = context.getPackageManager();
        // Outside a binder transaction this is the app's own uid, so the method then returns null.
        final int callingUid = Binder.getCallingUid();
        final int myUid = Process.myUid();

        if (callingUid != myUid) {
            // Several packages can share one uid, so the array may hold more than one name.
            return pm.getPackagesForUid(callingUid);
        } else {
            return null;
        }
    }

    /**
     * The app's score on the antivirus grade scale, as UserScoreCalculator works it out from the
     * black and white lists, the user ratings and the permissions (the score the package records keep).
     */
    public static int getFileScore(Context context, String packageName) {
        return UserScoreCalculator.calculateUserScore(context, packageName);
    }

    /**
     * Null input or an unknown package gives the current time, so a missing app looks freshly
     * installed.
     */
    public static long getFirstInstalledTime(Context context, String packageName) {
        if ((context == null) || (packageName == null)) {
            return System.currentTimeMillis();
        }
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            return packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return System.currentTimeMillis();
    }

    public static List<ApplicationInfo> getInstalledApplications(Context context) {
        if (context == null) {
            return null;
        }

        return context.getPackageManager().getInstalledApplications(0);
    }

    /**
     * flag goes straight to getInstalledPackages, so it controls which PackageInfo fields are
     * filled in. The context must be non-null.
     */
    public static ArrayList<PackageInfo> getInstalledPackage(final Context context, final int flag, final boolean contain_system_app) {
        final PackageManager pm = context.getPackageManager();
        final List<PackageInfo> packageList = pm.getInstalledPackages(flag);
        final ArrayList<PackageInfo> retPacklist = new ArrayList<PackageInfo>();

        for (PackageInfo pi : packageList) {
            if (pi == null) continue;

            // Dropped even when system apps are wanted, because isSystemPackage reads these flags.
            if (pi.applicationInfo == null) {
                continue;
            }

            if (!contain_system_app &&
                    PackageUtils.isSystemPackage(pi.applicationInfo)) {
                continue;
            }

            retPacklist.add(pi);
        }

        return retPacklist;
    }

    public static List<String> getInstalledPackageNameList(final Context context) {
        List<ApplicationInfo> applications = getInstalledApplications(context);
        // Null rather than an empty list, both for a null context and for no installed apps.
        if ((applications == null) || applications.isEmpty()) {
            return null;
        }

        final List<String> packageNameList = new ArrayList<>(applications.size());
        for (ApplicationInfo applicationInfo : applications) {
            if (!TextUtils.isEmpty(applicationInfo.packageName)) {
                packageNameList.add(applicationInfo.packageName);
            }
        }
        return packageNameList;
    }

    public static String getInstallerPackageName(Context context, String packageName) {
        String packageForInstaller = null;
        PackageManager packageManager = context.getPackageManager();

        if (packageName != null) {
            // From R on, the answer is the package that initiated the install; before R, it is the
            // recorded installer.
            if (VersionChecks.isOverR()) {
                try {
                    packageForInstaller = packageManager.getInstallSourceInfo(packageName).getInitiatingPackageName();
                } catch (PackageManager.NameNotFoundException | SecurityException e) {
                    Logger2.exception(e);
                }
            } else {
                try {
                    packageForInstaller = packageManager.getInstallerPackageName(packageName);
                } catch (IllegalArgumentException e) {
                    Logger2.exception(e);
                }
            }
        }

        // A null package name, a failed lookup and a null answer all collapse to "unknown".
        if (packageForInstaller == null) {
            packageForInstaller = "unknown";
        }

        return packageForInstaller;
    }

    /**
     * Null on null input; otherwise the label comes from loadLabel.
     */
    public static String getLabel(Context context, ActivityInfo activityInfo) {
        if ((activityInfo == null) || (context == null)) {
            return null;
        }

        PackageManager pm = context.getPackageManager();
        return activityInfo.loadLabel(pm).toString();
    }

    /**
     * Uses the modification time of the APK at sourceDir. 0 stands for unknown: it is returned for
     * null input, an unknown package or a missing file. This differs from getFirstInstalledTime,
     * which falls back to the current time.
     */
    public static long getLastUpdatedTime(Context context, String packageName) {
        if ((context == null) || (packageName == null)) {
            return 0;
        }

        PackageManager pm = context.getPackageManager();

        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            File file = new File(appInfo.sourceDir);
            if (file.exists()) {
                return file.lastModified();
            } else {
                return 0;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return 0;
    }

    /**
     * Gives an empty list, not null, when no activity matches, and null only for a null context.
     * The LinkedList returned here is sorted in place by getNamedSortLanchableActivityList.
     */
    public static List<ActivityInfo> getLaunchAbleActivityList(final Context context) {
        if (context == null) {
            return null;
        }

        PackageManager packageManager = context.getPackageManager();
        LinkedList<ActivityInfo> activityInfoList = new LinkedList<>();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            // contains() compares with ActivityInfo.equals before each add.
            if (!activityInfoList.contains(resolveInfo.activityInfo)) {
                activityInfoList.add(resolveInfo.activityInfo);
            }
        }

        return activityInfoList;
    }

    public static List<String> getLaunchAblePackageList(final Context context) {
        final List<ActivityInfo> activityInfos = getLaunchAbleActivityList(context);
        // Null when there are no launcher activities at all.
        if ((activityInfos == null) || activityInfos.isEmpty()) {
            return null;
        }

        // An app with several launcher activities contributes its name once. The result follows
        // the set's iteration order, not the query order.
        final Set<String> packageNameSet = new HashSet<>(activityInfos.size());
        for (ActivityInfo activityInfo : activityInfos) {
            packageNameSet.add(activityInfo.packageName);
        }

        return new ArrayList<>(packageNameSet);
    }

    /**
     * The platform returns null when the package has no launcher entry.
     */
    public static Intent getLaunchIntent(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.getLaunchIntentForPackage(packageName);
    }

    public static List<ActivityInfo> getNamedSortLanchableActivityList(final Context context) {
        if (context == null) {
            return null;
        }

        List<ActivityInfo> activityInfos = getLaunchAbleActivityList(context);
        if ((activityInfos != null) && !activityInfos.isEmpty()) {
            PackageManager pm = context.getPackageManager();
            // DisplayNameComparator loads each label through pm and sorts the list in place.
            Collections.sort(activityInfos, new PackageItemInfo.DisplayNameComparator(pm));
        }

        return activityInfos;
    }

    /**
     * Null for an empty name or null context; an unknown package throws NameNotFoundException.
     */
    public static PackageInfo getPackageInfo(Context context, String packageName) throws PackageManager.NameNotFoundException {
        if (!TextUtils.isEmpty(packageName) &&
                (context != null)) {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        }
        return null;
    }

    /**
     * VersionChecks.isOverN always returns true, so this returns an empty string without reading
     * anything.
     */
    public static String getPackageNameFromPid(int pid) {
        if (VersionChecks.isOverN()) {
            return "";
        }

        StringBuilder tmpbuf = new StringBuilder();

        getPackageNameFromPid(pid, tmpbuf);

        return tmpbuf.toString();
    }

    /**
     * An unknown package throws NameNotFoundException. The result is null when the package
     * declares no shared user id.
     */
    public static final String getPackageSharedUserId(final Context context, final String packageName) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        if (packageInfo != null) {
            return packageInfo.sharedUserId;
        } else {
            return null;
        }
    }

    public static int getPackageVersionCode(Context context, String packageName) {
        // -1 marks bad input or an unknown package; the latter is also logged.
        if (TextUtils.isEmpty(packageName) || (context == null)) {
            return -1;
        }

        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.exception(e);
        }

        return -1;
    }

    public static List<String> getWallpaperServicePackageList(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> resolveInfos = packageManager.queryIntentServices(new Intent("android.service.wallpaper.WallpaperService"), PackageManager.GET_META_DATA);

        // An empty list rather than null, so callers can iterate the result directly.
        if (resolveInfos == null) {
            return new ArrayList<>();
        }

        List<String> packageNameList = new ArrayList<>();

        for (ResolveInfo resolveInfo : resolveInfos) {
            String packageName = resolveInfo.serviceInfo.packageName;
            // Duplicates are skipped while first-seen order is kept, so a package with two
            // wallpaper services appears once.
            if (!packageNameList.contains(packageName)) {
                packageNameList.add(packageName);
            }
        }

        return packageNameList;
    }

    public static boolean hasMainLaunchAbleActivity(final Context context, final String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        // setPackage limits the launcher query to this one package; the result is true for at
        // least one match.
        intent.setPackage(packageName);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        return ((resolveInfos != null) && !resolveInfos.isEmpty());
    }

    public static boolean isInstalledActivities(Context context, String packageName) {
        if (context == null) {
            return false;
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            // Success alone is the answer. The returned activities are not inspected, so an
            // installed package with no activities also counts.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        } catch (RuntimeException e) {
            //  Fall back to querying the launcher activities of the package
            Logger2.exception(e);

            boolean hasActivities = hasMainLaunchAbleActivity(context, packageName);
            if (hasActivities) {
                return true;
            }
        }

        return false;
    }

    public static boolean isLaunchAble(Context context, Intent intent) {
        if ((context != null) && (intent != null)) {
            // MATCH_DEFAULT_ONLY limits matches to activities that accept CATEGORY_DEFAULT. A
            // match that is not exported still counts as not launchable.
            ActivityInfo app = intent.resolveActivityInfo(context.getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY);
            if ((app != null) && app.exported) {
                return true;
            }
        }

        return false;
    }

    public static boolean isRunningPackage(final Context context, final String packageName) {
        // From N on, the answer comes from the stopped flag through isStopStatePackage, not from a
        // process list. Since isOverN always returns true, this is the branch taken.
        if (VersionChecks.isOverN()) {
            return !isStopStatePackage(context, packageName);
        }

        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }

        final ProcessQuery processQuery = new ProcessQuery(context, EnumSet.of(ProcessQuery.LoadOption.ParseImmediately, ProcessQuery.LoadOption.IncludeBackground));
        final List<ProcessQuery.RunningAppProcess> infoList = processQuery.getRunningAppProcesses();
        if (infoList == null) {
            return false;
        }

        for (ProcessQuery.RunningAppProcess process : infoList) {
            if (process == null) {
                continue;
            }

            for (String _packageName : process.packageNames) {
                if (_packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isStopStatePackage(final Context context, final String packageName) {
        ApplicationInfo ai = null;

        try {
            ai = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package counts as stopped.
            return true;
        }

        if ((ai != null) &&
                ((ai.flags & ApplicationInfo.FLAG_STOPPED) == ApplicationInfo.FLAG_STOPPED)
        ) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSystemPackage(final ApplicationInfo ai) {
        if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            return true;
        } else {
            return false;
        }
    }

    public static void showInstalledAppDetails(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", packageName, null));
        // NEW_TASK lets a non-Activity context start the settings screen; without it the platform
        // throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageUtils.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
    }

    public static void showInstalledAppDetailsForResult(Activity activity, String packageName, int flag) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.fromParts("package", packageName, null));
        // The result comes back to the activity's onActivityResult, with flag as the request code.
        PackageUtils.safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(activity, intent, flag);
    }

    public static void startActivityForDeletePackage(Context context, String packageName) {
        Intent intent;

        // Opens the platform's uninstall confirmation; removal happens only if the user confirms.
        intent = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", packageName, null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageUtils.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
    }

    public static void startActivityForLaunch(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        // Does nothing when the package has no launch intent.
        if (intent != null) {
            PackageUtils.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
        }
    }

    public static void startActivityForOpenFile(Context context, String filePath) {
        // Text after the last dot. With no dot, lastIndexOf gives -1 and the whole path is used:
        // "/a/b.pdf" gives "pdf".
        String extension = filePath.substring(filePath.lastIndexOf(".") + 1);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // An unknown extension maps to a null MIME type, which leaves the type unset.
        intent.setDataAndType(Uri.fromFile(new File(filePath)), MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            PackageUtils.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
        } catch (ActivityNotFoundException e) {
            e.toString();
        }
    }

    /**
     * False for empty input or a null context; an unknown package throws NameNotFoundException.
     */
    public static boolean isSystemPackage(final Context context, final String packageName) throws PackageManager.NameNotFoundException {
        if (TextUtils.isEmpty(packageName) || (context == null)) {
            return false;
        }

        return PackageUtils.isSystemPackage(getApplicationInfo(context, packageName));
    }

    /**
     * Like getAppName, but an unknown package throws instead of returning the name.
     */
    public static String getLabel(Context context, String packageName) throws PackageManager.NameNotFoundException {
        if (!TextUtils.isEmpty(packageName) &&
                (context != null)) {
            PackageManager pm = context.getPackageManager();
            return pm.getApplicationLabel(getApplicationInfo(context, packageName)).toString();
        }
        return null;
    }

    /**
     * Parses an APK file that need not be installed. Null for a missing file or null context, and
     * the platform also returns null when the file cannot be parsed.
     */
    public static PackageInfo getPackageInfo(final Context context, final File sourceFile) {
        if ((sourceFile == null) || !sourceFile.exists() ||
                (context == null)) {
            return null;
        }

        return context.getPackageManager().getPackageArchiveInfo(sourceFile.getAbsolutePath(), 0);
    }

    public static String getLabel(final Context context, final ApplicationInfo applicationInfo, final String sourceFilePath) {
        final PackageManager packageManager = context.getPackageManager();
        // Mutates the caller's object. Pointing both source paths at the archive lets loadLabel
        // resolve the label from that file's resources.
        applicationInfo.sourceDir = sourceFilePath;
        applicationInfo.publicSourceDir = sourceFilePath;
        return applicationInfo.loadLabel(packageManager).toString();
    }

    public static void getPackageNameFromPid(int pid, StringBuilder tmpbuf) {
        // Fixed true on every device, so tmpbuf is left unchanged.
        if (VersionChecks.isOverN()) {
            return;
        }

        BufferedReader cmdlineReader = null;

        try {
            cmdlineReader = new BufferedReader(new FileReader(String.format("/proc/%d/cmdline", pid)));
            while (true) {
                // /proc/<pid>/cmdline is NUL-separated, and reading stops at the first NUL,
                // leaving just the process name.
                char tmpChar = (char) cmdlineReader.read();
                if (tmpChar == '\0') {
                    break;
                } else if (tmpChar == 0xFFFF) {
                    break;
                }

                tmpbuf.append(tmpChar);
            }
        } catch (IOException e) {
        } finally {
            IoUtils.safeClose(cmdlineReader);
        }
    }

    public synchronized static void getPackageNameFromPid(int pid, char[] tmpbuf) {
        if (VersionChecks.isOverN()) {
            return;
        }

        BufferedReader cmdlineReader = null;

        int j;

        try {
            cmdlineReader = new BufferedReader(new FileReader(String.format("/proc/%d/cmdline", pid)));
            j = 0;

            while (true) {
                char tmpChar = (char) cmdlineReader.read();
                if (tmpChar == '\0') {
                    break;
                } else if (tmpChar == 0xFFFF) {
                    break;
                }

                // Characters go in from index 0, and no terminator is written after the last one.
                tmpbuf[j] = tmpChar;
                j++;
            }
        } catch (IOException e) {
        } finally {
            IoUtils.safeClose(cmdlineReader);
        }
    }

    public static void safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent is dropped silently instead of reaching startActivityForResult.
        if (intent == null) return;

        activity.startActivityForResult(intent, requestCode);
    }

    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped silently, after the call has been logged.
        if (intent == null) return;

        context.startActivity(intent);
    }
}
