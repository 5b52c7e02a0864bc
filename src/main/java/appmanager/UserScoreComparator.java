/*
 * Orders apps by user score, ascending, using Integer.compare instead of subtraction, which could
 * overflow.
 */
package appmanager;

import java.util.Comparator;

import app.database.InstalledAppInfo;

public final class UserScoreComparator implements Comparator<InstalledAppInfo> {
	@Override
	public int compare(InstalledAppInfo lhs, InstalledAppInfo rhs) {
		return Integer.compare(lhs.userScore, rhs.userScore);
	}
}
