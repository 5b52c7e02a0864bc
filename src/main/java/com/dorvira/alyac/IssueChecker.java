package com.dorvira.alyac;

import app.core2.IntegratedIssues;
import safety.issue.IssueCategory;

/**
 * Whether each device-care area (security, battery, storage, memory) has an issue to show.
 */
public final class IssueChecker {
    private IssueChecker() {
    }

    public static boolean hasSecurityIssue() {
        return IntegratedIssues.hasSecurityIssue();
    }

    public static boolean hasBatteryIssue() {
        return IntegratedIssues.hasIntegratedIssue(IssueCategory.Battery);
    }

    public static boolean hasStorageIssue() {
        return IntegratedIssues.hasStorageIssue();
    }

    public static boolean hasMemoryIssue() {
        return MemoryIssueChecker.hasMemoryIssue();
    }
}
