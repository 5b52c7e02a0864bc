package app.action.items;

import android.content.Context;

import injection.contracts.MembersInjector;

/**
 * Sets mContext on an existing InAppPurchaseRecoveryItem.
 */
public final class InAppPurchaseRecoveryItem_MembersInjector implements MembersInjector<InAppPurchaseRecoveryItem> {
  public final yk0.a_2 mContext2;

  public InAppPurchaseRecoveryItem_MembersInjector(yk0.a_2 provider) {
    this.mContext2 = provider;
  }

  public static MembersInjector create(yk0.a_2 provider) {
    return new InAppPurchaseRecoveryItem_MembersInjector(provider);
  }

  public static void injectMContext(InAppPurchaseRecoveryItem inAppPurchaseRecoveryItem, Context context) {
    inAppPurchaseRecoveryItem.mContext = context;
  }

  @Override
  public void injectMembers(InAppPurchaseRecoveryItem inAppPurchaseRecoveryItem) {
    // The provider's value is cast to Context, so a value of any other type throws
    // ClassCastException.
    injectMContext(inAppPurchaseRecoveryItem, (Context) this.mContext2.get());
  }
}
