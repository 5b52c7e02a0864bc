/*
 * Dagger members injector that writes the Context from its provider into a
 * SpamBlockNotInContactItem's context field. The untyped entry point casts its argument, so any
 * other type throws ClassCastException.
 */
package app.settings;

import android.content.Context;

public final class SpamBlockNotInContactItemMembersInjector implements dagger.MembersInjector {
	public final javax.inject.Provider contextProvider;

	public SpamBlockNotInContactItemMembersInjector(javax.inject.Provider contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static dagger.MembersInjector create(javax.inject.Provider contextProvider) {
		return new SpamBlockNotInContactItemMembersInjector(contextProvider);
	}

	@Override
	public void injectMembers(Object instance) {
		injectMembers((SpamBlockNotInContactItem) instance);
	}

	public void injectMembers(SpamBlockNotInContactItem instance) {
		// The provider is queried on every call, so the binding decides whether the Context is
		// shared.
		injectMContext(instance, (Context) contextProvider.get());
	}

	public static void injectMContext(SpamBlockNotInContactItem instance, Context context) {
		instance.context = context;
	}
}
