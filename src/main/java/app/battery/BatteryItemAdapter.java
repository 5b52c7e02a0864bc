/*
 * Supplies the battery mode page's five rows in fixed order: a title item, then four page-opening
 * actions.
 */
package app.battery;

import app.card.EventBusStop;
import app.actions.SuggestionItem;
import intents.ActionType;
import intents.SettingCategory;

import java.util.Arrays;
import java.util.List;

public class BatteryItemAdapter extends EventBusStop {
    @Override
    public List<SuggestionItem> getItems() {
        // Row positions follow this order; BatteryModeFragment.refreshItems finds a row with
        // indexOf on this list.
        return Arrays.asList(new SuggestionItem[]{SettingCategory.BatteryModeTitleInfo.getItem(),
                ActionType.ShowBatteryChargingModePage.getItem(), ActionType.ShowBatterySleepModePage.getItem(),
                ActionType.ShowBatterySavingModePage.getItem(), ActionType.ShowBatterySystemSettingPage.getItem()});
    }
}
