/*
 * Chooses the activated or normal auto-action icon for each battery mode page, using the enabled
 * flags stored in BatteryModePrefs; all three modes share the same two drawables.
 */
package battery.mode.icon;

import android.content.Context;

import com.dorvira.alyac.R;

import app.actions.ItemProvider;

import app.prefs.BatteryModePrefs;

import intents.ActionType;

import provider.IconProvider;
public class ModeAutoActionIconProvider implements IconProvider {
    
    /**
     * Casts to ItemProvider, so an item of another type throws ClassCastException.
     */
    @Override
    public Object get(Context context, Object item) {
        return get(context, (ItemProvider) item);
    }
    
    public Integer get(Context context, ItemProvider item) {
        // Stays 0 when the item matches none of the three mode pages, and is boxed to Integer on
        // return.
        int result = 0;
        if (item == ActionType.ShowBatterySavingModePage) {
            result = (BatteryModePrefs.INSTANCE.getSavingModeEnabled() ? R.drawable.ico_mode_auto_action_activated : R.drawable.ico_mode_auto_action_normal);
        } else if (item == ActionType.ShowBatteryChargingModePage) {
            result = (BatteryModePrefs.INSTANCE.getChargingModeEnabled() ? R.drawable.ico_mode_auto_action_activated : R.drawable.ico_mode_auto_action_normal);
        } else if (item == ActionType.ShowBatterySleepModePage) {
            result = (BatteryModePrefs.INSTANCE.getSleepModeEnabled() ? R.drawable.ico_mode_auto_action_activated : R.drawable.ico_mode_auto_action_normal);
        }
        return result;
    }
    
}
