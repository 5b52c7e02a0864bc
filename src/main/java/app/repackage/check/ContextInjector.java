/*
 * Members injector that sets RepackageInitializer.mContext from the Provider, and asks the
 * Provider for a value on every injectMembers call.
 */
package app.repackage.check;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContextInjector implements MembersInjector {
    public final Provider provider;

    public ContextInjector(Provider provider) {
        this.provider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new ContextInjector(provider);
    }

    public static void injectMContext(RepackageInitializer repackageInitializer, Context context) {
        repackageInitializer.mContext = context;
    }

    /**
     * Any argument that is not a RepackageInitializer makes the cast throw ClassCastException.
     */
    @Override
    public void injectMembers(Object obj) {
        injectMembers((RepackageInitializer) obj);
    }

    public void injectMembers(RepackageInitializer repackageInitializer) {
        injectMContext(repackageInitializer, (Context) this.provider.get());
    }
}
