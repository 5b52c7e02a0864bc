/*
 * Picks an on or off drawable for each battery mode page item, depending on whether
 * BatteryFeatureManager reports that mode as currently applied.
 */
package battery.mode.icon;

import android.content.Context;

import com.dorvira.alyac.R;

import app.actions.ItemProvider;

import app.battery4.BatteryFeatureManager;

import intents.ActionType;

import provider.IconProvider;
public class AppliedModeIconProvider implements IconProvider {
    
    /**
     * Casts the untyped item to ItemProvider, so an item of another type throws
     * ClassCastException. The comparisons below then match by identity against ActionType
     * constants.
     */
    @Override
    public Object get(Context context, Object item) {
        return get(context, (ItemProvider) item);
    }
    
    /**
     * Reads the applied state on every call without caching, so the icon follows the current mode.
     */
    public Integer get(Context context, ItemProvider item) {
        // 0 when the item is not one of the battery mode pages
        Integer result = 0;
        if (item == ActionType.ShowBatterySavingModePage) {
            result = (BatteryFeatureManager.INSTANCE.isAppliedSavingMode() ? R.drawable.img_mode_save_on : R.drawable.img_mode_save_off);
        } else if (item == ActionType.ShowBatteryChargingModePage) {
            result = (BatteryFeatureManager.INSTANCE.isAppliedChargingMode() ? R.drawable.img_mode_charge_on : R.drawable.img_mode_charge_off);
        } else if (item == ActionType.ShowBatterySleepModePage) {
            result = (BatteryFeatureManager.INSTANCE.isAppliedSleepMode() ? R.drawable.img_mode_sleep_on : R.drawable.img_mode_sleep_off);
        }
        return result;
    }
    
}
