package app.filecleaner.ui;

import android.content.Context;

/**
 * Fills CleanGroupItem's mContext field. The provider is asked for a context on every
 * injectMembers call.
 */
public final class CleanGroupMembersInjector implements eh0.b_2<CleanGroupItem> {
    public final yk0.a_2<Context> contextProvider;

    public CleanGroupMembersInjector(yk0.a_2<Context> provider) {
        this.contextProvider = provider;
    }

    public static eh0.b_2<CleanGroupItem> create(yk0.a_2<Context> provider) {
        return new CleanGroupMembersInjector(provider);
    }

    public static void injectMContext(CleanGroupItem instance, Context mContext) {
        instance.mContext = mContext;
    }

    @Override
    public void injectMembers(CleanGroupItem instance) {
        injectMContext(instance, contextProvider.get());
    }
}
