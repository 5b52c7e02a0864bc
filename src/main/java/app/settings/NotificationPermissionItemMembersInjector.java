/*
 * Dagger members injector that writes the Context from its provider into a
 * NotificationPermissionItem's public context field. The untyped injectMembers casts its argument,
 * so it must receive a NotificationPermissionItem or the cast throws ClassCastException.
 */
package app.settings;

import android.content.Context;

public final class NotificationPermissionItemMembersInjector implements dagger.MembersInjector {
	public final javax.inject.Provider contextProvider;

	public NotificationPermissionItemMembersInjector(javax.inject.Provider contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static dagger.MembersInjector create(javax.inject.Provider contextProvider) {
		return new NotificationPermissionItemMembersInjector(contextProvider);
	}

	@Override
	public void injectMembers(Object instance) {
		injectMembers((NotificationPermissionItem) instance);
	}

	public void injectMembers(NotificationPermissionItem instance) {
		// Asks the provider on each injection, so whether items share one Context depends on how
		// the provider is bound.
		injectMContext(instance, (Context) contextProvider.get());
	}

	public static void injectMContext(NotificationPermissionItem instance, Context context) {
		instance.context = context;
	}
}
