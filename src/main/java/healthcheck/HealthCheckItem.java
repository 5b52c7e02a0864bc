/*
 * Lists the health-check items, each pairing an IssueCategory with one evaluator instance that is
 * created when the enum initialises and kept for the process. getStatus hands that evaluator the
 * application context stored by setAppContext. Until setAppContext runs, the evaluator receives
 * null.
 */
package healthcheck;

import android.app.Application;
import android.content.Context;

import safety.issue.BreakableIssue;
import safety.issue.IssueEvaluator;
import safety.issue.IssueCategory;
import safety.issue.IssueStatus;
import safety.issue.SwitchIssueEvaluator;

public enum HealthCheckItem implements BreakableIssue {
    BatteryCharging(IssueCategory.Battery, new ConnectivityBatteryCheck()),
    BatteryIsFull(IssueCategory.Battery, new BatteryFullCheck()),
    ModerateBattery(IssueCategory.Battery, new ModerateBatteryCheck()),
    EnoughBattery(IssueCategory.Battery, new BatteryEnoughCheck()),
    MemoryOptimized(IssueCategory.Memory, new SwitchIssueEvaluator(8)),
    WifiOptimized(IssueCategory.WiFi, new WifiSignalCheck()),
    MessengerCleanNotSupported(IssueCategory.Messenger, new AndroidVersionCheck());

    /**
     * Mutable state on an enum constant, shared by every user of that constant.
     */
    private Context mContext;
    private IssueCategory mCategory;
    private IssueEvaluator mEvaluator;

    HealthCheckItem(IssueCategory category, IssueEvaluator evaluator) {
        mEvaluator = evaluator;
        mCategory = category;
    }

    @Override
    public IssueCategory getCategory() {
        return mCategory;
    }

    @Override
    public IssueEvaluator getEvaluator() {
        return mEvaluator;
    }

    @Override
    public IssueStatus getStatus() {
        return mEvaluator.evaluateStatus(mContext);
    }

    @Override
    public boolean isBreakable() {
        // Normal and Suggestion are breakable and every other status is not; any result other than
        // Normal makes a second getStatus call.
        return getStatus().equals(IssueStatus.Normal) || getStatus().equals(IssueStatus.Suggestion);
    }

    @Override
    public void setAppContext(Application context) {
        // Stores the result of getApplicationContext rather than the argument itself.
        mContext = context.getApplicationContext();
    }
}
