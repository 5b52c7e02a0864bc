/*
 * Debug menu action that opens AppLockerTestFragment as a page, registered under the
 * TestAppLockerPage action type.
 */
package testpages;

import app.actions.ItemProvider;
import app.debug.AppLockerTestFragment;
import app.page.ShowPageAction;
import intents.ActionType;

public class TestAppLockerPageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return AppLockerTestFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestAppLockerPage;
    }
}
