/*
 * Colors a toggle setting's icon from the mode that is currently applied, through ModeManager. The
 * toggle turns green only when that mode both restores and reserves the toggle to different
 * values; otherwise it is black.
 */
package app.color;

import android.content.Context;

import com.dorvira.alyac.R;

import app.modes.ModeManager;
import app.modes.SettingMode;
import provider.IconProvider;
import app.resource.ResourceUtils;
import prironix.ToggleSetting;

/**
 * Green when the applied mode changes this toggle, black otherwise.
 */

public class ToggleColorProvider implements IconProvider<ToggleSetting> {

    @Override
    public Integer get(Context context, ToggleSetting toggleSetting) {
        // This is null when no mode is applied, and the null check below then yields black.
        SettingMode mode = ModeManager.INSTANCE.getCurrentApplied();
        // Green needs all five checks. The toggle must not be ignored, both the restored and the
        // reserved state must exist, and the two values must differ. Equal values give black.
        return ResourceUtils.getColor(context, ((mode != null &&
                !mode.getIngnored(toggleSetting) &&
                mode.isToggleRestored(toggleSetting) &&
                mode.isToggleReserved(toggleSetting) &&
                mode.getToogleRestored(toggleSetting) != mode.getToggleReserrved(toggleSetting)) ? R.color.guide_green : R.color.guide_black));
    }
}
