/*
 * Debug menu action that opens TestHistoryFragment as a page, registered under the
 * TestShowHistoryModifyPage action type; a final method fixes the class.
 */
package testpages;

import app.actions.ItemProvider;
import app.debug.TestHistoryFragment;
import app.page.ShowPageAction;
import intents.ActionType;

public class TestShowHistoryModifyPageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return TestHistoryFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestShowHistoryModifyPage;
    }
}
