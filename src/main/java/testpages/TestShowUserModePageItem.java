/*
 * Debug menu action that opens TestUserModeFragment as a page, registered under the
 * TestShowUserModePage action type; a final method fixes the class.
 */
package testpages;

import app.actions.ItemProvider;
import app.debug.TestUserModeFragment;
import app.page.ShowPageAction;
import intents.ActionType;

public class TestShowUserModePageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return TestUserModeFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestShowUserModePage;
    }
}
