package app.settings;

import android.content.Context;

/**
 * Sets the public context field of SpamBlockNotInContactItem from the provider on each
 * injectMembers call.
 */
public final class SpamBlockNotInContactItemMembersInjector implements eh0.b_2 {
	public final yk0.a_2 contextProvider;

	public SpamBlockNotInContactItemMembersInjector(yk0.a_2 contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static eh0.b_2 create(yk0.a_2 contextProvider) {
		return new SpamBlockNotInContactItemMembersInjector(contextProvider);
	}

	/**
	 * The Object overload casts, so any other type throws ClassCastException.
	 */
	@Override
	public void injectMembers(Object instance) {
		injectMembers((SpamBlockNotInContactItem) instance);
	}

	public void injectMembers(SpamBlockNotInContactItem instance) {
		injectMContext(instance, (Context) contextProvider.get());
	}

	public static void injectMContext(SpamBlockNotInContactItem instance, Context context) {
		instance.context = context;
	}
}
