/*
 * Holds a lookup table from IssueStatus ordinals to the case numbers 1–4 for Suggestion, Warning,
 * Dangerous and Critical, filled once when the class loads.
 */
package app.debug;

import safety.issue.IssueStatus;

// Maps each status ordinal to its case index for switch statements.
public abstract class IssueStatusSwitchMap {
    public static final int[] $SwitchMap$safety$issue$IssueStatus = new int[IssueStatus.values().length];

    static {
        // Each store has its own try, so a constant that is absent at runtime only leaves its slot
        // at 0 instead of failing class loading.
        try {
            $SwitchMap$safety$issue$IssueStatus[IssueStatus.Suggestion.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$safety$issue$IssueStatus[IssueStatus.Warning.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$safety$issue$IssueStatus[IssueStatus.Dangerous.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$safety$issue$IssueStatus[IssueStatus.Critical.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
