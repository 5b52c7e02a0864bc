/*
 * Binds ShowInformationPage to the InformationPage fragment for this page action, which carries
 * the ActionAnnotation analytics marker.
 */
package app.page;

import analytics.ActionAnnotation;
import app.actions.ItemProvider;
import app.fishing.ui.InformationPage;
import intents.ActionType;

@ActionAnnotation
public class InformationPageAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass(){
        return InformationPage.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowInformationPage;
    }
}
