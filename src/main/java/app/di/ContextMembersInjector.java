/*
 * Writes a Context into a DialogManager's mContext field for Dagger. The untyped
 * injectMembers(Object) casts its argument to DialogManager and passes it to the typed overload,
 * which fetches a Context from the provider on every call and hands it to the static setter.
 */
package app.di;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContextMembersInjector implements MembersInjector {
    public final Provider contextProvider;

    public ContextMembersInjector(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector create(Provider provider) {
        return new ContextMembersInjector(provider);
    }

    /**
     * Each call asks the provider again, so any scoping of the Context is decided by the provider,
     * not here.
     */
    public void injectMembers(DialogManager dialogManager) {
        injectMContext(dialogManager, (Context) this.contextProvider.get());
    }

    public static void injectMContext(DialogManager dialogManager, Context context) {
        dialogManager.mContext = context;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(Object obj) {
        injectMembers((DialogManager) obj);
    }
}
