/*
 * Hands a TabSettingManager its Context, taking it from a Provider on each injection. The generic
 * injectMembers casts its argument to TabSettingManager, so any other type fails with a
 * ClassCastException.
 */
package app.shortcut;

import android.content.Context;

public final class ShortcutContextInjector implements dagger.MembersInjector {
	public final javax.inject.Provider contextProvider;

	public ShortcutContextInjector(javax.inject.Provider contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static dagger.MembersInjector create(javax.inject.Provider contextProvider) {
		return new ShortcutContextInjector(contextProvider);
	}

	@Override
	public void injectMembers(Object instance) {
		injectMembers((TabSettingManager) instance);
	}

	/**
	 * The provider is asked again on every call, so the provider alone decides whether managers
	 * share one Context.
	 */
	public void injectMembers(TabSettingManager instance) {
		injectMContext(instance, (Context) contextProvider.get());
	}

	public static void injectMContext(TabSettingManager instance, Context context) {
		instance.context = context;
	}
}
