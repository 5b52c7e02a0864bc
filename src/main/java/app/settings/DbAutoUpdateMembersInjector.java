/*
 * Fills DbAutoUpdateItem.context from a single raw provider, casting its get() result to Context.
 * Unlike the two-provider injectors, it calls no inherited injector.
 */
package app.settings;

import android.content.Context;

public final class DbAutoUpdateMembersInjector implements dagger.MembersInjector {
  public final javax.inject.Provider contextProvider;

  public DbAutoUpdateMembersInjector(javax.inject.Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider contextProvider) {
    return new DbAutoUpdateMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((DbAutoUpdateItem) instance);
  }

  public void injectMembers(DbAutoUpdateItem instance) {
    injectMContext(instance, (Context) contextProvider.get());
  }

  /**
   * A plain field write that can be used without an injector instance.
   */
  public static void injectMContext(DbAutoUpdateItem instance, Context mContext) {
    instance.context = mContext;
  }
}
