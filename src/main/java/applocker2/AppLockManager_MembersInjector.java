package applocker2;

import android.content.Context;

import injection.contracts.Injector;

import injection.source.InstanceSource;

public final class AppLockManager_MembersInjector implements Injector<AppLockManager> {
  public final InstanceSource<Context> contextProvider;

  public AppLockManager_MembersInjector(InstanceSource<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static Injector<AppLockManager> create(InstanceSource<Context> contextProvider) {
    return new AppLockManager_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(AppLockManager instance) {
    injectMContext(instance, contextProvider.get());
  }

  /**
   * Assigns the package-private field directly. injectMembers fetches a fresh value from the
   * provider on every call.
   */
  public static void injectMContext(AppLockManager instance, Context mContext) {
    instance.mContext = mContext;
  }
}
