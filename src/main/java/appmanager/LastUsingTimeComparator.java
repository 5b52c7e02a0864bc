/*
 * Orders apps by last use time, ascending, so the least recently used app comes first.
 */
package appmanager;

import java.util.Comparator;

import app.database.InstalledAppInfo;

public final class LastUsingTimeComparator implements Comparator<InstalledAppInfo> {
	@Override
	public int compare(InstalledAppInfo lhs, InstalledAppInfo rhs) {
		return Long.compare (lhs.lastUsingTime, rhs.lastUsingTime);
	}
}
