/*
 * Shows TermsOfServiceFragment for ShowFirstTermsOfServicePage and overrides the main-activity
 * option with CreateIfStackIsEmpty, so the main activity is created only when the activity stack
 * is empty.
 */
package app.page;

import com.dorvira.alyac.MainApplication;

import app.actions.ItemProvider;
import app.terms.TermsOfServiceFragment;
import intents.ActionType;

public class FirstTermsOfServiceAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass(){
        return TermsOfServiceFragment.class;
    }

    @Override
    public final MainApplication.StackCreationPolicy getMainActivityOption() {
        return MainApplication.StackCreationPolicy.CreateIfStackIsEmpty;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowFirstTermsOfServicePage;
    }
}
