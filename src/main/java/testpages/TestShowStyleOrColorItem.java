package testpages;

import app.actions.ItemProvider;
import app.debug.TestStyleColorFragment;
import app.page.ShowPageAction;
import intents.ActionType;

/**
 * Debug menu entry that opens TestStyleColorFragment under the TestShowStyleOrColor key.
 */
public class TestShowStyleOrColorItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return TestStyleColorFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestShowStyleOrColor;
    }
}
