package testpages;

import app.actions.ItemProvider;
import app.debug.ZenbeToTestFragment;
import app.page.ShowPageAction;
import intents.ActionType;

/**
 * Debug menu entry that opens ZenbeToTestFragment under the TestShowZenbeToPage key.
 */
public class TestShowZenbeToPageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return ZenbeToTestFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestShowZenbeToPage;
    }
}
