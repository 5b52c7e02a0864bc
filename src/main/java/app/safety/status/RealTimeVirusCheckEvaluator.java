/*
 * Flags real-time virus checking as Dangerous unless the package-install preference is set. reset
 * silences the flag for one day by recording the cancel time in the RealTimeVirusCheckDisabled
 * preferences.
 */
package app.safety.status;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;
import safety.issue.Resettable;

import app.prefs.CommonPreferences;

public final class RealTimeVirusCheckEvaluator extends CachedIssueEvaluator implements Resettable {
	@Override
	public final IssueStatus doEvaluateStatus(Context context) {
		
		long lastCanceledDate = context
				.getSharedPreferences("RealTimeVirusCheckDisabled", Context.MODE_PRIVATE)
				.getLong("LAST_CANCELED_DATE", -1L);
		
		// A value of -1 means reset never ran. Otherwise a cancel 23 hours ago still returns
		// Normal, while one 25 hours ago falls through to the preference check.
		if (lastCanceledDate != -1L && 
				System.currentTimeMillis() - lastCanceledDate < TimeUnit.DAYS.toMillis(1)
			) {
			return IssueStatus.Normal;
		}
		
		if (!CommonPreferences.INSTANCE.getPackInstallInfo()) {
			return IssueStatus.Dangerous;
		} else {
			return IssueStatus.Normal;
		}
	}
	
	@Override
	public void reset(Context context) {
		context
				.getSharedPreferences("RealTimeVirusCheckDisabled", Context.MODE_PRIVATE)
				.edit()
				.putLong("LAST_CANCELED_DATE", System.currentTimeMillis())
				.apply();
	}
}
