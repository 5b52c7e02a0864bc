package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import app.actions.HasUiState;
import app.actions.SuggestionItem;
import app.actions.UiState;
import app.actions.UiStateListener;

/**
 * Keeps the switch of a PreferenceAppLockerEnableBinder in step with the item's Selected state, then rebinds the card so its
 * title and summary refresh as well.
 */
public final class AppInfoAsyncTask implements UiStateListener {
    public final PreferenceAppLockerEnableBinder owner;

    public AppInfoAsyncTask(PreferenceAppLockerEnableBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onUiStateChanged(SuggestionItem item) {
        owner.mSwitch.setCheckedEx(((HasUiState) item).getUiState().contains(UiState.Selected));
        owner.onBind(item);
    }
}
