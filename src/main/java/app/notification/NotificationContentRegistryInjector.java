package app.notification;

import android.content.Context;

import injection.contracts.b_2;

import yk0.a_2;

/**
 * Supplies NotificationContentRegistry.mContext; must run before initContents, whose factories
 * capture the context.
 */
public final class NotificationContentRegistryInjector implements b_2 {
    public final a_2 contextProvider;

    public NotificationContentRegistryInjector(a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static b_2 create(a_2 provider) {
        return new NotificationContentRegistryInjector(provider);
    }

    public void injectMembers(NotificationContentRegistry notificationContentRegistry) {
        injectMContext(notificationContentRegistry, (Context) this.contextProvider.get());
    }

    public static void injectMContext(NotificationContentRegistry notificationContentRegistry, Context context) {
        notificationContentRegistry.mContext = context;
    }

    @Override // eh0.b_2
    public void injectMembers(Object obj) {
        // Non-registry arguments throw ClassCastException.
        injectMembers((NotificationContentRegistry) obj);
    }
}
