/*
 * PriorityChecker that reports Priority.NotImportant on every call and consults no state at all.
 */
package suggestion;

import app.actions.Priority;
import app.actions.PriorityChecker;

public final class NotImportantPriorityChecker implements PriorityChecker {
    @Override
    public Priority checkPriority() {
        return Priority.NotImportant;
    }
}
