package app.navigation;

import java.util.List;

/**
 * Sets the BasePageFragment list of ad-visible page classes from the provider given at
 * construction.
 */
public final class BasePageFragmentMembersInjector implements eh0.b_2 {
    public final yk0.a_2 mAdvertiseVisibleFragmentsProvider;

    public BasePageFragmentMembersInjector(yk0.a_2 mAdvertiseVisibleFragmentsProvider) {
        this.mAdvertiseVisibleFragmentsProvider = mAdvertiseVisibleFragmentsProvider;
    }

    public static eh0.b_2 create(yk0.a_2 mAdvertiseVisibleFragmentsProvider) {
        return new BasePageFragmentMembersInjector(mAdvertiseVisibleFragmentsProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException if the instance is not a BasePageFragment.
        injectMembers((BasePageFragment) instance);
    }

    public void injectMembers(BasePageFragment instance) {
        // Unchecked cast: the provider's value is assumed to be a list of page fragment classes.
        injectMAdvertiseVisibleFragments(instance, (List) mAdvertiseVisibleFragmentsProvider.get());
    }

    public static void injectMAdvertiseVisibleFragments(BasePageFragment instance, List<Class<? extends BasePageFragment>> mAdvertiseVisibleFragments) {
        instance.advertiseVisibleFragments = mAdvertiseVisibleFragments;
    }
}
