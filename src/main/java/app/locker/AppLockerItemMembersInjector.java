/*
 * Dagger members injector for AppLockerItem: it takes a Context from the stored provider and
 * writes it into the item's package-private mContext field.
 */
package app.locker;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppLockerItemMembersInjector implements MembersInjector<AppLockerItem> {
  public final Provider provider;

  public AppLockerItemMembersInjector(Provider provider) {
    this.provider = provider;
  }

  public static MembersInjector create(Provider provider) {
    return new AppLockerItemMembersInjector(provider);
  }

  public static void injectMContext(AppLockerItem instance, Context mContext) {
    instance.mContext = mContext;
  }

  @Override
  public void injectMembers(AppLockerItem instance) {
    // The raw Provider's value is cast to Context, so a provider of any other type fails here with
    // ClassCastException.
    injectMContext(instance, (Context) provider.get());
  }
}
