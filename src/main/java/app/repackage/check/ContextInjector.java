package app.repackage.check;

import android.content.Context;

import injection.contracts.MembersInjector;

import yk0.a_2;

public final class ContextInjector implements MembersInjector {
    public final a_2 provider;

    public ContextInjector(a_2 provider) {
        this.provider = provider;
    }

    public static MembersInjector create(a_2 provider) {
        return new ContextInjector(provider);
    }

    public static void injectMContext(RepackageInitializer repackageInitializer, Context context) {
        repackageInitializer.mContext = context;
    }

    @Override
    public void injectMembers(Object obj) {
        // The cast throws ClassCastException for any object that is not a RepackageInitializer.
        injectMembers((RepackageInitializer) obj);
    }

    public void injectMembers(RepackageInitializer repackageInitializer) {
        // The provider is read on every injection, so each call assigns whatever Context it
        // supplies at that moment.
        injectMContext(repackageInitializer, (Context) this.provider.get());
    }
}
