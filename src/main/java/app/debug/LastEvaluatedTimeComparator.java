/*
 * Orders issues by their evaluator's last-evaluated time, newest first. A time of 0 is treated as
 * never evaluated, and such issues go last.
 */
package app.debug;

import java.util.Comparator;

import safety.issue.CachedIssueEvaluator;
import safety.issue.Issue;

public final class LastEvaluatedTimeComparator implements Comparator<Issue> {
    @Override // java.util.Comparator
    public final int compare(Issue issue, Issue issue2) {
        // Evaluators must be CachedIssueEvaluator or the cast throws. Two zeros tie, and times of
        // 0 and 500 put the issue with 500 first.
        if (((CachedIssueEvaluator) issue.getEvaluator()).getLastEvaluatedTime() == 0 && ((CachedIssueEvaluator) issue2.getEvaluator()).getLastEvaluatedTime() == 0) {
            return 0;
        }
        if (((CachedIssueEvaluator) issue.getEvaluator()).getLastEvaluatedTime() == 0) {
            return 1;
        }
        if (((CachedIssueEvaluator) issue2.getEvaluator()).getLastEvaluatedTime() == 0) {
            return -1;
        }
        // The swapped arguments make larger timestamps sort earlier.
        return Long.compare(((CachedIssueEvaluator) issue2.getEvaluator()).getLastEvaluatedTime(), ((CachedIssueEvaluator) issue.getEvaluator()).getLastEvaluatedTime());
    }
}
