package app.welratia;

import app.actions.UiStateListener;
import app.actions.SuggestionItem;
import app.actions.HasUiState;
import app.actions.UiState;

/**
 * Keeps the preference switch in step with the item's selection state.
 */
public final class CustomPreferenceSelectionStateListener implements UiStateListener {
    public final CustomPreferenceViewHolder owner;

    public CustomPreferenceSelectionStateListener(CustomPreferenceViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onUiStateChanged(SuggestionItem item) {
        // The item must implement HasUiState, or this cast throws.
        boolean selected = ((HasUiState)item).getUiState().contains(UiState.Selected);
        this.owner.checkSwitch.setCheckedEx(selected);
        // Rebinding refreshes the title and summary after the state change.
        this.owner.onBind(item);
    }
}
