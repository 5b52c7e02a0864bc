/*
 * Debug menu action that opens BatteryStatusFragment as a page, registered under the
 * TestBatteryStatusPage action type; a final method fixes the class.
 */
package testpages;

import app.actions.ItemProvider;
import app.debug.BatteryStatusFragment;
import app.page.ShowPageAction;
import intents.ActionType;

public class TestBatteryStatusPageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return BatteryStatusFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestBatteryStatusPage;
    }
}
