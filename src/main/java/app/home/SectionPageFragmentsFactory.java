/*
 * Dagger factory for the list of page-fragment classes. Each get() asks PageSettings for the list
 * again rather than caching it, and rejects null through checkNotNullFromProvides.
 */
package app.home;

import java.util.List;

import app.navigation.BasePageFragment;
import app.pages.migration.PageSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SectionPageFragmentsFactory
    implements Factory<List<Class<? extends BasePageFragment>>> {
  public final UiModule module;

  public SectionPageFragmentsFactory(UiModule module) {
    this.module = module;
  }

  public static SectionPageFragmentsFactory create(UiModule module) {
    return new SectionPageFragmentsFactory(module);
  }

  /**
   * The result comes from PageSettings.INSTANCE rather than from the module argument.
   */
  public static List<Class<? extends BasePageFragment>> provideSectionPageFragments(
      UiModule instance) {
    return Preconditions.checkNotNullFromProvides(PageSettings.INSTANCE.getFragmentPageNameList());
  }

  @Override
  public List<Class<? extends BasePageFragment>> get() {
    return provideSectionPageFragments(module);
  }
}
