package testpages;

import app.actions.ItemProvider;
import app.debug.TestQuaneViaFragment;
import app.page.ShowPageAction;
import intents.ActionType;

/**
 * Debug menu entry that opens TestQuaneViaFragment under the TestShowQuaneViaPage key.
 */
public class TestShowQuaneViaPageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return TestQuaneViaFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestShowQuaneViaPage;
    }
}
