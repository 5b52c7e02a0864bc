/*
 * PriorityChecker that reports Priority.High on every call and consults no state.
 */
package suggestion;

import app.actions.Priority;
import app.actions.PriorityChecker;

public final class HighPriorityChecker implements PriorityChecker {
    @Override
    public Priority checkPriority() {
        return Priority.High;
    }
}
