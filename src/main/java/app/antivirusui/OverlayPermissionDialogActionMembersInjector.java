package app.antivirusui;

import android.content.Context;

import app.dialog.action.OverlayPermissionDialogAction;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets OverlayPermissionDialogAction.mContext from contextProvider each time injectMembers runs.
 */
public final class OverlayPermissionDialogActionMembersInjector implements MembersInjector<OverlayPermissionDialogAction> {
    public final Provider<Context> contextProvider;

    public OverlayPermissionDialogActionMembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<OverlayPermissionDialogAction> create(Provider<Context> contextProvider) {
        return new OverlayPermissionDialogActionMembersInjector(contextProvider);
    }

    public static void injectMContext(OverlayPermissionDialogAction instance, Context mContext) {
        instance.mContext = mContext;
    }

    @Override
    public void injectMembers(OverlayPermissionDialogAction instance) {
        injectMContext(instance, contextProvider.get());
    }
}
