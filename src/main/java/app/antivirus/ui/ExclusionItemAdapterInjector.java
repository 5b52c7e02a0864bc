/*
 * Dagger members injector for ExclusionItemAdapter. injectMembers takes a Context from the
 * provider and writes it into the adapter's package-private mContext field.
 */
package app.antivirus.ui;

import android.content.Context;

public final class ExclusionItemAdapterInjector implements dagger.MembersInjector {
    public final javax.inject.Provider provider;

    public ExclusionItemAdapterInjector(javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider provider) {
        return new ExclusionItemAdapterInjector(provider);
    }

    /**
     * Direct field assignment, which requires mContext to be visible within the package.
     */
    public static void injectMContext(ExclusionItemAdapter obj, Context context) {
        obj.mContext = context;
    }

    @Override
    public void injectMembers(Object obj) {
        injectMembers((ExclusionItemAdapter) obj);
    }

    public void injectMembers(ExclusionItemAdapter exclusionItemAdapter) {
        injectMContext(exclusionItemAdapter, (Context) this.provider.get());
    }
}
