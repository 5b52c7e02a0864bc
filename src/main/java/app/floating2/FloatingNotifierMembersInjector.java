/*
 * Dagger members injector that sets FloatingNotifier's package-private mContext from a Context
 * provider.
 */
package app.floating2;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FloatingNotifierMembersInjector implements MembersInjector {
    public final Provider contextProvider;

    public FloatingNotifierMembersInjector(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector create(Provider contextProvider) {
        return new FloatingNotifierMembersInjector(contextProvider);
    }

    public static void injectMContext(FloatingNotifier floatingNotifier, Context context) {
        floatingNotifier.mContext = context;
    }

    /**
     * Casts to FloatingNotifier, so any other object throws ClassCastException.
     */
    @Override // injection.contracts.MembersInjector
    public void injectMembers(Object obj) {
        injectMembers((FloatingNotifier) obj);
    }

    /**
     * Asks the provider for a Context on each call instead of keeping one.
     */
    public void injectMembers(FloatingNotifier floatingNotifier) {
        injectMContext(floatingNotifier, (Context) this.contextProvider.get());
    }
}
