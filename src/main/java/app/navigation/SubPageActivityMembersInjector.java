/*
 * Dagger members injector for SubPageActivity that sets its mAdvertiseVisibleFragments list of
 * page classes. The Object overload casts and delegates, and the provider is read once per
 * injection.
 */
package app.navigation;

import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import java.util.List;

public final class SubPageActivityMembersInjector implements dagger.MembersInjector {
    public final javax.inject.Provider mAdvertiseVisibleFragmentsProvider;

    public SubPageActivityMembersInjector(javax.inject.Provider mAdvertiseVisibleFragmentsProvider) {
        this.mAdvertiseVisibleFragmentsProvider = mAdvertiseVisibleFragmentsProvider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider mAdvertiseVisibleFragmentsProvider) {
        return new SubPageActivityMembersInjector(mAdvertiseVisibleFragmentsProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((SubPageActivity) instance);
    }

    public void injectMembers(SubPageActivity instance) {
        injectMAdvertiseVisibleFragments(instance, (List) mAdvertiseVisibleFragmentsProvider.get());
    }

    /**
     * Static so the component can call it directly; stores the list object itself.
     */
    public static void injectMAdvertiseVisibleFragments(SubPageActivity instance, List<Class<? extends BasePageFragment>> mAdvertiseVisibleFragments) {
        instance.mAdvertiseVisibleFragments = mAdvertiseVisibleFragments;
    }
}
