/*
 * Member injector for B2bAuthSuccessCallback. Each injectMembers call takes a Context from the
 * provider and writes it into the callback's mContext field.
 */
package app.dialog.action;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DialogMContextInjector implements MembersInjector<B2bAuthSuccessCallback> {
    public final Provider<Context> contextProvider;

    public DialogMContextInjector(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static MembersInjector<B2bAuthSuccessCallback> create(Provider<Context> provider) {
        return new DialogMContextInjector(provider);
    }

    /**
     * A static setter that can be used without an injector instance.
     */
    public static void injectMContext(B2bAuthSuccessCallback b2bAuthSuccessCallback, Context context) {
        b2bAuthSuccessCallback.mContext = context;
    }

    @Override // injection.contracts.MembersInjector
    public void injectMembers(B2bAuthSuccessCallback b2bAuthSuccessCallback) {
        injectMContext(b2bAuthSuccessCallback, (Context) this.contextProvider.get());
    }
}
