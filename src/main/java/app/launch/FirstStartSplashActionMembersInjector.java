/*
 * Dagger members injector for FirstStartSplashAction. On each injection it fetches a Context from
 * the provider and writes it into the action's mContext field. The untyped injectMembers casts its
 * argument and delegates to the typed overload.
 */
package app.launch;

import android.content.Context;

public final class FirstStartSplashActionMembersInjector implements dagger.MembersInjector {
  public final javax.inject.Provider mContextProvider;

  public FirstStartSplashActionMembersInjector(javax.inject.Provider mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider mContextProvider) {
    return new FirstStartSplashActionMembersInjector(mContextProvider);
  }

  public static void injectMContext(FirstStartSplashAction instance, Context mContext) {
    instance.mContext = mContext;
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((FirstStartSplashAction) instance);
  }

  public void injectMembers(FirstStartSplashAction instance) {
    injectMContext(instance, (Context) mContextProvider.get());
  }
}
