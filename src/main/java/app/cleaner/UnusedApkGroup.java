/*
 * Attaches every APK file seen in the full file scan. Before attaching, it tries to parse the
 * file's details and look up the matching package info on the file item.
 */
package app.cleaner;

import android.content.Context;

import app.apk.ApkInfo;
import app.cache.CacheFileItem;
import app.cache.CacheItem;
import app.cleanup.AbstractJunkGroup;
import app.cleanup.JunkGroup;
import app.util4.PackageUtils;

public class UnusedApkGroup extends AbstractJunkGroup {

    public final Context context;

    public UnusedApkGroup(Context context) {
        this.context = context;
    }

    @Override
    public boolean addItem(CacheItem cacheInfo) {
        if (!(cacheInfo instanceof CacheFileItem)) {
            return false;
        }

        CacheFileItem fileItem = (CacheFileItem) cacheInfo;
        if (!fileItem.isEqualFileType("apk")) {
            return false;
        }

        // Any failure while parsing or looking up package info is ignored. The file is still
        // attached, but without ApkInfo when the failure comes before setApkInfo.
        try {
            ApkInfo apkInfo = new ApkInfo(fileItem.getFile());
            apkInfo.setPackageInfo(PackageUtils.getPackageInfo(context, fileItem.getFile()));
            fileItem.setApkInfo(apkInfo);
        } catch (Exception ex) {
            // Do Nothing.
        }

        attachItem(fileItem);

        return true;
    }

    @Override
    public JunkGroup.ScanType getTargetScanType() {
        return JunkGroup.ScanType.FILE_FULL_SCAN;
    }

    @Override
    public String getStatisticsGroupName() {
        return "UnusedAPKsGroup";
    }
}
