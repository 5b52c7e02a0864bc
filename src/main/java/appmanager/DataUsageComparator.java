/*
 * Orders apps by monthly data usage, largest first. For 500 versus 200, Long.compare gives 1, and
 * negating it gives -1.
 */
package appmanager;

import java.util.Comparator;

import app.database.InstalledAppInfo;

public final class DataUsageComparator implements Comparator<InstalledAppInfo> {
	@Override
	public int compare(final InstalledAppInfo lhs, final InstalledAppInfo rhs) {
		return Long.compare(lhs.dataNetworkUsageInAMonth, rhs.dataNetworkUsageInAMonth) * -1;
	}
}
