package app.action2;

import android.content.Context;

import injection.contracts.MembersInjector;

import yk0.a_2;

/**
 * Fills PermissionAction.context from the provider on each injectMembers call. Passing any other
 * type to the Object overload throws ClassCastException.
 */
public final class PermissionActionMembersInjector implements MembersInjector {
    public final a_2 contextProvider;

    public PermissionActionMembersInjector(a_2 provider) {
        this.contextProvider = provider;
    }

    public static MembersInjector create(a_2 provider) {
        return new PermissionActionMembersInjector(provider);
    }

    public static void injectMContext(PermissionAction permissionAction, Context context) {
        permissionAction.context = context;
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((PermissionAction) instance);
    }

    public void injectMembers(PermissionAction permissionAction) {
        injectMContext(permissionAction, (Context) this.contextProvider.get());
    }
}
