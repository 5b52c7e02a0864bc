package testpages;

import app.actions.ItemProvider;
import app.debug.TestBribeRelFragment;
import app.page.ShowPageAction;
import intents.ActionType;

/**
 * Debug menu entry that opens TestBribeRelFragment under the TestShowBribeRelPage key.
 */
public class TestShowBribeRelPageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return TestBribeRelFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestShowBribeRelPage;
    }
}
