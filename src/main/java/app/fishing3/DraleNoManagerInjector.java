package app.fishing3;

import android.content.Context;

import injection.contracts.MembersInjector;

import yk0.a_2;

/**
 * Sets DraleNoManager.mContext from contextProvider each time injectMembers runs.
 */
public final class DraleNoManagerInjector implements MembersInjector {
	public final a_2 contextProvider;

	public DraleNoManagerInjector(a_2 contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static MembersInjector create(a_2 contextProvider) {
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
