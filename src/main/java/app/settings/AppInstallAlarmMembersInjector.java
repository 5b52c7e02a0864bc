/*
 * Fills the Context fields of an AppInstallAlarmItem from two raw providers: the first is handed
 * to NotificationPermissionItemMembersInjector.injectMContext and the second is written to
 * context4.
 */
package app.settings;

import android.content.Context;

public final class AppInstallAlarmMembersInjector implements dagger.MembersInjector {
  public final javax.inject.Provider contextProvider;

  public final javax.inject.Provider otherContextProvider;

  public AppInstallAlarmMembersInjector(javax.inject.Provider contextProvider, javax.inject.Provider otherContextProvider) {
    this.contextProvider = contextProvider;
    this.otherContextProvider = otherContextProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider contextProvider, javax.inject.Provider otherContextProvider) {
    return new AppInstallAlarmMembersInjector(contextProvider, otherContextProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((AppInstallAlarmItem) instance);
  }

  public void injectMembers(AppInstallAlarmItem instance) {
    // Runs the inherited injector first, then sets this item's own field; each provider's get() is
    // cast to Context, so a provider that yields another type throws ClassCastException here.
    NotificationPermissionItemMembersInjector.injectMContext(instance, (Context) contextProvider.get());

    injectMContext(instance, (Context) otherContextProvider.get());
  }

  public static void injectMContext(AppInstallAlarmItem instance, Context mContext) {
    instance.context4 = mContext;
  }
}
