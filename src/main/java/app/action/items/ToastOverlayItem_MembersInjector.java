package app.action.items;

import android.content.Context;

import injection.contracts.MembersInjector;

/**
 * Sets mContext on an existing ToastOverlayItem.
 */
public final class ToastOverlayItem_MembersInjector implements MembersInjector<ToastOverlayItem> {
  public final yk0.a_2 mContext2;

  public ToastOverlayItem_MembersInjector(yk0.a_2 provider) {
    this.mContext2 = provider;
  }

  public static MembersInjector create(yk0.a_2 provider) {
    return new ToastOverlayItem_MembersInjector(provider);
  }

  public static void injectMContext(ToastOverlayItem toastOverlayItem, Context context) {
    toastOverlayItem.mContext = context;
  }

  @Override
  public void injectMembers(ToastOverlayItem toastOverlayItem) {
    // The provider's value is cast to Context, so other types throw ClassCastException.
    injectMContext(toastOverlayItem, (Context) this.mContext2.get());
  }
}
