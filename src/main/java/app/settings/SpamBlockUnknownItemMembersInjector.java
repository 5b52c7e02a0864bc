/*
 * Dagger members injector whose typed methods cast to SpamBlockUnknownForSuggestCardItem and set
 * that class's context field from the provider. The untyped injectMembers therefore needs a
 * SpamBlockUnknownForSuggestCardItem; any other instance throws ClassCastException.
 */
package app.settings;

import android.content.Context;

public final class SpamBlockUnknownItemMembersInjector implements dagger.MembersInjector {
	public final javax.inject.Provider contextProvider;

	public SpamBlockUnknownItemMembersInjector(javax.inject.Provider contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static dagger.MembersInjector create(javax.inject.Provider contextProvider) {
		return new SpamBlockUnknownItemMembersInjector(contextProvider);
	}

	@Override
	public void injectMembers(Object instance) {
		injectMembers((SpamBlockUnknownForSuggestCardItem) instance);
	}

	public void injectMembers(SpamBlockUnknownForSuggestCardItem instance) {
		// A fresh provider lookup is made on each injection.
		injectMContext(instance, (Context) contextProvider.get());
	}

	public static void injectMContext(SpamBlockUnknownForSuggestCardItem instance, Context context) {
		instance.context = context;
	}
}
