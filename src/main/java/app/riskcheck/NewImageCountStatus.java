/*
 * Counts images added since the last scan through ImageComparisonController and reports Dangerous
 * once the count reaches countThreshold. The count is stored for getCount, and the offered default
 * threshold is 200.
 */
package app.riskcheck;

import android.content.Context;

import app.imagecompare.ImageComparisonController;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.CountThresholdSetting;
import safety.issue.IssueStatus;

import java.util.Objects;

public final class NewImageCountStatus extends CachedIssueEvaluator implements CountIssue, CountThresholdSetting {
    public int count;
    public volatile int countThreshold;

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        this.count = ImageComparisonController.INSTANCE.countImagesAddedAfterLastScan();
        // Example: with a threshold of 200, 199 new images give Normal and 200 give Dangerous. An
        // unset threshold of 0 makes any count Dangerous.
        IssueStatus status = this.count < this.countThreshold ? IssueStatus.Normal : IssueStatus.Dangerous;
        Objects.toString(status);
        return status;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public int getCountThreshold() {
        return this.countThreshold;
    }

    @Override
    public int getDefaultCountThreshold() {
        return 200;
    }

    @Override
    public void setCountThreshold(int countThreshold) {
        this.countThreshold = countThreshold;
    }
}
