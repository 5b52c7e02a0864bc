/*
 * Re-establishes the mode that BatteryModePrefs records as applied. The record is reset to -1
 * first, then the mode is applied again if ReadinessChecker.readyToUse() holds and restored
 * otherwise.
 */
package app.battery4;

import app.modes.ModeManager;
import app.prefs.BatteryModePrefs;
import app.readiness.ReadinessChecker;

public final class BatteryModeRecovery {

    public final void doRecovery() {
        Class appliedClass = BatteryModePrefs.INSTANCE.prefsValueToMode(BatteryModePrefs.INSTANCE.getCurrentApplied());
        // Nothing happens when the stored value maps to no mode class.
        if (appliedClass != null) {
            BatteryModePrefs.INSTANCE.setCurrentApplied(-1);

            if (ReadinessChecker.readyToUse()) {
                ModeManager.INSTANCE.apply(appliedClass, false);
            } else {
                ModeManager.INSTANCE.restore(appliedClass);
            }
        }
    }
}
