/*
 * Fills the Context fields of an OnGoingShortcutSetting from two raw providers: the first goes to
 * NotificationPermissionItemMembersInjector.injectMContext and the second into context3.
 */
package app.settings;

import android.content.Context;

public final class ContextMembersInjector implements dagger.MembersInjector {
  public final javax.inject.Provider contextProvider;

  public final javax.inject.Provider otherContextProvider;

  public ContextMembersInjector(javax.inject.Provider contextProvider, javax.inject.Provider otherContextProvider) {
    this.contextProvider = contextProvider;
    this.otherContextProvider = otherContextProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider contextProvider, javax.inject.Provider otherContextProvider) {
    return new ContextMembersInjector(contextProvider, otherContextProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((OnGoingShortcutSetting) instance);
  }

  public void injectMembers(OnGoingShortcutSetting instance) {
    // Uses the same order as the AppInstallAlarmItem injector, the inherited injector first and
    // then this type's own field; both provider results are cast to Context.
    NotificationPermissionItemMembersInjector.injectMContext(instance, (Context) contextProvider.get());

    injectMContext(instance, (Context) otherContextProvider.get());
  }

  public static void injectMContext(OnGoingShortcutSetting instance, Context mContext) {
    instance.context3 = mContext;
  }
}
