/*
 * Move-tab action that opens the main screen on HomeFragment and reports ShowMoveHomeTab as its
 * item type.
 */
package app.britetro;

import app.actions.ItemProvider;
import app.home2.HomeFragment;
import intents.ActionType;

public class ShowMoveHomeTabAction extends BaseMoveTabAction {
    @Override
    public final Class getFragmentClass() {
        return HomeFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowMoveHomeTab;
    }
}
