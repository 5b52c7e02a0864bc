package app.settings;

import android.content.Context;

public final class AppInstallAlarmMembersInjector implements eh0.b_2 {
  public final yk0.a_2 contextProvider;

  public final yk0.a_2 otherContextProvider;

  public AppInstallAlarmMembersInjector(yk0.a_2 contextProvider, yk0.a_2 otherContextProvider) {
    this.contextProvider = contextProvider;
    this.otherContextProvider = otherContextProvider;
  }

  public static eh0.b_2 create(yk0.a_2 contextProvider, yk0.a_2 otherContextProvider) {
    return new AppInstallAlarmMembersInjector(contextProvider, otherContextProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Any instance of another type throws ClassCastException here.
    injectMembers((AppInstallAlarmItem) instance);
  }

  /**
   * Fills the base class field through NotificationPermissionItemMembersInjector first, then
   * context4, each from its own provider.
   */
  public void injectMembers(AppInstallAlarmItem instance) {
    NotificationPermissionItemMembersInjector.injectMContext(instance, (Context) contextProvider.get());

    injectMContext(instance, (Context) otherContextProvider.get());
  }

  public static void injectMContext(AppInstallAlarmItem instance, Context mContext) {
    instance.context4 = mContext;
  }
}
