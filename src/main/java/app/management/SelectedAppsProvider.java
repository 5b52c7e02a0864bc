/*
 * Function0 that builds the row items for an AppManagementListFragment from its filterHelper's
 * selected apps when id is 0. Other ids hand target and resetChecks to a different call. When
 * resetChecks is set, rows come back unchecked. Otherwise check marks are carried over from the
 * current adapter by package name.
 */
package app.management;

import com.google.common.collect.Lists;
import com.inmobi.media.Ph;

import java.util.ArrayList;
import java.util.List;

import app.appmanager.AppInfoItem;
import app.database.InstalledAppInfo;

import kotlin.jvm.functions.Function0;

public final class SelectedAppsProvider implements Function0 {
    public final int id;
    public final Object target;
    public final boolean resetChecks;

    public SelectedAppsProvider(int i, Object obj, boolean z) {
        this.id = i;
        this.target = obj;
        this.resetChecks = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        Object obj = this.target;
        boolean z = this.resetChecks;
        switch (i) {
            case 0:
                AppManagementListFragment appManagementListFragment = (AppManagementListFragment) obj;
                List<InstalledAppInfo> selectedAppList = appManagementListFragment.filterHelper.getSelectedAppList();
                List list;
                if (z) {
                    // This is a lazy Guava view, so each element read runs AppInfoMapper again and
                    // builds a new unchecked item.
                    list = Lists.transform(selectedAppList, new AppInfoMapper(appManagementListFragment));
                } else {
                    // Rebuild the items and keep the check state of the currently checked ones
                    ArrayList<AppInfoItem> checkedItems = appManagementListFragment.listAdapter.getCheckedItems();
                    ArrayList<AppInfoItem> itemList = new ArrayList<>();
                    for (InstalledAppInfo installedAppInfo : selectedAppList) {
                        AppInfoItem item = new AppInfoItem(installedAppInfo, installedAppInfo.packageName, appManagementListFragment.listAdapter.getListener());
                        // Matching is by package name only. For example, selected apps a, b, c
                        // with b currently checked give new items where only b is checked. Each
                        // new item scans the whole checked list.
                        for (AppInfoItem checkedItem : checkedItems) {
                            if (installedAppInfo.packageName.equals(checkedItem.getAppInfo().packageName)) {
                                item.setChecked(true);
                            }
                        }
                        itemList.add(item);
                    }
                    list = itemList;
                }
                return list;
            default:
                return Ph.a((Ph) obj, z);
        }
    }
}
