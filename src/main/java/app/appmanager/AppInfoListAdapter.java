/*
 * Builds the usage list rows from installed-app records. The usage type fixed at construction
 * decides whether each row shows storage usage or monthly network usage. All progress bars are
 * then scaled to one shared maximum before the adapter's data is replaced.
 */
package app.appmanager;

import com.google.common.collect.Lists;

import app.database.InstalledAppInfo;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public class AppInfoListAdapter extends FlexibleAdapter {
    public final UsageType usageType;

    public enum UsageType {
        STORAGE_USAGE,
        DATA_NETWORK_USAGE
    }

    public AppInfoListAdapter(UsageType usageType) {
        super(Lists.newArrayList());
        this.usageType = usageType;
    }

    public void setAppInfoList(List<InstalledAppInfo> list) {
        List<IFlexible> newArrayList = Lists.newArrayList();
        for (InstalledAppInfo installedAppInfo : list) {
            // Stays null when usageType is null. Such records are skipped, which leaves an empty
            // list.
            AppUsageItem appUsageItem = null;
            if (this.usageType == UsageType.STORAGE_USAGE) {
                appUsageItem = new StorageUsageItem(installedAppInfo, installedAppInfo.packageName);
            } else if (this.usageType == UsageType.DATA_NETWORK_USAGE) {
                appUsageItem = new DataNetworkUsageItem(installedAppInfo, installedAppInfo.packageName);
            }
            if (appUsageItem != null) {
                newArrayList.add(appUsageItem);
            }
        }
        // The first item's usage sets the progress scale for all items.
        if (newArrayList.size() > 0) {
            // Example: if the first item uses 1,500,000,000 bytes, every row gets the
            // 1,048,576,000 scale, and any later row above that shows a full bar.
            long usageValue = ((AppUsageItem) newArrayList.get(0)).getUsageValue();
            for (AppUsageItem appUsageItem2 : (List<AppUsageItem>) (List) newArrayList) {
                appUsageItem2.setMaxUsageProgress(usageValue);
            }
        }
        updateDataSet(newArrayList);
    }
}
