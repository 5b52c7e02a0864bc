/*
 * Dagger members injector for PageFragmentAdapter. injectMembers fetches the page-class list and a
 * Context from their providers on each call. It then writes them straight into the adapter's items
 * and context fields.
 */
package app.home;

import android.content.Context;

import java.util.List;

import javax.inject.Provider;

import app.navigation.BasePageFragment;

import dagger.MembersInjector;

public final class PageAdapterMembersInjector implements MembersInjector<PageFragmentAdapter> {
  public final Provider<List<Class<? extends BasePageFragment>>> fragmentsProvider;

  public final Provider<Context> contextProvider;

  public PageAdapterMembersInjector(
      Provider<List<Class<? extends BasePageFragment>>> fragmentsProvider,
      Provider<Context> contextProvider) {
    this.fragmentsProvider = fragmentsProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PageFragmentAdapter> create(
      Provider<List<Class<? extends BasePageFragment>>> fragmentsProvider,
      Provider<Context> contextProvider) {
    return new PageAdapterMembersInjector(fragmentsProvider, contextProvider);
  }

  @Override
  public void injectMembers(PageFragmentAdapter instance) {
    // The fields are assigned directly, so the adapter's items and context stay null until this
    // runs.
    injectMFragments(instance, fragmentsProvider.get());
    injectMContext(instance, contextProvider.get());
  }

  public static void injectMFragments(PageFragmentAdapter instance,
      List<Class<? extends BasePageFragment>> items) {
    instance.items = items;
  }

  public static void injectMContext(PageFragmentAdapter instance, Context context) {
    instance.context = context;
  }
}
