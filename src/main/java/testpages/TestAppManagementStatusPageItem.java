/*
 * Debug menu action that opens AppManagementStatusFragment as a page, registered under the
 * TestAppManagementStatusPage action type; a final method fixes the class.
 */
package testpages;

import app.actions.ItemProvider;
import app.debug.AppManagementStatusFragment;
import app.page.ShowPageAction;
import intents.ActionType;

public class TestAppManagementStatusPageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return AppManagementStatusFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestAppManagementStatusPage;
    }
}
