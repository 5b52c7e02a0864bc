/*
 * Click listener that forwards every click to the held BatteryStatusFragment's onClickApply,
 * whatever view was clicked; the fragment attaches it to its apply button.
 */
package app.debug;

import android.view.View;

public final class ApplyClickListener implements View.OnClickListener {
    public final BatteryStatusFragment fragment;

    public ApplyClickListener(BatteryStatusFragment batteryStatusFragment) {
        this.fragment = batteryStatusFragment;
    }

    public final void onClick(View view) {
        this.fragment.onClickApply();
    }
}
