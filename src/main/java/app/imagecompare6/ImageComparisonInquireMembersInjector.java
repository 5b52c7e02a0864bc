/*
 * Dagger members injector for ImageComparisonContainerPageFragment that fills two fields from
 * providers. The advertise visible fragments list is set through the base page fragment injector.
 * The ImageComparisonPrefs value is stored as imageComparisonInquireChecker. The constructor and
 * create both take the list provider first and the prefs provider second, which is easy to swap by
 * mistake.
 */
package app.imagecompare6;

import java.util.List;

import app.navigation.BasePageFragmentMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;
import ui.host.ImageComparisonPrefs;

public final class ImageComparisonInquireMembersInjector implements MembersInjector<ImageComparisonContainerPageFragment> {
    public final Provider<ImageComparisonPrefs> inquireCheckerProvider;
    public final Provider<List> visibleFragmentsProvider;

    public ImageComparisonInquireMembersInjector(Provider<List> visibleFragmentsProvider,
                                                 Provider<ImageComparisonPrefs> inquireCheckerProvider) {
        this.visibleFragmentsProvider = visibleFragmentsProvider;
        this.inquireCheckerProvider = inquireCheckerProvider;
    }

    public static MembersInjector<ImageComparisonContainerPageFragment> create(
            Provider<List> visibleFragmentsProvider,
            Provider<ImageComparisonPrefs> inquireCheckerProvider) {
        return new ImageComparisonInquireMembersInjector(visibleFragmentsProvider,
                inquireCheckerProvider);
    }

    @Override
    public void injectMembers(ImageComparisonContainerPageFragment instance) {
        // The base-class field is filled before the subclass field; each call takes a fresh value
        // from both providers.
        BasePageFragmentMembersInjector.injectMAdvertiseVisibleFragments(instance, visibleFragmentsProvider.get());
        injectImageComparisonInquireChecker(instance, inquireCheckerProvider.get());
    }

    public static void injectImageComparisonInquireChecker(ImageComparisonContainerPageFragment instance,
                                                           ImageComparisonPrefs imageComparisonInquireChecker) {
        // Plain field assignment, usable on its own without the provider.
        instance.imageComparisonInquireChecker = imageComparisonInquireChecker;
    }
}
