/*
 * Dagger members injector for BaseCardViewPageFragment. injectMembers takes one list from each of
 * its two providers and stores both. The first goes through BasePageFragmentMembersInjector, and
 * the second goes into advertiseVisibleFragments2.
 */
package app.navigation;

import java.util.List;

public final class AdvertiseVisibleFragmentsInjectorFactory implements dagger.MembersInjector {
  public final javax.inject.Provider primaryListProvider;

  public final javax.inject.Provider secondaryListProvider;

  public AdvertiseVisibleFragmentsInjectorFactory(
      javax.inject.Provider primaryListProvider,
      javax.inject.Provider secondaryListProvider) {
    this.primaryListProvider = primaryListProvider;
    this.secondaryListProvider = secondaryListProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider primaryListProvider,
      javax.inject.Provider secondaryListProvider) {
    return new AdvertiseVisibleFragmentsInjectorFactory(primaryListProvider, secondaryListProvider);
  }

  public static void injectMAdvertiseVisibleFragments(BaseCardViewPageFragment instance,
      List<Class<? extends BasePageFragment>> mAdvertiseVisibleFragments) {
    instance.advertiseVisibleFragments2 = mAdvertiseVisibleFragments;
  }

  @Override
  public void injectMembers(Object instance) {
    // The generic entry point casts its argument, so passing any other type throws
    // ClassCastException.
    injectMembers((BaseCardViewPageFragment) instance);
  }

  public void injectMembers(BaseCardViewPageFragment instance) {
    // The first list is injected before the second. Each provider's get() is called again on every
    // injection.
    BasePageFragmentMembersInjector.injectMAdvertiseVisibleFragments(instance, (List) primaryListProvider.get());
    injectMAdvertiseVisibleFragments(instance, (List) secondaryListProvider.get());
  }
}
