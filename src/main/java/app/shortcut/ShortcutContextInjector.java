package app.shortcut;

import android.content.Context;

/**
 * Sets the context field of a TabSettingManager from the provider given to the constructor.
 */
public final class ShortcutContextInjector implements eh0.b_2 {
	public final yk0.a_2 contextProvider;

	public ShortcutContextInjector(yk0.a_2 contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static eh0.b_2 create(yk0.a_2 contextProvider) {
		return new ShortcutContextInjector(contextProvider);
	}

	@Override
	public void injectMembers(Object instance) {
		// The cast throws ClassCastException for anything other than a TabSettingManager.
		injectMembers((TabSettingManager) instance);
	}

	public void injectMembers(TabSettingManager instance) {
		injectMContext(instance, (Context) contextProvider.get());
	}

	public static void injectMContext(TabSettingManager instance, Context context) {
		instance.context = context;
	}
}
