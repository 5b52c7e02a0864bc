/*
 * Shows the same TermsOfServiceFragment as the first-run terms page but marks it as an update by
 * putting EXTRA_IS_UPDATE into an intent-extra bundle before the base start. The main activity is
 * created only if the stack is empty.
 */
package app.page;

import android.os.Bundle;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.event.ParamKey;
import app.terms.TermsOfServiceFragment;
import intents.ActionType;

public class UpdateTermsOfServiceAction extends ShowPageAction {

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
        return ActionType.ShowUpdateTermsOfServicePage;
    }

    @Override
    public final void doStartAction(Event event) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_IS_UPDATE", true);

        // This writes into the caller's parameter map, so event.params must be non-null when the
        // action starts.
        event.params.put(ParamKey.IntentExtra, bundle);
        super.doStartAction(event);
    }
}
