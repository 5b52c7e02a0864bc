/*
 * Enumerates the cleanup checks. Each constant pairs an IssueCategory with one evaluator instance
 * that is created with the enum and shared from then on. getStatus delegates to that evaluator
 * using the context stored by setAppContext, so setAppContext must be called before any status is
 * read.
 */
package app.safety;

import android.app.Application;
import android.content.Context;

import safety.issue.BreakableIssue;
import safety.issue.IssueEvaluator;
import safety.issue.IssueCategory;
import safety.issue.IssueStatus;

public enum CleanupItem implements BreakableIssue {
    JunkFileCleaned(IssueCategory.File, new JunkFileCleanedEvaluator()),
    EmptyJunkFile(IssueCategory.File, new FullScanEvaluator()),
    EmptyMemoryUsingApp(IssueCategory.Memory, new MemoryCleanOptimizedEvaluator()),
    MemoryCleanOptimized(IssueCategory.Memory, new MemoryCleanStatus()),
    BatteryOptimized(IssueCategory.Battery, new BatteryOptimizedEvaluator()),
    EmptyMessengerMediaFile(IssueCategory.Messenger, new MessengerFolderScanEvaluator()),
    MessengerMediaFileCleaned(IssueCategory.Messenger, new MessengerMediaCleanStatus());
    
    private final IssueEvaluator mEvaluator;
    private final IssueCategory mCategory;
    /**
     * Set for each constant by setAppContext. It is null until then and is passed to the evaluator
     * exactly as it is.
     */
    private Context mContext;

    CleanupItem(IssueCategory category, IssueEvaluator evaluator) {
        this.mEvaluator = evaluator;
        this.mCategory = category;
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
        // Any caching is left to the evaluator. This method adds none of its own and passes the
        // stored context straight through.
        return mEvaluator.evaluateStatus(mContext);
    }

    public void invalidateDatabaseCache() {
        // Invalidates every entry of the shared manual-scan-time cache, not only data tied to this
        // constant.
        ManualScanTimeCache.cache.invalidateAll();
    }

    @Override
    public boolean isBreakable() {
        // Calls getStatus twice. An item counts as breakable when its status is Normal or
        // Suggestion.
        return (getStatus().equals(IssueStatus.Normal) || getStatus().equals(IssueStatus.Suggestion));
    }

    @Override
    public void setAppContext(Application appContext) {
        // Stores the application-level context so that the long-lived enum does not keep a
        // shorter-lived context.
        this.mContext = appContext.getApplicationContext();
    }
}
