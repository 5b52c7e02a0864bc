/*
 * Debug menu action that opens InternalAppSizeFragment as a page, registered under the
 * TestInternalAppSizePage action type; a final method fixes the class.
 */
package testpages;

import app.actions.ItemProvider;
import app.debug.InternalAppSizeFragment;
import app.page.ShowPageAction;
import intents.ActionType;

public class TestInternalAppSizePageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return InternalAppSizeFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestInternalAppSizePage;
    }
}
