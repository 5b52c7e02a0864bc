/*
 * Debug menu action that opens FcmTestFragment as a page, registered under the TestFcmShowPage
 * action type; a final method fixes the class.
 */
package testpages;

import app.actions.ItemProvider;
import app.debug.FcmTestFragment;
import app.page.ShowPageAction;
import intents.ActionType;

public class TestFcmShowPageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return FcmTestFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestFcmShowPage;
    }
}
