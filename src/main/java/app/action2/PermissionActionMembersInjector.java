/*
 * Dagger members injector that sets PermissionAction.context from a provider.
 * injectMembers(Object) casts its argument and forwards it to the typed overload, which takes one
 * Context from the provider on each call.
 */
package app.action2;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionActionMembersInjector implements MembersInjector {
    public final Provider contextProvider;

    public PermissionActionMembersInjector(Provider provider) {
        this.contextProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new PermissionActionMembersInjector(provider);
    }

    public static void injectMContext(PermissionAction permissionAction, Context context) {
        permissionAction.context = context;
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast means any instance that is not a PermissionAction fails here with
        // ClassCastException.
        injectMembers((PermissionAction) instance);
    }

    public void injectMembers(PermissionAction permissionAction) {
        injectMContext(permissionAction, (Context) this.contextProvider.get());
    }
}
