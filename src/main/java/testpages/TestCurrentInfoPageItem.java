package testpages;

import app.actions.ItemProvider;
import app.debug.CurrentInfoFragment;
import app.page.ShowPageAction;
import intents.ActionType;

/**
 * Debug menu entry that opens CurrentInfoFragment under the TestCurrentInfoPage key.
 */
public class TestCurrentInfoPageItem extends ShowPageAction {

    @Override
    public final Class getFragmentClass() {
        return CurrentInfoFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestCurrentInfoPage;
    }
}
