/*
 * Move-tab action that opens the main screen on TotalMenuFragment and reports ShowMoveAllTab as
 * its item type.
 */
package app.britetro;

import app.actions.ItemProvider;
import app.menu.total.TotalMenuFragment;
import intents.ActionType;

public class ShowMoveAllTabAction extends BaseMoveTabAction {
    @Override
    public final Class getFragmentClass() {
        return TotalMenuFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowMoveAllTab;
    }
}
