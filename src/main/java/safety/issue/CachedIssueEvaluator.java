/*
 * Base evaluator that caches the status from doEvaluateStatus for 300 ms, so repeated
 * evaluateStatus calls within that window reuse lastStatus. A static manualMode switch is shared
 * by every subclass. When it is on, evaluation and the cache are both bypassed and each instance's
 * own manualStatus is returned instead.
 */
package safety.issue;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public abstract class CachedIssueEvaluator implements IssueEvaluator {
    public static final long cacheValidMillis = TimeUnit.MILLISECONDS.toMillis(300l);
    public long lastEvaluatedTime;
    public IssueStatus lastStatus;

    public static boolean manualMode = false;
    public IssueStatus manualStatus = IssueStatus.Normal;

    public static final boolean isManualMode() {
        return manualMode;
    }

    public static final void setManualMode(boolean manualMode) {
        CachedIssueEvaluator.manualMode = manualMode;
    }

    public abstract IssueStatus doEvaluateStatus(Context context);

    @Override
    public final IssueStatus evaluateStatus(Context context) {
        if (manualMode) {
            return manualStatus;
        }

        long now = System.currentTimeMillis();
        // A d of zero or less also forces re-evaluation, for example a clock set back or a second
        // call in the same millisecond. So does a null lastStatus on the first call.
        long d = now - lastEvaluatedTime;
        // 마지막 평가 후 cacheValidMillis 가 지나지 않았으면 이전 결과를 그대로 쓴다
        if (lastStatus == null || 0l >= d || d >= cacheValidMillis) {
            lastEvaluatedTime = now;
            lastStatus = doEvaluateStatus(context);
        }

        return getLastEvaluated();
    }

    public final IssueStatus getLastEvaluated() {
        if (manualMode) {
            return manualStatus;
        }
        // Null until the first evaluateStatus call made outside manual mode.
        return this.lastStatus;
    }

    public final long getLastEvaluatedTime() {
        return lastEvaluatedTime;
    }

    public final void setManualStatus(IssueStatus manualStatus) {
        this.manualStatus = manualStatus;
    }

    @Override
    public String toString() {
        return IssueDescriber.INSTANCE.build(this);
    }
}
