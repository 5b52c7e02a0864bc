/*
 * Colors a battery value setting the same way that ToggleColorProvider colors toggles. It is green
 * when the applied mode restores and reserves different values for the setting, and black
 * otherwise or when no mode is applied.
 */
package app.color;

import android.content.Context;

import com.dorvira.alyac.R;

import app.modes.ModeManager;
import app.modes.SettingMode;
import provider.IconProvider;
import app.resource.ResourceUtils;
import app.battery.setting.BatterySetting;

public class ValueSetterColorProvider implements IconProvider<BatterySetting> {

    @Override
    public Integer get(Context context, BatterySetting setting) {
        SettingMode mode = ModeManager.INSTANCE.getCurrentApplied();
        // Uses the same chain of conditions as the toggle case: the setting must not be ignored
        // and both values must be present and unequal.
        return ResourceUtils.getColor(context, ((mode != null &&
                !mode.getIngnored(setting) &&
                mode.isValueSetterRestored(setting) &&
                mode.isValueSetterReserved(setting) &&
                mode.getValueSetterRestored(setting) != mode.getValueSetterReseved(setting)) ? R.color.guide_green : R.color.guide_black));
    }
}
