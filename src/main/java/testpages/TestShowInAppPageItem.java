/*
 * Debug menu action that opens TestInAppFragment as a page, registered under the TestShowInAppPage
 * action type; a final method fixes the class.
 */
package testpages;

import app.actions.ItemProvider;
import app.debug.TestInAppFragment;
import app.page.ShowPageAction;
import intents.ActionType;

public class TestShowInAppPageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return TestInAppFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestShowInAppPage;
    }
}
