package app.navigation;

import java.util.List;

/**
 * Injects both fragment lists into BaseCardViewPageFragment instances.
 */
public final class AdvertiseVisibleFragmentsInjectorFactory implements eh0.b_2 {
  public final yk0.a_2 primaryListProvider;

  public final yk0.a_2 secondaryListProvider;

  public AdvertiseVisibleFragmentsInjectorFactory(
      yk0.a_2 primaryListProvider,
      yk0.a_2 secondaryListProvider) {
    this.primaryListProvider = primaryListProvider;
    this.secondaryListProvider = secondaryListProvider;
  }

  public static eh0.b_2 create(
      yk0.a_2 primaryListProvider,
      yk0.a_2 secondaryListProvider) {
    return new AdvertiseVisibleFragmentsInjectorFactory(primaryListProvider, secondaryListProvider);
  }

  public static void injectMAdvertiseVisibleFragments(BaseCardViewPageFragment instance,
      List<Class<? extends BasePageFragment>> mAdvertiseVisibleFragments) {
    instance.advertiseVisibleFragments2 = mAdvertiseVisibleFragments;
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((BaseCardViewPageFragment) instance);
  }

  /**
   * The primary list goes through the base-page injector first. The secondary list is then
   * assigned to advertiseVisibleFragments2.
   */
  public void injectMembers(BaseCardViewPageFragment instance) {
    BasePageFragmentMembersInjector.injectMAdvertiseVisibleFragments(instance, (List) primaryListProvider.get());
    injectMAdvertiseVisibleFragments(instance, (List) secondaryListProvider.get());
  }
}
