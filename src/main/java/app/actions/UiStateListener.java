/*
 * Notified with the item whose UI state changed.
 */
package app.actions;

public interface UiStateListener {
    void onUiStateChanged(SuggestionItem actableItem);
}
