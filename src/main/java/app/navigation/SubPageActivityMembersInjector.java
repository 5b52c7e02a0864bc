package app.navigation;

import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import java.util.List;

/**
 * Sets the SubPageActivity list of ad-visible page classes from the provider given at
 * construction.
 */
public final class SubPageActivityMembersInjector implements eh0.b_2 {
    public final yk0.a_2 mAdvertiseVisibleFragmentsProvider;

    public SubPageActivityMembersInjector(yk0.a_2 mAdvertiseVisibleFragmentsProvider) {
        this.mAdvertiseVisibleFragmentsProvider = mAdvertiseVisibleFragmentsProvider;
    }

    public static eh0.b_2 create(yk0.a_2 mAdvertiseVisibleFragmentsProvider) {
        return new SubPageActivityMembersInjector(mAdvertiseVisibleFragmentsProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException if the instance is not a SubPageActivity.
        injectMembers((SubPageActivity) instance);
    }

    public void injectMembers(SubPageActivity instance) {
        // Unchecked cast: the provider's value is assumed to be a list of page fragment classes.
        injectMAdvertiseVisibleFragments(instance, (List) mAdvertiseVisibleFragmentsProvider.get());
    }

    public static void injectMAdvertiseVisibleFragments(SubPageActivity instance, List<Class<? extends BasePageFragment>> mAdvertiseVisibleFragments) {
        instance.mAdvertiseVisibleFragments = mAdvertiseVisibleFragments;
    }
}
