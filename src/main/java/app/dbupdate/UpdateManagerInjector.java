package app.dbupdate;

import android.content.Context;

/**
 * Writes the provided Context into DailyUpdateManager.mContext, the field every update method in
 * that manager relies on.
 */
public final class UpdateManagerInjector implements eh0.b_2<DailyUpdateManager> {
  private final yk0.a_2<Context> contextProvider;

  public UpdateManagerInjector(yk0.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static eh0.b_2<DailyUpdateManager> create(yk0.a_2<Context> contextProvider) {
    return new UpdateManagerInjector(contextProvider);
  }

  public static void injectMContext(DailyUpdateManager instance, Context mContext) {
    instance.mContext = mContext;
  }

  @Override
  public void injectMembers(DailyUpdateManager instance) {
    injectMContext(instance, contextProvider.get());
  }
}
