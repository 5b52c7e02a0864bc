package app.action.items;

import android.content.Context;

import injection.contracts.MembersInjector;

/**
 * Sets mContext on an existing InAppPurchaseCheckItem.
 */
public final class InAppPurchaseCheckItem_MembersInjector implements MembersInjector<InAppPurchaseCheckItem> {
  public final yk0.a_2 mContext2;

  public InAppPurchaseCheckItem_MembersInjector(yk0.a_2 provider) {
    this.mContext2 = provider;
  }

  public static MembersInjector create(yk0.a_2 provider) {
    return new InAppPurchaseCheckItem_MembersInjector(provider);
  }

  public static void injectMContext(InAppPurchaseCheckItem inAppPurchaseCheckItem, Context context) {
    inAppPurchaseCheckItem.mContext = context;
  }

  @Override
  public void injectMembers(InAppPurchaseCheckItem inAppPurchaseCheckItem) {
    // The provider's value is cast to Context, so a value of any other type throws
    // ClassCastException.
    injectMContext(inAppPurchaseCheckItem, (Context) this.mContext2.get());
  }
}
