/*
 * Orders issues ascending by the natural order of their categories.
 */
package app.debug;

import java.util.Comparator;

import safety.issue.Issue;

public final class CategoryComparator implements Comparator<Issue> {
    @Override // java.util.Comparator
    public final int compare(Issue issue, Issue issue2) {
        return issue.getCategory().compareTo(issue2.getCategory());
    }
}
