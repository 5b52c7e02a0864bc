/*
 * Click listener that forwards every click to the held BatteryStatusFragment's
 * onCheckedDebugSwitch, whatever view was clicked; the fragment attaches it to its debug-mode
 * switch.
 */
package app.debug;

import android.view.View;

public final class DebugSwitchClickListener implements View.OnClickListener {
    public final BatteryStatusFragment fragment;

    public DebugSwitchClickListener(BatteryStatusFragment batteryStatusFragment) {
        this.fragment = batteryStatusFragment;
    }

    public final void onClick(View view) {
        this.fragment.onCheckedDebugSwitch();
    }
}
