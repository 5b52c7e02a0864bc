/*
 * Binds the ShowAppLockerManagePage action type to AppLockerManageFragment as the fragment this
 * page action reports.
 */
package app.page;

import app.actions.ItemProvider;
import applocker.AppLockerManageFragment;
import intents.ActionType;

public class AppLockerManageAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass(){
        return AppLockerManageFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowAppLockerManagePage;
    }
}
