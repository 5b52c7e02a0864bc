package app.debug;

import java.util.Comparator;

import app.zenbeto.ZenbeToManager;
import safety.issue.Issue;

/**
 * Orders issues by the query id ZenbeToManager returns for each.
 */
public final class QueryIdComparator implements Comparator<Issue> {
    @Override // java.util.Comparator
    public final int compare(Issue issue, Issue issue2) {
        return ZenbeToManager.INSTANCE.getQueryId(issue).compareTo(ZenbeToManager.INSTANCE.getQueryId(issue2));
    }
}
