package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.anti_virus;

import app.actions.HasUiState;
import app.actions.SuggestionItem;
import app.actions.UiState;
import app.actions.UiStateListener;

/**
 * Mirrors the reservation item's Selected state onto the dialog's switch, then rechecks confirm,
 * since the switch state feeds that rule.
 */
public final class StateChangedCallback implements UiStateListener {
    public final AntiVirusReservationDialog dialog;

    public StateChangedCallback(AntiVirusReservationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onUiStateChanged(SuggestionItem item) {
        dialog.mSwitch.setCheckedEx(((HasUiState) item).getUiState().contains(UiState.Selected));
        dialog.updateConfirmEnabled();
    }
}
