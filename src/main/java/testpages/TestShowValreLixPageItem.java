package testpages;

import app.actions.ItemProvider;
import app.debug.TestValreLixFragment;
import app.page.ShowPageAction;
import intents.ActionType;

/**
 * Debug menu entry that opens TestValreLixFragment under the TestShowValreLixPage key.
 */
public class TestShowValreLixPageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return TestValreLixFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestShowValreLixPage;
    }
}
