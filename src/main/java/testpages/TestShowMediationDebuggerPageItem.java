/*
 * Debug menu action that opens TestMediationFragment as a page, registered under the
 * TestShowMediationDebuggerPage action type; a final method fixes the class.
 */
package testpages;

import app.actions.ItemProvider;
import app.debug.TestMediationFragment;
import app.page.ShowPageAction;
import intents.ActionType;

public class TestShowMediationDebuggerPageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return TestMediationFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestShowMediationDebuggerPage;
    }
}
