/*
 * Flags the current clipboard text as Dangerous unless, after trimming, it is empty or equals the
 * threshold string supplied through ThresholdSetter. The flagged text is kept in a field, and
 * toString prints it before the superclass description.
 */
package healthcheck;

import android.content.Context;
import android.text.TextUtils;

import app.clipboard.ClipboardHelper;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

public final class ClipboardCheck extends CachedIssueEvaluator implements ThresholdSetter {

    public String clipText;
    /**
     * Matched by exact equality against the trimmed clip; when null or empty, every non-empty clip
     * is flagged.
     */
    public String threshold;

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        // This local shadows the field, which is written only after the decision below.
        String clipText = ClipboardHelper.getCurrentClip(context.getApplicationContext());
        if (clipText != null) {
            clipText = clipText.trim();
        }

        if (!TextUtils.isEmpty(clipText)) {
            if (  TextUtils.isEmpty(clipText)
               || TextUtils.isEmpty(threshold)
               || !threshold.equals(clipText)) {
                this.clipText = clipText;
                return IssueStatus.Dangerous;
            }
        }

        // Reached for an empty clip or one equal to threshold: with threshold "abc", the clip "
        // abc " trims to a match, so the field is cleared.
        this.clipText = "";
        return IssueStatus.Normal;
    }

    @Override
    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("current clip : ").append(TextUtils.isEmpty(clipText) ? "없음" : clipText).append("\r\n").append(super.toString());
        return buffer.toString();
    }
}
