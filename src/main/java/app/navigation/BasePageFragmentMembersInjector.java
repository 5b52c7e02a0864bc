/*
 * Dagger members injector that sets BasePageFragment.advertiseVisibleFragments. The Object
 * overload casts and delegates to the typed one, which reads the provider once per injection.
 */
package app.navigation;

import java.util.List;

public final class BasePageFragmentMembersInjector implements dagger.MembersInjector {
    public final javax.inject.Provider mAdvertiseVisibleFragmentsProvider;

    public BasePageFragmentMembersInjector(javax.inject.Provider mAdvertiseVisibleFragmentsProvider) {
        this.mAdvertiseVisibleFragmentsProvider = mAdvertiseVisibleFragmentsProvider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider mAdvertiseVisibleFragmentsProvider) {
        return new BasePageFragmentMembersInjector(mAdvertiseVisibleFragmentsProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((BasePageFragment) instance);
    }

    public void injectMembers(BasePageFragment instance) {
        injectMAdvertiseVisibleFragments(instance, (List) mAdvertiseVisibleFragmentsProvider.get());
    }

    /**
     * Static so the component can call it directly; the list object itself is stored, not a copy.
     */
    public static void injectMAdvertiseVisibleFragments(BasePageFragment instance, List<Class<? extends BasePageFragment>> mAdvertiseVisibleFragments) {
        instance.advertiseVisibleFragments = mAdvertiseVisibleFragments;
    }
}
