/*
 * Priority checker for issue-based cards. It reports NotImportant during the card's three-day
 * dismissal window and otherwise returns Priority.check applied to the stored issue and base
 * priority.
 */
package intents;

import app.actions.Priority;
import app.actions.PriorityChecker;
import safety.issue.Issue;

public final class TimedPriorityChecker implements PriorityChecker {
    public final SuggestCard card;
    public final Priority priority;
    public final Issue action;

    public TimedPriorityChecker(SuggestCard card, Issue action, Priority priority) {
        this.card = card;
        this.action = action;
        this.priority = priority;
    }

    @Override
    public Priority checkPriority() {
        // The card stays unimportant for a while after the user dismissed it
        if ((System.currentTimeMillis() - card.prefs.getLong("IGNORE_START_TIME", 0)) < card.ignoreDurationMillis)
            return Priority.NotImportant;
        // With no stored dismissal time, the default 0 makes the gap huge, so this path is taken.
        return Priority.check(action, priority);
    }
}
