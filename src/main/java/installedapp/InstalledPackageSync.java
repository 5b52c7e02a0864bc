/*
 * Keeps the app's package tables in step with what is installed. Each flow starts from
 * getInstalledPackageNames and drives the four updaters held in one CompositePackageUpdater, while
 * packages that have gone away go to an UninstalledPackageUpdater. syncInstalledPackage is the
 * main pass: it adds new packages, retires removed ones, refreshes usage data depending on whether
 * a package has recent LocalInfo rows, and on a first run updates state for packages with recent
 * adware scores. The other methods run narrower slices of the same updaters.
 */
package installedapp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.database.AdwareScoreInfo;
import app.database.AppInfoQueries;
import app.database.LocalInfo;
import app.database.PackageInfoModel;
import app.database.UninstalledApp;

import app.log.Logger2;

import app.util4.PackageUtils;

import pkgdata.PackageInfoUpdater;
import pkgdata.PackageRecordUpdater;
import pkgdata.PackageStateUpdater;
import pkgdata.UsageUpdater;

import sysinfo.db.QueryHelper;

public class InstalledPackageSync {

    public final Context context;
    public final CompositePackageUpdater installedAppInfoManager;
    public final UninstalledPackageUpdater uninstalledPackageUpdater;

    /**
     * 30 minutes is 1,800,000 ms and one day is 86,400,000 ms; each is subtracted from the current
     * time to form the cutoff passed to AppInfoQueries.getList.
     */
    public final long recentUsageWindow = TimeUnit.MINUTES.toMillis(30);
    public final long dailyUsageWindow = TimeUnit.DAYS.toMillis(1);

    public InstalledPackageSync(Context context) {
        this.context = context;

        CompositePackageUpdater manager = new CompositePackageUpdater();
        manager.packageLabelUpdater = new PackageInfoUpdater(context);
        manager.packageUsageUpdater = new UsageUpdater(context);
        manager.packageStateUpdater = new PackageStateUpdater(context);
        manager.packageRecordUpdater = new PackageRecordUpdater(context);

        installedAppInfoManager = manager;
        uninstalledPackageUpdater = new UninstalledPackageUpdater();
    }

    public final ArrayList<String> getInstalledPackageNames() {

        List<PackageInfo> pkgList = PackageUtils.getInstalledPackage(context
                , PackageManager.GET_META_DATA, false);

        ArrayList<String> packageNames = new ArrayList<>();

        for (PackageInfo packageInfo : pkgList) {
            packageNames.add(packageInfo.packageName);
        }

        // One fixed package name is dropped from every list this method returns; remove does
        // nothing when that name is absent.
        packageNames.remove("com.example.vendor.b2blicense");

        return packageNames;
    }

    public CompositePackageUpdater getInstalledAppInfoManager() {
        return installedAppInfoManager;
    }

    /**
     * All four updaters init the full list, but only the usage and record updaters then run an
     * update on it.
     */
    public void requestInitInstalledPackageInfo() {
        ArrayList<String> packageNames = getInstalledPackageNames();

        installedAppInfoManager.initPackageList(packageNames);

        installedAppInfoManager.packageUsageUpdater.updatePackageList(packageNames);
        installedAppInfoManager.packageRecordUpdater.updatePackageList(packageNames);
    }

    public void syncInstalledPackage(boolean isFirst) {
        ArrayList<String> installedPackageNames = getInstalledPackageNames();

        HashSet<String> installedPackagesNameSet = new HashSet<>(installedPackageNames);

        // The stored list is read before the add loop, so rows inserted by updateNewPackage are
        // not in it; those packages are installed and would not be retired anyway.
        List<PackageInfoModel> existPackageInfoList = new QueryHelper<>
                (PackageInfoModel.class).get();
        for (String packageName : installedPackageNames) {

            if (!AppInfoQueries.isExistData(PackageInfoModel.class, packageName)) {
                updateNewPackage(packageName);
            }
        }

        // A stored row whose package is not in the installed set is treated as uninstalled, which
        // deletes its rows.
        for (PackageInfoModel packageInfo : existPackageInfoList) {
            if (!installedPackagesNameSet.contains(packageInfo.packageName)) {
                updateUninstalledPackage(packageInfo.packageName);
            }
        }

        // usage record sync, 30-minute window
        long recentUsageStart = System.currentTimeMillis() - recentUsageWindow;

        // For example, at a current time of 10,000,000 ms the cutoff is 8,200,000 ms. The returned
        // rows' package names go into a set, so several rows for one package count once.
        List<LocalInfo> localInfoList = AppInfoQueries.getList(LocalInfo.class, 0, recentUsageStart);
        HashSet<String> usageChangedPackageSet = new HashSet<>();
        for (LocalInfo localInfo : localInfoList) {
            usageChangedPackageSet.add(localInfo.packageName);
        }

        usageChangedPackageSet.toString();

        // Packages with recent rows get a full refresh of label, app usage, network usage and
        // size.
        if (usageChangedPackageSet.size() > 0) {
            ArrayList<String> usageChangedPackageList = new ArrayList<>(usageChangedPackageSet);
            installedAppInfoManager.packageLabelUpdater.updatePackageList(usageChangedPackageList);
            installedAppInfoManager.packageUsageUpdater.updateAppUsage(usageChangedPackageList);
            installedAppInfoManager.packageUsageUpdater.updateNetworkUsage(usageChangedPackageList);
            installedAppInfoManager.packageUsageUpdater.updatePackageSize(usageChangedPackageList);
        }

        ArrayList<String> packageNameList = getInstalledPackageNames();

        // The installed list is fetched again with the recently changed packages removed, so every
        // other installed package gets just its app usage refreshed.
        packageNameList.removeAll(usageChangedPackageSet);

        if (packageNameList.size() > 0) {
            installedAppInfoManager.packageUsageUpdater.updateAppUsage(packageNameList);
            packageNameList.toString();
        }

        // On a first run, packages with adware scores under the one-day cutoff get a state update
        // and are also added to the set, so the record update below covers them too.
        if (isFirst) {

            ArrayList<String> adwareDetectedChangePackageList = new ArrayList<>();
            List<AdwareScoreInfo> adwareScoreInfoList = AppInfoQueries.getList(AdwareScoreInfo.class, 0, System.currentTimeMillis() - dailyUsageWindow);
            if (adwareScoreInfoList.size() > 0) {
                for (AdwareScoreInfo scoreInfo : adwareScoreInfoList) {
                    adwareDetectedChangePackageList.add(scoreInfo.packageName);
                    usageChangedPackageSet.add(scoreInfo.packageName);
                }
                adwareDetectedChangePackageList.toString();
                if (adwareDetectedChangePackageList.size() > 0) {
                    installedAppInfoManager.packageStateUpdater.updatePackageList(adwareDetectedChangePackageList);
                }

            }
        }

        // Runs even when the set is empty, passing an empty list.
        installedAppInfoManager.packageRecordUpdater.updatePackageList(new ArrayList<>(usageChangedPackageSet));
        usageChangedPackageSet.toString();

    }

    public void updateInstalledAppHashInfo() {
        ArrayList<String> installedPackageNames = getInstalledPackageNames();

        installedAppInfoManager.packageUsageUpdater.updateHash(installedPackageNames);
    }

    /**
     * Each package is flagged in the usage updater before its record is updated; updateIsWhite
     * follows the same order.
     */
    public void updateIsBlack(List<String> pkgNames) {

        for (String pkgName : pkgNames) {
            installedAppInfoManager.packageUsageUpdater.setIsBlack(pkgName);
            installedAppInfoManager.packageRecordUpdater.updatePackage(pkgName);
        }
    }

    public void updateIsWhite(List<String> pkgNames) {

        for (String pkgName : pkgNames) {
            installedAppInfoManager.packageUsageUpdater.setIsWhite(pkgName);
            installedAppInfoManager.packageRecordUpdater.updatePackage(pkgName);
        }
    }

    public void updateLanguageChanged() {
        ArrayList<String> packageNameList = getInstalledPackageNames();
        installedAppInfoManager.packageLabelUpdater.updatePackageList(packageNameList);
    }

    public void updateMyAppHashInfo() {
        List<String> myApp = Collections.singletonList(context.getPackageName());

        if (myApp != null)
            installedAppInfoManager.packageUsageUpdater.updateHash(myApp);
    }

    /**
     * If the system-package check throws NameNotFoundException, the exception is logged and the
     * package is still processed; only a confirmed system package is skipped. Any UninstalledApp
     * row is removed first, init runs only when no PackageInfoModel row exists, and all four
     * updaters then update the package.
     */
    public void updateNewPackage(String packageName) {

        try {
            if(PackageUtils.isSystemPackage(context, packageName)){
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.exception(e);
        }

        AppInfoQueries.delete(UninstalledApp.class, packageName);

        boolean isNew = !AppInfoQueries.isExistData(PackageInfoModel.class, packageName);

        if (isNew) {
            installedAppInfoManager.initPackage(packageName);
        }

        installedAppInfoManager.updatePackage(packageName);
    }

    public void updateUninstalledPackage(String packageName) {

        uninstalledPackageUpdater.updatePackage(packageName);

    }

    public void updateUserScoreInfo(List<String> packageNames) {
        installedAppInfoManager.packageRecordUpdater.updatePackageList(packageNames);
    }

}
