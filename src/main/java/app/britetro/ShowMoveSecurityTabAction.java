/*
 * Move-tab action that opens the main screen on SecurityPageFragment and reports
 * ShowMoveSecurityTab as its item type.
 */
package app.britetro;

import app.actions.ItemProvider;
import app.security2.SecurityPageFragment;
import intents.ActionType;

public class ShowMoveSecurityTabAction extends BaseMoveTabAction {
    @Override
    public final Class getFragmentClass() {
        return SecurityPageFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowMoveSecurityTab;
    }
}
