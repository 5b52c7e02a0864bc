package com.dorvira.alyac.user_interface.card.card_view_holders.common;

import android.view.View;

import app.actions.HasUiState;
import app.actions.SuggestionItem;
import app.actions.UiState;
import app.actions.UiStateListener;

/**
 * Keeps a SwitchBindingHelper's switch in step with its item's UI state whenever that state
 * changes, and rebinds the host card.
 */
public final class SwitchStateListener implements UiStateListener {
    public final SwitchBindingHelper helper;

    public SwitchStateListener(SwitchBindingHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onUiStateChanged(SuggestionItem item) {
        boolean on = ((HasUiState) item).getUiState().contains(UiState.Selected);
        helper.mSwitch.setCheckedEx(on);
        helper.host.onBind(item);

        // A selected item with hideSwitchWhenSelected shows the button text instead of the switch.
        if (helper.hideSwitchWhenSelected && on) {
            helper.mSwitch.setVisibility(View.GONE);
            helper.mButtonTextView.setVisibility(View.VISIBLE);
        }
    }
}
