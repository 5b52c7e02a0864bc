/*
 * Assigns StopAppDetailAction's context field from scanListenerProvider, fetching and casting a
 * value to Context on every injectMembers call.
 */
package app.action.items;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StopAppDetailMembersInjector implements MembersInjector {
    public final Provider scanListenerProvider;

    public StopAppDetailMembersInjector(Provider provider) {
        this.scanListenerProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new StopAppDetailMembersInjector(provider);
    }

    public static void injectMContext(StopAppDetailAction stopAppDetailAction, Context context) {
        stopAppDetailAction.context = context;
    }

    @Override
    public void injectMembers(Object obj) {
        // A target of any other type throws ClassCastException at this cast.
        injectMembers((StopAppDetailAction) obj);
    }

    public void injectMembers(StopAppDetailAction stopAppDetailAction) {
        injectMContext(stopAppDetailAction, (Context) this.scanListenerProvider.get());
    }
}
