package testpages;

import app.actions.ItemProvider;
import app.debug.SettingsScreen;
import app.page.ShowPageAction;
import intents.ActionType;

/**
 * Debug menu entry that opens SettingsScreen under the TestUpdateShowPage key.
 */
public class TestUpdateShowPageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return SettingsScreen.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestUpdateShowPage;
    }
}
