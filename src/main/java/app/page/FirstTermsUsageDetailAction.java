/*
 * Shows EulaFragment for ShowFirstTermsOfServiceUsageDetailPage, carries the ActionAnnotation
 * analytics marker, and overrides the main-activity option with CreateIfStackIsEmpty, so the main
 * activity is created only when the stack is empty.
 */
package app.page;

import com.dorvira.alyac.MainApplication;

import analytics.ActionAnnotation;
import app.actions.ItemProvider;
import app.terms.EulaFragment;
import intents.ActionType;

@ActionAnnotation
public class FirstTermsUsageDetailAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass(){
        return EulaFragment.class;
    }

    @Override
    public final MainApplication.StackCreationPolicy getMainActivityOption() {
        return MainApplication.StackCreationPolicy.CreateIfStackIsEmpty;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowFirstTermsOfServiceUsageDetailPage;
    }
}
