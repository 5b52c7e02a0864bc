/*
 * Item that refreshes its own status, at construction and through updateItemStates.
 */
package app.actions;

public interface StatusUpdatable {
    void updateStatus();
}
