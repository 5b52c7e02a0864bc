package app.action.items;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PermissionOverlayItem.mContext from contextProvider each time injectMembers runs.
 */
public final class PermissionOverlayItemMembersInjector implements MembersInjector<PermissionOverlayItem> {
    public final Provider<Context> contextProvider;

    public PermissionOverlayItemMembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<PermissionOverlayItem> create(Provider<Context> contextProvider) {
        return new PermissionOverlayItemMembersInjector(contextProvider);
    }

    public static void injectMContext(PermissionOverlayItem instance, Context mContext) {
        instance.mContext = mContext;
    }

    @Override
    public void injectMembers(PermissionOverlayItem instance) {
        injectMContext(instance, contextProvider.get());
    }
}
