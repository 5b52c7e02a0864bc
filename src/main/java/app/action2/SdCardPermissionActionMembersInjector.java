/*
 * Dagger members injector that sets SdCardPermissionAction.context from a provider. The untyped
 * injectMembers casts its argument and forwards it to the typed overload, which takes one Context
 * from the provider on each call.
 */
package app.action2;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SdCardPermissionActionMembersInjector implements MembersInjector {
    public final Provider contextProvider;

    public SdCardPermissionActionMembersInjector(Provider provider) {
        this.contextProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new SdCardPermissionActionMembersInjector(provider);
    }

    public static void injectMContext(SdCardPermissionAction sdCardPermissionAction, Context context) {
        sdCardPermissionAction.context = context;
    }

    @Override
    public void injectMembers(Object instance) {
        // Any instance that is not an SdCardPermissionAction fails this cast with
        // ClassCastException.
        injectMembers((SdCardPermissionAction) instance);
    }

    public void injectMembers(SdCardPermissionAction sdCardPermissionAction) {
        injectMContext(sdCardPermissionAction, (Context) this.contextProvider.get());
    }
}
