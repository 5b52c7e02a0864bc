/*
 * Dagger members injector for MessengerCleaner. It sets mContext from a Provider of Context,
 * fetching one value per injectMembers call and handing it to the static injectMContext.
 */
package app.messenger;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessengerCleanerMembersInjector implements MembersInjector<MessengerCleaner> {
    public final Provider<Context> contextProvider;

    public MessengerCleanerMembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<MessengerCleaner> create(Provider<Context> contextProvider) {
        return new MessengerCleanerMembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(MessengerCleaner instance) {
        // get() is called on every injection, so whether the same Context comes back depends on
        // the provider.
        injectMContext(instance, this.contextProvider.get());
    }

    public static void injectMContext(MessengerCleaner instance, Context context) {
        instance.mContext = context;
    }
}
