/*
 * Forwards clicks on the scan reservation switch to onSwitchClicked, which asks the shared on/off
 * item to change state.
 */
package app.settings2;

import android.view.View;

public final class SwitchClickListener implements View.OnClickListener {
    public final ScanReservationFragment fragment;

    public SwitchClickListener(ScanReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onSwitchClicked();
    }
}
