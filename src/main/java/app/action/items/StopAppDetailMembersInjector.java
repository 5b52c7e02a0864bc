package app.action.items;

import android.content.Context;

import injection.contracts.b_2;
import yk0.a_2;

/**
 * Injector for StopAppDetailAction. It sets the context field from scanListenerProvider.get(),
 * cast to Context.
 */
public final class StopAppDetailMembersInjector implements b_2 {
    public final a_2 scanListenerProvider;

    public StopAppDetailMembersInjector(a_2 provider) {
        this.scanListenerProvider = provider;
    }

    public static b_2 create(a_2 provider) {
        return new StopAppDetailMembersInjector(provider);
    }

    public static void injectMContext(StopAppDetailAction stopAppDetailAction, Context context) {
        stopAppDetailAction.context = context;
    }

    @Override
    public void injectMembers(Object obj) {
        // Passing any other type throws ClassCastException.
        injectMembers((StopAppDetailAction) obj);
    }

    public void injectMembers(StopAppDetailAction stopAppDetailAction) {
        injectMContext(stopAppDetailAction, (Context) this.scanListenerProvider.get());
    }
}
