/*
 * Member injector that sets AppInfoItem's package-private mContext from a Context provider. Each
 * injectMembers call fetches a fresh value from the provider.
 */
package app.appmanager;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppInfoItemInjector implements MembersInjector {
    public final Provider provider;

    public AppInfoItemInjector(Provider provider) {
        this.provider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new AppInfoItemInjector(provider);
    }

    public static void injectMContext(AppInfoItem appInfoItem, Context context) {
        appInfoItem.mContext = context;
    }

    public void injectMembers(AppInfoItem appInfoItem) {
        injectMContext(appInfoItem, (Context) this.provider.get());
    }

    @Override
    public void injectMembers(Object obj) {
        // Raw-typed entry point. Any object other than an AppInfoItem throws ClassCastException.
        injectMembers((AppInfoItem) obj);
    }
}
