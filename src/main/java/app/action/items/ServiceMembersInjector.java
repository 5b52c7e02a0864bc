package app.action.items;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injector for ScreenCoverAccessibilityAction. Each injectMembers call sets its context field from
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

    public static void injectContext(ScreenCoverAccessibilityAction screenCoverAccessibilityAction, Context context) {
        screenCoverAccessibilityAction.context = context;
    }

    @Override
    public void injectMembers(Object obj) {
        // Throws ClassCastException if given anything other than a ScreenCoverAccessibilityAction.
        injectMembers((ScreenCoverAccessibilityAction) obj);
    }

    public void injectMembers(ScreenCoverAccessibilityAction screenCoverAccessibilityAction) {
        injectContext(screenCoverAccessibilityAction, (Context) this.scanListenerProvider.get());
    }
}
