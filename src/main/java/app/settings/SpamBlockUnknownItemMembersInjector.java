package app.settings;

import android.content.Context;

/**
 * Injects context into SpamBlockUnknownForSuggestCardItem. The Object overload throws
 * ClassCastException for any other type.
 */
public final class SpamBlockUnknownItemMembersInjector implements eh0.b_2 {
	public final yk0.a_2 contextProvider;

	public SpamBlockUnknownItemMembersInjector(yk0.a_2 contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static eh0.b_2 create(yk0.a_2 contextProvider) {
		return new SpamBlockUnknownItemMembersInjector(contextProvider);
	}

	@Override
	public void injectMembers(Object instance) {
		injectMembers((SpamBlockUnknownForSuggestCardItem) instance);
	}

	public void injectMembers(SpamBlockUnknownForSuggestCardItem instance) {
		injectMContext(instance, (Context) contextProvider.get());
	}

	public static void injectMContext(SpamBlockUnknownForSuggestCardItem instance, Context context) {
		instance.context = context;
	}
}
