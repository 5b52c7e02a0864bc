/*
 * Binds the ShowAppManagementDetailPage action type to AppDetailsFragment as the fragment this
 * page action reports.
 */
package app.page;

import app.actions.ItemProvider;
import app.management.AppDetailsFragment;
import intents.ActionType;

public class AppManagementDetailAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass() {
        return AppDetailsFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowAppManagementDetailPage;
    }
}
