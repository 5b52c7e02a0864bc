/*
 * Member injector that sets AppUsageItem's package-private mContext from a Context provider.
 * Subclasses inherit the field, so storage items and network items are covered alike.
 */
package app.appmanager;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUsageItemInjector implements MembersInjector {
    public final Provider provider;

    public AppUsageItemInjector(Provider provider) {
        this.provider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new AppUsageItemInjector(provider);
    }

    public static void injectMContext(AppUsageItem appUsageItem, Context context) {
        appUsageItem.mContext = context;
    }

    public void injectMembers(AppUsageItem appUsageItem) {
        injectMContext(appUsageItem, (Context) this.provider.get());
    }

    @Override
    public void injectMembers(Object obj) {
        // Casts the raw argument, so an object that is not an AppUsageItem throws
        // ClassCastException.
        injectMembers((AppUsageItem) obj);
    }
}
