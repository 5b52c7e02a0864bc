package app.settings;

import android.content.Context;

/**
 * Sets the public context field of any NotificationPermissionItem subclass from the provider on
 * each injectMembers call.
 */
public final class NotificationPermissionItemMembersInjector implements eh0.b_2 {
	public final yk0.a_2 contextProvider;

	public NotificationPermissionItemMembersInjector(yk0.a_2 contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static eh0.b_2 create(yk0.a_2 contextProvider) {
		return new NotificationPermissionItemMembersInjector(contextProvider);
	}

	/**
	 * The Object overload casts, so other types throw ClassCastException.
	 */
	@Override
	public void injectMembers(Object instance) {
		injectMembers((NotificationPermissionItem) instance);
	}

	public void injectMembers(NotificationPermissionItem instance) {
		injectMContext(instance, (Context) contextProvider.get());
	}

	public static void injectMContext(NotificationPermissionItem instance, Context context) {
		instance.context = context;
	}
}
