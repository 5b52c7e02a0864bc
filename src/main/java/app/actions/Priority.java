/*
 * Ranks suggestions by a numeric value; VeryHigh is 5, not 4, and Invalid is -1.
 */
package app.actions;

import safety.issue.Issue;
import safety.issue.IssueStatus;

public enum Priority {
    Invalid(-1),
    NotImportant(0),
    Low(1),
    Middle(2),
    High(3),
    VeryHigh(5);
    
    private Integer mValue;

    private Priority(Integer i) {
        this.mValue = i;
    }

    public static Priority check(Issue issue, Priority priority) {
        // Keeps the given priority only when the issue is at least as serious as Suggestion;
        // otherwise the item becomes NotImportant.
        return issue.getStatus().equalMoreSeriousThan(IssueStatus.Suggestion) ? priority : NotImportant;
    }

    public boolean equalHigherThan(Priority priority) {
        // Compares numeric values inclusively, so Middle.equalHigherThan(Middle) is true.
        return getValue().intValue() >= priority.getValue().intValue();
    }

    public Integer getValue() {
        return this.mValue;
    }
}
