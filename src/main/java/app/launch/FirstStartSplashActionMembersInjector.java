package app.launch;

import android.content.Context;

/**
 * Assigns FirstStartSplashAction.mContext from the provider passed in at creation.
 */
public final class FirstStartSplashActionMembersInjector implements eh0.b_2 {
  public final yk0.a_2 mContextProvider;

  public FirstStartSplashActionMembersInjector(yk0.a_2 mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static eh0.b_2 create(yk0.a_2 mContextProvider) {
    return new FirstStartSplashActionMembersInjector(mContextProvider);
  }

  public static void injectMContext(FirstStartSplashAction instance, Context mContext) {
    instance.mContext = mContext;
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((FirstStartSplashAction) instance);
  }

  /**
   * get() is called on every injection, and its result is cast to Context.
   */
  public void injectMembers(FirstStartSplashAction instance) {
    injectMContext(instance, (Context) mContextProvider.get());
  }
}
