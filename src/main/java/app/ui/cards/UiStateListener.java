/*
 * Syncs a SwitchItemViewHolder when an item's UI state changes. The switch follows whether
 * Selected is in the state set, the presenter rebinds the item, and a selected item may have its
 * switch swapped for the button text.
 */
package app.ui.cards;

import android.view.View;

import app.actions.HasUiState;
import app.actions.SuggestionItem;
import app.actions.UiState;

public final class UiStateListener implements app.actions.UiStateListener {
    public final SwitchItemViewHolder holder;

    public UiStateListener(SwitchItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onUiStateChanged(SuggestionItem item) {
        // The item must implement HasUiState, otherwise the cast throws.
        boolean on = ((HasUiState) item).getUiState().contains(UiState.Selected);
        SwitchItemViewHolder holder = this.holder;
        holder.switchButton.setCheckedEx(on);
        holder.presenter.onBind(item);

        if (holder.hideSwitchWhenSelected && on) {
            holder.switchButton.setVisibility(View.GONE);
            holder.buttonTextView.setVisibility(View.VISIBLE);
        }
    }
}
