/*
 * Reads each package's PackageInfo from the package manager and copies the label, first install
 * time, version code and version name into its PackageInfoModel row, creating the row when absent.
 * Every PackageUpdater entry point funnels into refreshPackage, which fetches the info and hands
 * it to saveInstallInfo, so setup and update write the same fields.
 */
package pkgdata;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Iterator;
import java.util.List;

import app.database.AppInfoQueries;
import app.database.PackageInfoModel;
import app.log.Logger2;
import app.util4.PackageUtils;

/**
 * Keeps PackageInfoModel in step with the package manager; init and update refresh in the same way.
 */
public class PackageInfoUpdater implements PackageUpdater
{
    public final Context context;
    
    public PackageInfoUpdater(final Context context) {
        this.context = context;
    }
    
    public final void saveInstallInfo(final PackageInfo info) {
        final PackageInfoModel ifNotExistMake = (PackageInfoModel)AppInfoQueries.getIfNotExistMake(PackageInfoModel.class, info.packageName);
        // The timestamp records when this row was last refreshed and is set on every call.
        ifNotExistMake.timestamp = System.currentTimeMillis();
        try {
            ifNotExistMake.appLabel = PackageUtils.getLabel(this.context, info.packageName);
        }
        catch (PackageManager.NameNotFoundException ex) {
            // A label lookup that fails with NameNotFoundException falls back to the package name,
            // so the row still gets some label.
            ifNotExistMake.appLabel = info.packageName;
        }
        ifNotExistMake.firstInstallTime = info.firstInstallTime;
        ifNotExistMake.versionCode = info.versionCode;
        ifNotExistMake.versionName = info.versionName;
        ifNotExistMake.save();
    }
    
    public final void refreshPackage(final String s) {
        try {
            // Flags 0 requests no extra PackageInfo sections. A package that isn't installed is
            // logged and nothing is saved for it.
            this.saveInstallInfo(this.context.getPackageManager().getPackageInfo(s, 0));
        }
        catch (PackageManager.NameNotFoundException ex) {
            Logger2.exception(ex);
        }
    }
    
    @Override
    public void initPackage(final String s) {
        this.refreshPackage(s);
    }
    
    @Override
    public void initPackageList(final List<String> list) {
        final Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            this.initPackage(iterator.next());
        }
    }
    
    @Override
    public void updatePackage(final String s) {
        this.refreshPackage(s);
    }
    
    @Override
    public void updatePackageList(final List<String> list) {
        final Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            this.refreshPackage(iterator.next());
        }
    }
}
