/*
 * Dagger members injector for PreInstallScanSetting. create wraps a Context provider, and
 * injectMembers takes a Context from that provider and stores it in the instance's context field.
 * The untyped overload casts its argument and forwards to the typed one.
 */
package app.settings;

import android.content.Context;

/**
 * Injects the context into {@link PreInstallScanSetting}.
 */
public final class PreInstallScanSetting_MembersInjector implements dagger.MembersInjector {
  public final javax.inject.Provider mContextProvider;

  public PreInstallScanSetting_MembersInjector(javax.inject.Provider mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider mContextProvider) {
    return new PreInstallScanSetting_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((PreInstallScanSetting) instance);
  }

  public void injectMembers(PreInstallScanSetting instance) {
    // The provider is asked on every injection, and its result is cast to Context.
    injectMContext(instance, (Context) mContextProvider.get());
  }

  public static void injectMContext(PreInstallScanSetting instance, Context mContext) {
    instance.context = mContext;
  }
}
