package testpages;

import app.actions.ItemProvider;
import app.debug.DeeplinkCreatorFragment;
import app.page.ShowPageAction;
import intents.ActionType;

/**
 * Debug menu entry that opens DeeplinkCreatorFragment under the TestShowDeeplinkCreatorPage key.
 */
public class TestShowDeeplinkCreatorPageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return DeeplinkCreatorFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestShowDeeplinkCreatorPage;
    }
}
