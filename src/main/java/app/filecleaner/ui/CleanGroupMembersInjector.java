/*
 * Dagger members injector for CleanGroupItem: it takes a Context from the provider on each
 * injection and stores it in the item's mContext field.
 */
package app.filecleaner.ui;

import android.content.Context;

public final class CleanGroupMembersInjector implements dagger.MembersInjector<CleanGroupItem> {
    public final javax.inject.Provider<Context> contextProvider;

    public CleanGroupMembersInjector(javax.inject.Provider<Context> provider) {
        this.contextProvider = provider;
    }

    /**
     * Static factory that wraps the given provider in a new injector.
     */
    public static dagger.MembersInjector<CleanGroupItem> create(javax.inject.Provider<Context> provider) {
        return new CleanGroupMembersInjector(provider);
    }

    public static void injectMContext(CleanGroupItem instance, Context mContext) {
        instance.mContext = mContext;
    }

    @Override
    public void injectMembers(CleanGroupItem instance) {
        // Calls contextProvider.get() once per instance injected.
        injectMContext(instance, contextProvider.get());
    }
}
