/*
 * Keeps the custom setting card in step with its item. On a UI state change it checks the card's
 * switch exactly when the state contains Selected, then rebinds the card.
 */
package app.welratia;

import app.actions.HasUiState;
import app.actions.SuggestionItem;
import app.actions.UiState;
import app.actions.UiStateListener;

public final class SelectionStateListener implements UiStateListener
{
    public final CustomSettingCard owner;


    public SelectionStateListener(final CustomSettingCard owner)
    {
        this.owner = owner;
    }


    @Override
    public void onUiStateChanged(SuggestionItem item) {
        owner.switchView.setCheckedEx(((HasUiState) item).getUiState().contains(UiState.Selected));
        owner.onBind(item);
    }

}
