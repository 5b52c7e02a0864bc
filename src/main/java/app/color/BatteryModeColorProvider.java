/*
 * Chooses the tint for a battery-mode page item. For the saving, charging and sleep page action
 * types it returns green when BatteryModePrefs reports that mode enabled, and the default summary
 * text color when it does not. Any other item gets transparent, and every color is resolved
 * through ResourceUtils for the given context.
 */
package app.color;

import android.content.Context;

import com.dorvira.alyac.R;

import intents.ActionType;
import app.actions.ItemProvider;
import app.prefs.BatteryModePrefs;
import provider.IconProvider;
import app.resource.ResourceUtils;

// Green for a battery mode page whose mode is enabled.
public class BatteryModeColorProvider implements IconProvider<ItemProvider> {
    @Override
    public Integer get(Context context, ItemProvider itemProvider) {
        int resolvedColor = R.color.default_card_summary_text;
        // Items are matched with == against the ActionType constants, so only those exact
        // instances are recognised.
        if (itemProvider == ActionType.ShowBatterySavingModePage) {
            return ResourceUtils.getColor(context, BatteryModePrefs.INSTANCE.getSavingModeEnabled() ? R.color.guide_green : R.color.default_card_summary_text);
        }else if(itemProvider == ActionType.ShowBatteryChargingModePage) {
            return ResourceUtils.getColor(context, BatteryModePrefs.INSTANCE.getChargingModeEnabled() ? R.color.guide_green : R.color.default_card_summary_text);
        }
        else if(itemProvider == ActionType.ShowBatterySleepModePage) {
            return ResourceUtils.getColor(context, BatteryModePrefs.INSTANCE.getSleepModeEnabled() ? R.color.guide_green : R.color.default_card_summary_text);
        }
        // Items that are none of the three battery pages, including null, fall through to
        // transparent.
        return ResourceUtils.getColor(context, android.R.color.transparent);
    }
}
