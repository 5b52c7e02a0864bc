/*
 * Component interface through which HiltBaseFragment's onAttach injects a
 * BaseCardViewPageFragment.
 */
package app.navigation;

public interface BaseCardViewPageFragmentInjector {
  void injectBaseCardViewPageFragment(BaseCardViewPageFragment baseCardViewPageFragment);
}
