/*
 * Orders issues by their evaluator's last-evaluated value, most recent first, with missing values
 * last.
 */
package app.debug;

import java.util.Comparator;

import safety.issue.CachedIssueEvaluator;
import safety.issue.Issue;

public final class LastEvaluatedComparator implements Comparator<Issue> {
    @Override // java.util.Comparator
    public final int compare(Issue issue, Issue issue2) {
        // Each evaluator is cast to CachedIssueEvaluator, which throws for any other type. Two
        // nulls compare equal, and a single null sorts after the other issue.
        if (((CachedIssueEvaluator) issue.getEvaluator()).getLastEvaluated() == null && ((CachedIssueEvaluator) issue2.getEvaluator()).getLastEvaluated() == null) {
            return 0;
        }
        if (((CachedIssueEvaluator) issue.getEvaluator()).getLastEvaluated() == null) {
            return 1;
        }
        if (((CachedIssueEvaluator) issue2.getEvaluator()).getLastEvaluated() == null) {
            return -1;
        }
        // The arguments are swapped so issue2 is compared against issue, which gives descending
        // order.
        return ((CachedIssueEvaluator) issue2.getEvaluator()).getLastEvaluated().compareTo(((CachedIssueEvaluator) issue.getEvaluator()).getLastEvaluated());
    }
}
