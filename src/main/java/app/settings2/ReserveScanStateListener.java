/*
 * Relays state changes of the scan reservation on/off item back into ScanReservationFragment's
 * switch and weekday picker.
 */
package app.settings2;

import app.actions.HasUiState;
import app.actions.SuggestionItem;
import app.actions.UiState;
import app.actions.UiStateListener;

public final class ReserveScanStateListener implements UiStateListener {
    public final ScanReservationFragment fragment;

    public ReserveScanStateListener(ScanReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUiStateChanged(SuggestionItem item) {
        // The item must implement HasUiState, or this cast throws.
        boolean selected = ((HasUiState) item).getUiState().contains(UiState.Selected);

        ScanReservationFragment fragment = this.fragment;
        fragment.switchView.setCheckedEx(selected);
        if (!selected) {
            fragment.weekPicker.clearSelections();
        } else if (selected && fragment.weekPicker.getCheckedDays().size() == 0) {
            fragment.weekPicker.allSelections();
        }

    }
}
