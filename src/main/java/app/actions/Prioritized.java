/*
 * Item that reports a Priority, used to order and filter suggestions.
 */
package app.actions;

public interface Prioritized {
    Priority getPriority();
}
