/*
 * Copies a Context from its provider into AppLockManager's package-private mContext when
 * injectMembers runs.
 */
package applocker2;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppLockManager_MembersInjector implements MembersInjector<AppLockManager> {
  public final Provider<Context> contextProvider;

  public AppLockManager_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AppLockManager> create(Provider<Context> contextProvider) {
    return new AppLockManager_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(AppLockManager instance) {
    injectMContext(instance, contextProvider.get());
  }

  /**
   * Static, so it can be used without an injector instance; it must sit in the same package to
   * reach the field.
   */
  public static void injectMContext(AppLockManager instance, Context mContext) {
    instance.mContext = mContext;
  }
}
