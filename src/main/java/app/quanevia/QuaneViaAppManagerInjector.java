package app.quanevia;

import android.content.Context;

import app.zenlarex.QuaneViaAppManager;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets QuaneViaAppManager.mContext from contextProvider each time injectMembers runs.
 */
public final class QuaneViaAppManagerInjector implements MembersInjector<QuaneViaAppManager> {
    public final Provider<Context> contextProvider;

    public QuaneViaAppManagerInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<QuaneViaAppManager> create(Provider<Context> contextProvider) {
        return new QuaneViaAppManagerInjector(contextProvider);
    }

    public static void injectMContext(QuaneViaAppManager instance, Context mContext) {
        instance.mContext = mContext;
    }

    @Override
    public void injectMembers(QuaneViaAppManager instance) {
        injectMContext(instance, contextProvider.get());
    }
}
