/*
 * Rates battery usage by combining a count stored in PublicBoard with the current charge. The
 * issue warns only when the count is 15 or more and charge is below 100. It also exposes the
 * count, the percentage cut to an int, and a time figure from BatteryRemainTimeManager.
 */
package healthcheck;

import android.content.Context;

import app.trigger.BatteryMonitor;
import battery2.BatteryRemainTimeManager;
import board.BoardKey;
import board.PublicBoard;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.IssueStatus;
import safety.issue.PercentIssue;
import safety.issue.TimeIssue;

public final class BatteryUsageCheck extends CachedIssueEvaluator implements CountIssue, PercentIssue, TimeIssue {

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        // A missing board entry reads as 0 and stays Normal; a count of 20 at 80 percent warns,
        // and 20 at 100 percent does not.
        if (getCount() < 15) {
            return IssueStatus.Normal;
        }

        if (BatteryMonitor.getInstance().getCurrentBatteryPercentage() < 100) {
            return IssueStatus.Warning;
        } else {
            return IssueStatus.Normal;
        }
    }

    @Override
    public int getCount() {
        return PublicBoard.INSTANCE.read(BoardKey.BatteryUsingAppCount, 0);
    }

    @Override
    public int getPercent() {
        return (int) BatteryMonitor.getInstance().getCurrentBatteryPercentage();
    }

    @Override
    public long getTime() {
        // Takes the monitor's stored context, since this getter receives none of its own.
        return BatteryRemainTimeManager.getProcessCleanIncreasableTimes(BatteryMonitor.getInstance().getContext());
    }
}
