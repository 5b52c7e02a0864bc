/*
 * Debug menu action that opens FloatingTestFragment as a page, registered under the
 * TestFloatingShowPage action type; a final method fixes the class.
 */
package testpages;

import app.actions.ItemProvider;
import app.debug.FloatingTestFragment;
import app.page.ShowPageAction;
import intents.ActionType;

public class TestFloatingShowPageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return FloatingTestFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestFloatingShowPage;
    }
}
