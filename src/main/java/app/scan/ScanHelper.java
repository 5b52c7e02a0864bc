/*
 * Builds scan targets: single installed packages and the installed-package list through
 * PackageUtils, single APK or zip candidates filtered by path, size and zip signature, and the
 * file list for a full scan produced by the native path walker. getScanFileList drives ScanNative
 * in a fixed order: init, one or more getScanPaths calls with exclusions, then draining next()
 * until it returns null. It is synchronized, so two callers cannot interleave those static
 * ScanNative calls. ScanManager calls these helpers and also uses getApkPackageName to tag file
 * targets with a package name.
 */
package app.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.dorvira.alyac.engine.scan.file.ScanNative;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.util4.PackageUtils;
import app.util4.StorageUtils;
import app.util4.VersionChecks;
import app.security3.ZipFileUtils;
import app.log.Logger2;
import app.model.ScanTarget;

public class ScanHelper
{
    public static final String TAG = "ej.o";

    /**
     * 100 MiB, which is 104,857,600 bytes; files above this, like files under 100 bytes, are not
     * treated as package candidates.
     */
    public static final long MAX_APK_SIZE = 100*1024*1024;

    /**
     * Passed as the depth limit to every ScanNative.getScanPaths call below.
     */
    public static final int SCAN_MAX_RECURSIVE_DEPTH = 60;

    /**
     * Returns "" when the path is rejected before parsing: it is empty, under /system, missing, a
     * directory, unreadable, under 100 or over MAX_APK_SIZE bytes, or neither named .apk nor a
     * zip. Returns null when the file passes those checks but PackageUtils yields no PackageInfo.
     * ScanManager tests the result with TextUtils.isEmpty, so both count as no name there.
     */
    public static String getApkPackageName(Context context, String path)
    {
        String packageName = "";
        // The do/while(false) lets each failed check break to the single return with packageName
        // still "".
        do
        {
            if (TextUtils.isEmpty(path)) {
                break;
            }

            if (path.startsWith("/system")) {
                break;
            }

            File file = new File(path);
            if (!file.exists()) {
                break;
            }

            if (file.isDirectory()) {
                break;
            }

            if (!file.canRead()) {
                break;
            }

            long fileSize = file.length();
            if ((fileSize < 100) || (fileSize > MAX_APK_SIZE)) {
                break;
            }

            // The .apk suffix check ignores case; other names are accepted only if the zip check
            // passes, and an IOException there is logged and counts as not a zip.
            String fileName = file.getName().toLowerCase();
            if (!fileName.endsWith(".apk"))
            {
                boolean isZip = false;
                try {
                    isZip = ZipFileUtils.isZipFile(file);
                } catch (IOException e) {
                    Logger2.exception(e);
                }

                if (!isZip) {
                    break;
                }
            }

            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, file);
            if (packageInfo != null) {
                packageName = packageInfo.packageName;
            } else {
                packageName = null;
            }
        } while (false);

        return packageName;
    }

    /**
     * Unlike getApkPackageName, any path whose lowercase form ends in apk, even without a dot as
     * in foo.xapk, becomes a target with no existence, size or readability check. Other paths must
     * be a readable non-directory of 100 bytes to MAX_APK_SIZE that is a zip. Paths under /system
     * and failed checks give null.
     */
    public static ScanTarget getApkItem(String path)
    {
        ScanTarget scanItem = null;

        do {
            File file = new File(path);
            String filePath = file.getPath();
            if (filePath.startsWith("/system")) {
                break;
            }

            if (!filePath.toLowerCase().endsWith("apk")) {
                if (file.isDirectory()) {
                    break;
                }

                if (!file.canRead()) {
                    break;
                }

                if (file.length() < 100) {
                    break;
                }

                // An IOException from the size or zip check is logged and rejects the path.
                try {
                    if (file.length() > MAX_APK_SIZE) {
                        break;
                    }

                    boolean isZip = ZipFileUtils.isZipFile(file);
                    if (!isZip) {
                        break;
                    }
                } catch (IOException e) {
                    Logger2.exception(e);

                    break;
                }
            }

            scanItem = new ScanTarget(path);
        } while (false);

        return scanItem;
    }

    /**
     * Looks the package up by name and wraps its sourceDir, package name and ApplicationInfo; a
     * missing package, a null ApplicationInfo or a logged NameNotFoundException all yield null.
     */
    public static ScanTarget getInstalledItem(Context context, String packName)
    {
        try {
            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packName);
            if ((packageInfo == null) || (packageInfo.applicationInfo == null)) {
                return null;
            }

            ApplicationInfo appInfo = packageInfo.applicationInfo;
            ScanTarget scanItem = new ScanTarget(appInfo.sourceDir, appInfo.packageName, appInfo);
            return scanItem;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            Logger2.exception(nameNotFoundException);
        }

        return null;
    }

    /**
     * Lists installed packages with GET_META_DATA, system apps included since excludeSystemApps is
     * false, skipping this app's own package and one other fixed package name. Each remaining
     * package becomes a ScanTarget over its sourceDir, so applicationInfo is dereferenced without
     * a null check.
     */
    public static ArrayList<ScanTarget> getInstalledItems(Context context)
    {
        ArrayList result = new ArrayList<>();
        int flag = PackageManager.GET_META_DATA;
        boolean excludeSystemApps = false;

        String selfPackageName = context.getApplicationContext().getPackageName();
        List<PackageInfo> packageInfos = PackageUtils.getInstalledPackage(context, flag, excludeSystemApps);

        for (PackageInfo info : packageInfos)
        {
            if (selfPackageName.equals(info.packageName)) {
                continue;
            }
            if ("com.estsecurity.alyacb2b".equals(info.packageName)) {
                continue;
            }

            ScanTarget item = new ScanTarget(info.applicationInfo.sourceDir, info.packageName, info.applicationInfo);
            result.add(item);
        }

        return result;
    }

    /**
     * Returns every path the native walker yields that the optional filter accepts, in walker
     * order; a null filter accepts every path.
     */
    public synchronized static ArrayList<ScanTarget> getScanFileList(Context context, FileFilter fileFilter, List<File> searchFileList)
    {
        ArrayList<ScanTarget> fileList = new ArrayList<>();

        File sdcardDir = StorageUtils.getSDCardDirectory(context, false);
        // The sdcard directory is walked separately only when VersionChecks.isOverP() is true and
        // the caller's search list does not already hold it; when the list does hold it, that
        // entry is excluded from the root walk by the loop below.
        boolean includeDataDir = VersionChecks.isOverP()
                && (searchFileList == null || !searchFileList.contains(sdcardDir));

        // init has to come before any getScanPaths or addExcludePath call of this pass.
        ScanNative.init();
        if (StorageUtils.hasStoragePermission(context))
        {
            if (includeDataDir && sdcardDir != null)
            {
                ScanNative.getScanPaths(
                        new String[] { Environment.getExternalStorageDirectory().getAbsolutePath(), sdcardDir.getAbsolutePath() },
                        SCAN_MAX_RECURSIVE_DEPTH);
            }
            else
            {
                ScanNative.getScanPaths(
                        new String[] { Environment.getExternalStorageDirectory().getAbsolutePath() },
                        SCAN_MAX_RECURSIVE_DEPTH);
            }

            // Excludes external storage, the sdcard directory when walked above, and each search
            // path, with a trailing slash, from the walk from "/" that follows.
            ScanNative.addExcludePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/");
            if (includeDataDir && sdcardDir != null) {
                ScanNative.addExcludePath(sdcardDir.getAbsolutePath() + "/");
            }
            if (searchFileList != null) {
                for (File excludePath : searchFileList) {
                    ScanNative.addExcludePath(excludePath.getAbsolutePath() + "/");
                }
            }
            ScanNative.getScanPaths(new String[] { "/" }, SCAN_MAX_RECURSIVE_DEPTH);
        }
        else
        {
            // Without storage permission only the root walk runs, with no exclusions added here.
            ScanNative.getScanPaths(new String[] { "/" }, SCAN_MAX_RECURSIVE_DEPTH);
        }

        // Drains the walker: next() returning null ends the list.
        while (true)
        {
            String path = ScanNative.next();
            if (path == null) {
                break;
            }

            File file = new File(path);
            if (fileFilter != null)
            {
                if (!fileFilter.accept(file)) {
                    continue;
                }
            }

            ScanTarget item = new ScanTarget(path);
            fileList.add(item);
        }

        return fileList;
    }

}
