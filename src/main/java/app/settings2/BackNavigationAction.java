/*
 * Serves as the scan reservation page's close callback: it saves the on/off state and then pops
 * the page, in that order.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class BackNavigationAction implements Function0<Unit> {
    public final ScanReservationFragment fragment;

    public BackNavigationAction(ScanReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        ScanReservationFragment fragment = this.fragment;
        fragment.saveReservation();
        fragment.popBackStackFragment();
        return null;
    }
}
