package testpages;

import app.actions.ItemProvider;
import app.debug.VallaVikTestFragment;
import app.page.ShowPageAction;
import intents.ActionType;

/**
 * Debug menu entry that opens VallaVikTestFragment under the TestShowVallaVikPage key.
 */
public class TestShowVallaVikPageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return VallaVikTestFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestShowVallaVikPage;
    }
}
