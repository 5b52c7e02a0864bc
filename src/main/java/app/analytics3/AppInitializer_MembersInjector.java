package app.analytics3;

import android.content.Context;

import injection.contracts.b_2;

import yk0.a_2;

/**
 * Fills AppInitializer.mContext from the provider. The provider's value must be a Context, or the
 * cast fails.
 */
public final class AppInitializer_MembersInjector implements b_2 {
  public final a_2 provider;

  public AppInitializer_MembersInjector(a_2 provider) {
    this.provider = provider;
  }

  public static b_2 create(a_2 provider) {
    return new AppInitializer_MembersInjector(provider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException for anything other than an AppInitializer.
    injectMembers((AppInitializer) instance);
  }

  public void injectMembers(AppInitializer instance) {
    injectMContext(instance, (Context) provider.get());
  }

  public static void injectMContext(AppInitializer instance, Context mContext) {
    instance.mContext = mContext;
  }
}
