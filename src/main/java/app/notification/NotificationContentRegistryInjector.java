/*
 * Writes a Context into the NotificationContentRegistry singleton for Dagger. The untyped
 * injectMembers(Object) casts its argument and passes it to the typed overload, which fetches a
 * Context from the provider and assigns it through the static setter.
 * NotificationContentRegistry.initialize() needs this step to finish before its factories are
 * built.
 */
package app.notification;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationContentRegistryInjector implements MembersInjector {
    public final Provider contextProvider;

    public NotificationContentRegistryInjector(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector create(Provider provider) {
        return new NotificationContentRegistryInjector(provider);
    }

    public void injectMembers(NotificationContentRegistry notificationContentRegistry) {
        injectMContext(notificationContentRegistry, (Context) this.contextProvider.get());
    }

    /**
     * This works only because mContext is package-private and this class sits in the same package
     * as the registry.
     */
    public static void injectMContext(NotificationContentRegistry notificationContentRegistry, Context context) {
        notificationContentRegistry.mContext = context;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(Object obj) {
        injectMembers((NotificationContentRegistry) obj);
    }
}
