package app.settings2;

import app.functions.Invokable;
import app.lang.VoidResult;

/**
 * Close action for the reservation header.
 */
public final class BackNavigationAction implements Invokable {
    public final ScanReservationFragment fragment;

    public BackNavigationAction(ScanReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public VoidResult invoke() {
        ScanReservationFragment fragment = this.fragment;
        // Saves before popping, the same as the system back path in handleBackPressed.
        fragment.saveReservation();
        fragment.popBackStackFragment();
        return null;
    }
}
