package app.fishing3;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets DraleNoManager.mContext from contextProvider each time injectMembers runs.
 */
public final class DraleNoManagerInjector implements MembersInjector {
	public final Provider contextProvider;

	public DraleNoManagerInjector(Provider contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static MembersInjector create(Provider contextProvider) {
		return new DraleNoManagerInjector(contextProvider);
	}

	public static void injectMContext(DraleNoManager instance, Context mContext) {
		instance.mContext = mContext;
	}

	@Override
	public void injectMembers(Object instance) {
		// Any instance that is not a DraleNoManager fails here with a ClassCastException.
		injectMembers((DraleNoManager) instance);
	}

	public void injectMembers(DraleNoManager instance) {
		injectMContext(instance, (Context) contextProvider.get());
	}
}
