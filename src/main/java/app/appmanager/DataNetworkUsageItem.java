/*
 * Usage row whose bar and figure show the app's data network usage over a month.
 */
package app.appmanager;

import app.database.InstalledAppInfo;

public class DataNetworkUsageItem extends AppUsageItem {
    public DataNetworkUsageItem(InstalledAppInfo installedAppInfo, String str) {
        super(installedAppInfo, str);
    }

    @Override
    public long getUsageValue() {
        return this.mInfo.dataNetworkUsageInAMonth;
    }
}
