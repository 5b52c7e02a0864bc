package pkgdata;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import app.database.AppInfoQueries;
import app.database.PackageInfoModel;
import app.util4.PermissionUtils;

/**
 * Keeps the permission groups each package uses in PackageInfoModel current, comma separated.
 */
public class PackageStateUpdater implements PackageUpdater
{
    public final Context context;

    public PackageStateUpdater(final Context context) {
        this.context = context;
    }

    public final void refreshPermission(final String packageName) {
        final PackageInfoModel info = (PackageInfoModel)AppInfoQueries.getIfNotExistMake(PackageInfoModel.class, packageName);
        info.permission = TextUtils.join(",", PermissionUtils.getPermissionGroupNames(this.context, packageName));
        info.save();
    }

    @Override
    public void initPackage(final String packageName) {
        this.refreshPermission(packageName);
    }

    @Override
    public void initPackageList(final List<String> list) {
        for (final String packageName : list) {
            this.initPackage(packageName);
        }
    }

    @Override
    public void updatePackage(final String packageName) {
        this.refreshPermission(packageName);
    }

    @Override
    public void updatePackageList(final List<String> list) {
        for (final String packageName : list) {
            this.refreshPermission(packageName);
        }
    }
}
