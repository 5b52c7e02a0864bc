/*
 * Dagger members injector for ToastOverlayItem. The provider is held in mContext2. injectMembers
 * fetches a value on each call, casts it to Context and stores it in the item's mContext field via
 * the static injectMContext helper.
 */
package app.action.items;

import android.content.Context;

import dagger.MembersInjector;

public final class ToastOverlayItem_MembersInjector implements MembersInjector<ToastOverlayItem> {
  public final javax.inject.Provider mContext2;

  public ToastOverlayItem_MembersInjector(javax.inject.Provider provider) {
    this.mContext2 = provider;
  }

  public static MembersInjector create(javax.inject.Provider provider) {
    return new ToastOverlayItem_MembersInjector(provider);
  }

  public static void injectMContext(ToastOverlayItem toastOverlayItem, Context context) {
    toastOverlayItem.mContext = context;
  }

  @Override
  public void injectMembers(ToastOverlayItem toastOverlayItem) {
    injectMContext(toastOverlayItem, (Context) this.mContext2.get());
  }
}
