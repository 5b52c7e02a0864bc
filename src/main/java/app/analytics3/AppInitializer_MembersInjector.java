/*
 * Dagger members injector that fills AppInitializer.mContext from a Provider. injectMembers asks
 * the provider for a value on every call.
 */
package app.analytics3;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppInitializer_MembersInjector implements MembersInjector {
  public final Provider provider;

  public AppInitializer_MembersInjector(Provider provider) {
    this.provider = provider;
  }

  public static MembersInjector create(Provider provider) {
    return new AppInitializer_MembersInjector(provider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((AppInitializer) instance);
  }

  public void injectMembers(AppInitializer instance) {
    injectMContext(instance, (Context) provider.get());
  }

  /**
   * Static, so generated components can set the package-private field directly without building an
   * injector.
   */
  public static void injectMContext(AppInitializer instance, Context mContext) {
    instance.mContext = mContext;
  }
}
