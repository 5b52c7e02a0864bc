/*
 * Usage row whose bar and figure show the storage the app currently occupies.
 */
package app.appmanager;

import app.database.InstalledAppInfo;

public class StorageUsageItem extends AppUsageItem {
    public StorageUsageItem(InstalledAppInfo installedAppInfo, String str) {
        super(installedAppInfo, str);
    }

    @Override
    public long getUsageValue() {
        return this.mInfo.usingStorageSize;
    }
}
