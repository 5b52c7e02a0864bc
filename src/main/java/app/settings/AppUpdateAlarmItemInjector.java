/*
 * Dagger members injector for AppUpdateAlarmItem that holds two Context providers. injectMembers
 * first fills the inherited context, then context2, each from its own provider's get(). create
 * wraps both providers into a new injector.
 */
package app.settings;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppUpdateAlarmItemInjector implements MembersInjector<AppUpdateAlarmItem> {
    public final Provider<Context> contextProvider;
    public final Provider<Context> context2Provider;

    public AppUpdateAlarmItemInjector(Provider<Context> contextProvider, Provider<Context> context2Provider) {
        this.contextProvider = contextProvider;
        this.context2Provider = context2Provider;
    }

    public static MembersInjector<AppUpdateAlarmItem> create(Provider<Context> contextProvider, Provider<Context> context2Provider) {
        return new AppUpdateAlarmItemInjector(contextProvider, context2Provider);
    }

    /**
     * Writes only context2; the inherited field is set through the other injector.
     */
    public static void injectMContext(AppUpdateAlarmItem item, Context context2) {
        item.context2 = context2;
    }

    @Override
    public void injectMembers(AppUpdateAlarmItem item) {
        // The inherited context goes through NotificationPermissionItemMembersInjector.injectMContext, and context2 is set
        // after it.
        NotificationPermissionItemMembersInjector.injectMContext(item, contextProvider.get());
        injectMContext(item, context2Provider.get());
    }
}
