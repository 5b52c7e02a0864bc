/*
 * Shows TermsCollectFragment for ShowFirstTermsOfServiceCollectDetailPage and overrides the
 * main-activity option with CreateIfStackIsEmpty, so the main activity is created only when the
 * activity stack is empty.
 */
package app.page;

import com.dorvira.alyac.MainApplication;

import app.actions.ItemProvider;
import app.terms.TermsCollectFragment;
import intents.ActionType;

public class FirstTermsCollectDetailAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass(){
        return TermsCollectFragment.class;
    }

    @Override
    public final MainApplication.StackCreationPolicy getMainActivityOption() {
        return MainApplication.StackCreationPolicy.CreateIfStackIsEmpty;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowFirstTermsOfServiceCollectDetailPage;
    }
}
