/*
 * Forwards clicks on the scan reservation page's save button to onSaveClicked on the fragment it
 * holds.
 */
package app.settings2;

import android.view.View;

public final class SaveClickListener implements View.OnClickListener {
    public final ScanReservationFragment fragment;

    public SaveClickListener(ScanReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onSaveClicked();
    }
}
