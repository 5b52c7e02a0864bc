/*
 * Orders apps by first install time, ascending, so the earliest-installed app sorts first.
 */
package appmanager;

import java.util.Comparator;

import app.database.InstalledAppInfo;

public final class FirstInstallTimeComparator implements Comparator<InstalledAppInfo> {
	@Override
	public int compare(InstalledAppInfo lhs, InstalledAppInfo rhs) {
		return Long.compare(lhs.firstInstallTime, rhs.firstInstallTime);
	}
}
