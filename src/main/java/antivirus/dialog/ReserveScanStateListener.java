/*
 * Keeps ReserveScanDialog's switch in step with the reservation on/off action item: when the
 * item's UI state changes, the switch shows whether it is Selected and the confirm button state is
 * recomputed.
 */
package antivirus.dialog;

import androidx.annotation.NonNull;

import app.actions.HasUiState;
import app.actions.SuggestionItem;
import app.actions.UiState;
import app.actions.UiStateListener;

import java.util.Set;

public final class ReserveScanStateListener implements UiStateListener {
    @NonNull public final ReserveScanDialog dialog;

    public ReserveScanStateListener(@NonNull ReserveScanDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onUiStateChanged(SuggestionItem suggestionItem) {
        final Set<UiState> uiStates = ((HasUiState) suggestionItem).getUiState();
        dialog.switchView.setCheckedEx(uiStates.contains(UiState.Selected));
        dialog.updateConfirmEnabled();
    }
}
