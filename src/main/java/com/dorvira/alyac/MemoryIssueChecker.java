package com.dorvira.alyac;

import app.safety.AntiVirusDbStatus;
import safety.issue.IssueCategory;
import safety.issue.IssueStatus;

/**
 * Whether any memory issue (high memory use, memory not cleaned lately or ever) is graded above
 * Normal.
 */
public final class MemoryIssueChecker {
    private MemoryIssueChecker() {
    }

    public static boolean hasMemoryIssue() {
        for (AntiVirusDbStatus issue : AntiVirusDbStatus.values()) {
            if (issue.getCategory() == IssueCategory.Memory && issue.getStatus().moreSeriousThan(IssueStatus.Normal)) {
                return true;
            }
        }
        return false;
    }
}
