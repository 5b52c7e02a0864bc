package app.locker;

import android.content.Context;

import injection.contracts.b_2;

import yk0.a_2;

/**
 * Sets AppLockerItem.mContext from the provider each time injectMembers is called.
 */
public final class AppLockerItemMembersInjector implements b_2<AppLockerItem> {
  public final a_2 provider;

  public AppLockerItemMembersInjector(a_2 provider) {
    this.provider = provider;
  }

  public static b_2 create(a_2 provider) {
    return new AppLockerItemMembersInjector(provider);
  }

  public static void injectMContext(AppLockerItem instance, Context mContext) {
    instance.mContext = mContext;
  }

  @Override
  public void injectMembers(AppLockerItem instance) {
    injectMContext(instance, (Context) provider.get());
  }
}
