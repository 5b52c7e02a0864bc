/*
 * Debug menu action that opens TestIssueFragment as a page, registered under the TestShowIssuePage
 * action type; a final method fixes the class.
 */
package testpages;

import app.actions.ItemProvider;
import app.debug.TestIssueFragment;
import app.page.ShowPageAction;
import intents.ActionType;

public class TestShowIssuePageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return TestIssueFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestShowIssuePage;
    }
}
