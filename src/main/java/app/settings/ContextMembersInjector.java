package app.settings;

import android.content.Context;

/**
 * Injector for OnGoingShortcutSetting, which receives two contexts, each from its own provider.
 */
public final class ContextMembersInjector implements eh0.b_2 {
  public final yk0.a_2 contextProvider;

  public final yk0.a_2 otherContextProvider;

  public ContextMembersInjector(yk0.a_2 contextProvider, yk0.a_2 otherContextProvider) {
    this.contextProvider = contextProvider;
    this.otherContextProvider = otherContextProvider;
  }

  public static eh0.b_2 create(yk0.a_2 contextProvider, yk0.a_2 otherContextProvider) {
    return new ContextMembersInjector(contextProvider, otherContextProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Any instance of another type throws ClassCastException here.
    injectMembers((OnGoingShortcutSetting) instance);
  }

  public void injectMembers(OnGoingShortcutSetting instance) {
    // Fills the field handled by the notification permission injector first, then this class's own
    // mContext.
    NotificationPermissionItemMembersInjector.injectMContext(instance, (Context) contextProvider.get());

    injectMContext(instance, (Context) otherContextProvider.get());
  }

  public static void injectMContext(OnGoingShortcutSetting instance, Context mContext) {
    instance.mContext = mContext;
  }
}
