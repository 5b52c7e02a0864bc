/*
 * Orders apps by used storage, descending. Negating Long.compare puts the largest app first.
 */
package appmanager;

import java.util.Comparator;

import app.database.InstalledAppInfo;

public final class StorageSizeComparator implements Comparator<InstalledAppInfo> {
	@Override
	public int compare(InstalledAppInfo lhs, InstalledAppInfo rhs) {
		return Long.compare(lhs.usingStorageSize, rhs.usingStorageSize) * -1;
	}
}
