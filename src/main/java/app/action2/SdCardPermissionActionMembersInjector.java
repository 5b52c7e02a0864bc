package app.action2;

import android.content.Context;

import injection.contracts.MembersInjector;

import yk0.a_2;

/**
 * Fills SdCardPermissionAction.context from the provider on each injectMembers call. Passing any
 * other type to the Object overload throws ClassCastException.
 */
public final class SdCardPermissionActionMembersInjector implements MembersInjector {
    public final a_2 contextProvider;

    public SdCardPermissionActionMembersInjector(a_2 provider) {
        this.contextProvider = provider;
    }

    public static MembersInjector create(a_2 provider) {
        return new SdCardPermissionActionMembersInjector(provider);
    }

    public static void injectMContext(SdCardPermissionAction sdCardPermissionAction, Context context) {
        sdCardPermissionAction.context = context;
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((SdCardPermissionAction) instance);
    }

    public void injectMembers(SdCardPermissionAction sdCardPermissionAction) {
        injectMContext(sdCardPermissionAction, (Context) this.contextProvider.get());
    }
}
