/*
 * Fans each PackageUpdater call out to four updaters in one fixed order: label, usage, state, then
 * record. Each updater gets the same package name or list.
 */
package installedapp;

import java.util.List;

import pkgdata.PackageInfoUpdater;
import pkgdata.PackageRecordUpdater;
import pkgdata.PackageStateUpdater;
import pkgdata.PackageUpdater;
import pkgdata.UsageUpdater;

public final class CompositePackageUpdater implements PackageUpdater {

    /**
     * The four fields are public and not set by any constructor. The caller must assign all of
     * them first, because a field left null makes the first call that reaches it throw
     * NullPointerException.
     */
    public PackageInfoUpdater packageLabelUpdater;
    public UsageUpdater packageUsageUpdater;
    public PackageStateUpdater packageStateUpdater;
    public PackageRecordUpdater packageRecordUpdater;

    @Override
    public void initPackage(String packageName) {
        // No call is guarded, so an exception from one updater stops the updaters after it for
        // that package.
        packageLabelUpdater.initPackage(packageName);
        packageUsageUpdater.initPackage(packageName);
        packageStateUpdater.initPackage(packageName);
        packageRecordUpdater.initPackage(packageName);
    }

    @Override
    public void initPackageList(List<String> packageNameList) {
        packageLabelUpdater.initPackageList(packageNameList);
        packageUsageUpdater.initPackageList(packageNameList);
        packageStateUpdater.initPackageList(packageNameList);
        packageRecordUpdater.initPackageList(packageNameList);
    }

    @Override
    public void updatePackage(String packageName) {
        packageLabelUpdater.updatePackage(packageName);
        packageUsageUpdater.updatePackage(packageName);
        packageStateUpdater.updatePackage(packageName);
        packageRecordUpdater.updatePackage(packageName);
    }

    @Override
    public void updatePackageList(List<String> packageNameList) {

        packageLabelUpdater.updatePackageList(packageNameList);

        packageUsageUpdater.updatePackageList(packageNameList);

        packageStateUpdater.updatePackageList(packageNameList);

        packageRecordUpdater.updatePackageList(packageNameList);

    }

}
