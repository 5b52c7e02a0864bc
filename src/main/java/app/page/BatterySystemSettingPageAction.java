/*
 * Opens BatterySystemSettingPage via the default ShowPageAction flow. Unlike its sibling page
 * actions, it carries no analytics annotation.
 */
package app.page;

import app.actions.ItemProvider;
import app.battery3.BatterySystemSettingPage;
import intents.ActionType;

public class BatterySystemSettingPageAction extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return BatterySystemSettingPage.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowBatterySystemSettingPage;
    }
}
