package app.action.items;

import android.content.Context;

import injection.contracts.b_2;
import yk0.a_2;

/**
 * Injector for ActionStarter3. Each injectMembers call sets its context field from
 * scanListenerProvider.get(), cast to Context.
 */
public final class ServiceMembersInjector implements b_2 {
    public final a_2 scanListenerProvider;

    public ServiceMembersInjector(a_2 provider) {
        this.scanListenerProvider = provider;
    }

    public static b_2 create(a_2 provider) {
        return new ServiceMembersInjector(provider);
    }

    public static void injectContext(ActionStarter3 actionStarter3, Context context) {
        actionStarter3.context = context;
    }

    @Override
    public void injectMembers(Object obj) {
        // Throws ClassCastException if given anything other than an ActionStarter3.
        injectMembers((ActionStarter3) obj);
    }

    public void injectMembers(ActionStarter3 actionStarter3) {
        injectContext(actionStarter3, (Context) this.scanListenerProvider.get());
    }
}
