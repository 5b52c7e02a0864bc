/*
 * Guava Function that turns each InstalledAppInfo into an AppInfoItem. Each item is keyed by its
 * package name and wired to the list adapter's shared listener. Used with Lists.transform, it runs
 * on every element read, so each read builds a new item.
 */
package app.management;

import com.google.common.base.Function;

import app.appmanager.AppInfoItem;
import app.database.InstalledAppInfo;

public final class AppInfoMapper implements Function {
    public final AppManagementListFragment fragment;

    public AppInfoMapper(AppManagementListFragment appManagementListFragment) {
        this.fragment = appManagementListFragment;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        InstalledAppInfo installedAppInfo = (InstalledAppInfo) obj;
        return new AppInfoItem(installedAppInfo, installedAppInfo.packageName, this.fragment.listAdapter.getListener());
    }
}
