/*
 * A Dagger members injector for DailyUpdateManager. injectMembers takes one Context from the
 * provider and writes it into mContext, so that field must stay reachable from this package.
 */
package app.dbupdate;

import android.content.Context;

public final class UpdateManagerInjector implements dagger.MembersInjector<DailyUpdateManager> {
  private final javax.inject.Provider<Context> contextProvider;

  public UpdateManagerInjector(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static dagger.MembersInjector<DailyUpdateManager> create(javax.inject.Provider<Context> contextProvider) {
    return new UpdateManagerInjector(contextProvider);
  }

  public static void injectMContext(DailyUpdateManager instance, Context mContext) {
    instance.mContext = mContext;
  }

  @Override
  public void injectMembers(DailyUpdateManager instance) {
    // Each call gets a fresh provider.get(), and calling again overwrites mContext.
    injectMContext(instance, contextProvider.get());
  }
}
