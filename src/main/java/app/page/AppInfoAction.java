/*
 * Binds the ShowAppInfoPage entry, taken from ActionRegistry rather than ActionType, to
 * WalkThroughFragment as this page action's fragment.
 */
package app.page;

import app.actions.ItemProvider;
import app.settings.ActionRegistry;
import app.terms.WalkThroughFragment;

public class AppInfoAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass(){
        return WalkThroughFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.ShowAppInfoPage;
    }
}
