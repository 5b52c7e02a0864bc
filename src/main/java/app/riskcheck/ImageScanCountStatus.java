/*
 * Counts images added since the last scan through VallaVikController and reports Dangerous once
 * that count reaches countThreshold, and Normal otherwise. The count is cached for getCount.
 */
package app.riskcheck;

import android.content.Context;

import jalrilix.VallaVikController;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.CountThresholdSetting;
import safety.issue.IssueStatus;

import java.util.Objects;

public final class ImageScanCountStatus extends CachedIssueEvaluator implements CountIssue, CountThresholdSetting {
    public int count;
    public volatile int countThreshold;

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        this.count = VallaVikController.INSTANCE.countImagesAddedAfterLastScan();
        // Example: with a threshold of 50, 49 images give Normal and 50 give Dangerous. The
        // threshold is 0 until it is set, so any count is Dangerous until then.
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
        return 50;
    }

    @Override
    public void setCountThreshold(int countThreshold) {
        this.countThreshold = countThreshold;
    }
}
