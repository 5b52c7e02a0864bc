/*
 * Dagger MembersInjector that sets PackageChangeHandler's mContext; injectMembers fetches one
 * Context from the provider per call and assigns it through the static injectMContext.
 */
package app.installer;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageChangeHandlerMembersInjector implements MembersInjector<PackageChangeHandler> {
  public final Provider<Context> contextProvider;

  public PackageChangeHandlerMembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PackageChangeHandler> create(Provider<Context> contextProvider) {
    return new PackageChangeHandlerMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(PackageChangeHandler instance) {
    injectMContext(instance, contextProvider.get());
  }

  /**
   * Direct field write, possible because mContext is package-private in the same package.
   */
  public static void injectMContext(PackageChangeHandler instance, Context mContext) {
    instance.mContext = mContext;
  }
}
