/*
 * Binds ShowHelpPage to the HelpPage fragment for this page action, which carries the
 * ActionAnnotation analytics marker.
 */
package app.page;

import analytics.ActionAnnotation;
import app.actions.ItemProvider;
import app.fishing.ui.HelpPage;
import intents.ActionType;

@ActionAnnotation
public class HelpPageAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass(){
        return HelpPage.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowHelpPage;
    }
}
