package app.license3;

import android.content.Context;

import injection.contracts.MembersInjector;
import yk0.a_2;

public final class LicenseManagerMembersInjector implements MembersInjector<LicenseManager> {

    public final a_2 contextProvider;

    public LicenseManagerMembersInjector(a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<LicenseManager> create(a_2 contextProvider) {
        return new LicenseManagerMembersInjector(contextProvider);
    }

    public static void injectMContext(LicenseManager instance, Context mContext) {
        instance.mContext = mContext;
    }

    @Override
    public void injectMembers(LicenseManager instance) {
        // contextProvider.get() is cast to Context, so the provider must supply one. Otherwise a
        // ClassCastException is thrown before mContext is set.
        injectMContext(instance, (Context) contextProvider.get());
    }

}
