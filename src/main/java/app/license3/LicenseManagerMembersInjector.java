/*
 * Injects the application Context into LicenseManager's mContext field, reading it from the
 * supplied Provider on every injectMembers call.
 */
package app.license3;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LicenseManagerMembersInjector implements MembersInjector<LicenseManager> {

    public final Provider contextProvider;

    public LicenseManagerMembersInjector(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<LicenseManager> create(Provider contextProvider) {
        return new LicenseManagerMembersInjector(contextProvider);
    }

    /**
     * Works only because mContext is package-private and this class shares its package.
     */
    public static void injectMContext(LicenseManager instance, Context mContext) {
        instance.mContext = mContext;
    }

    @Override
    public void injectMembers(LicenseManager instance) {
        injectMContext(instance, (Context) contextProvider.get());
    }

}
