package com.dorvira.alyac.user_interface.pages.sub_pages.spam;

import app.actions.HasUiState;
import app.actions.SuggestionItem;
import app.actions.UiState;
import app.actions.UiStateListener;

/**
 * Keeps a spam setting row's switch in step with its item's UI state whenever that state changes.
 */
public final class StateChangedCallback implements UiStateListener {
    public final SpamSettingFragment.PreferenceItem.PreferenceViewHolder holder;

    public StateChangedCallback(SpamSettingFragment.PreferenceItem.PreferenceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onUiStateChanged(SuggestionItem item) {
        holder.switchView.setCheckedEx(((HasUiState) item).getUiState().contains(UiState.Selected));
    }
}
