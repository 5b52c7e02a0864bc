package app.di;

import android.content.Context;

import injection.contracts.b_2;

import yk0.a_2;

/**
 * Sets DialogManager.mContext from contextProvider; the provided value must be a Context or the
 * cast fails.
 */
public final class ContextMembersInjector implements b_2 {
    public final a_2 contextProvider;

    public ContextMembersInjector(a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static b_2 create(a_2 provider) {
        return new ContextMembersInjector(provider);
    }

    public void injectMembers(DialogManager dialogManager) {
        injectMContext(dialogManager, (Context) this.contextProvider.get());
    }

    public static void injectMContext(DialogManager dialogManager, Context context) {
        dialogManager.mContext = context;
    }

    @Override // eh0.b_2
    public void injectMembers(Object obj) {
        // Non-DialogManager arguments throw ClassCastException.
        injectMembers((DialogManager) obj);
    }
}
