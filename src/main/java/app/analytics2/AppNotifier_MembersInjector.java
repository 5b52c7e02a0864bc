/*
 * Assigns AppNotifier's context field from a Dagger provider. create() wraps the provider, and
 * injectMembers() fetches one Context from it and stores it through injectMContext().
 */
package app.analytics2;

import android.content.Context;

public final class AppNotifier_MembersInjector implements dagger.MembersInjector {
    public final javax.inject.Provider contextProvider;

    public AppNotifier_MembersInjector(javax.inject.Provider contextProvider) {

        this.contextProvider = contextProvider;

    }

    public static dagger.MembersInjector create(javax.inject.Provider contextProvider) {

        return new AppNotifier_MembersInjector(contextProvider);

    }

    public static void injectMContext(AppNotifier instance, Context mContext) {

        instance.mContext = mContext;

    }

    @Override
    public void injectMembers(Object instance) {

        // The untyped override casts and delegates, so passing anything but an AppNotifier throws
        // ClassCastException.
        injectMembers((AppNotifier) instance);

    }

    public void injectMembers(AppNotifier instance) {

        injectMContext(instance, (Context) contextProvider.get());

    }
}
