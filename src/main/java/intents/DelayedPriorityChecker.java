/*
 * Wraps another PriorityChecker and reports NotImportant while the card's dismissal window is
 * open, otherwise deferring to the wrapped checker.
 */
package intents;

import app.actions.Priority;
import app.actions.PriorityChecker;

public final class DelayedPriorityChecker implements PriorityChecker {
    public final PriorityChecker next;
    public final SuggestCard card;

    public DelayedPriorityChecker(SuggestCard card, PriorityChecker next) {
        this.card = card;
        this.next = next;
    }

    @Override
    public Priority checkPriority() {
        // The card stays unimportant for a while after the user dismissed it
        if ((System.currentTimeMillis() - card.prefs.getLong("IGNORE_START_TIME", 0)) < card.ignoreDurationMillis)
            return Priority.NotImportant;
        // Outside the window, including when no dismissal time was ever stored (default 0), the
        // wrapped checker decides.
        return next.checkPriority();
    }
}
