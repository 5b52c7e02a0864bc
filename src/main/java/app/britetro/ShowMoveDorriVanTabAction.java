/*
 * Move-tab action that opens the main screen on BenefitFragment and reports ShowMoveDorriVanTab as
 * its item type.
 */
package app.britetro;

import app.actions.ItemProvider;
import app.dorrivan.BenefitFragment;
import intents.ActionType;

public class ShowMoveDorriVanTabAction extends BaseMoveTabAction {
    @Override
    public final Class getFragmentClass() {
        return BenefitFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowMoveDorriVanTab;
    }
}
