/*
 * Computes an item's current priority; called on every getPriority request.
 */
package app.actions;

public interface PriorityChecker {
    Priority checkPriority();
}
