package testpages;

import app.actions.ItemProvider;
import app.debug.TestDraleNoFragment;
import app.page.ShowPageAction;
import intents.ActionType;

/**
 * Debug menu entry that opens TestDraleNoFragment under the TestDraleNoPage key.
 */
public class TestDraleNoPageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return TestDraleNoFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestDraleNoPage;
    }
}
