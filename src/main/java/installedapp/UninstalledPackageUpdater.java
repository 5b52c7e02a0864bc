/*
 * Retires a package that is no longer installed. The init methods do nothing. updatePackage
 * deletes the package's rows from four tables and keeps a summary in UninstalledApp when a
 * PackageInfoModel row existed.
 */
package installedapp;

import java.util.List;

import app.database.AdwareScoreInfo;
import app.database.AppInfoQueries;
import app.database.CrawledAppModel;
import app.database.LocalInfo;
import app.database.PackageInfoModel;
import app.database.UninstalledApp;

import pkgdata.PackageUpdater;

public final class UninstalledPackageUpdater implements PackageUpdater {

    @Override
    public void initPackage(String packageName) {
    }

    @Override
    public void initPackageList(List<String> packageNameList) {
    }

    @Override
    public void updatePackage(String packageName) {

        // Read before the deletes below, because the label, version and first install time copied
        // into UninstalledApp come from this row.
        PackageInfoModel packageInfo = AppInfoQueries.get(PackageInfoModel.class, packageName);

        AppInfoQueries.delete(PackageInfoModel.class, packageName);
        AppInfoQueries.delete(LocalInfo.class, packageName);
        AppInfoQueries.delete(AdwareScoreInfo.class, packageName);
        AppInfoQueries.delete(CrawledAppModel.class, packageName);

        // A package with no stored row leaves no UninstalledApp record; the timestamp marks when
        // this update ran.
        if (packageInfo != null) {

            UninstalledApp uninstalled = new UninstalledApp(packageName);
            uninstalled.appLabel = packageInfo.appLabel;
            uninstalled.versionName = packageInfo.versionName;
            uninstalled.versionCode = packageInfo.versionCode;
            uninstalled.firstInstallTime = packageInfo.firstInstallTime;
            uninstalled.timestamp = System.currentTimeMillis();

            uninstalled.save();
        }
    }

    @Override
    public void updatePackageList(List<String> packageNameList) {

        for (String packageName : packageNameList) {
            updatePackage(packageName);
        }
    }
}
