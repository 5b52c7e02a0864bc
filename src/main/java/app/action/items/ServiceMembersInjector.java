package app.action.items;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injector for ActionStarter3. Each injectMembers call sets its context field from
 * scanListenerProvider.get(), cast to Context.
 */
public final class ServiceMembersInjector implements MembersInjector {
    public final Provider scanListenerProvider;

    public ServiceMembersInjector(Provider provider) {
        this.scanListenerProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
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
