/*
 * Dagger members injector for InAppPurchaseRecoveryItem. The context provider is stored in
 * mContext2 and queried on every injectMembers call. The value is cast to Context and written into
 * the item's mContext field by the static injectMContext helper, which callers can also use
 * directly.
 */
package app.action.items;

import android.content.Context;

import dagger.MembersInjector;

public final class InAppPurchaseRecoveryItem_MembersInjector implements MembersInjector<InAppPurchaseRecoveryItem> {
  public final javax.inject.Provider mContext2;

  public InAppPurchaseRecoveryItem_MembersInjector(javax.inject.Provider provider) {
    this.mContext2 = provider;
  }

  public static MembersInjector create(javax.inject.Provider provider) {
    return new InAppPurchaseRecoveryItem_MembersInjector(provider);
  }

  public static void injectMContext(InAppPurchaseRecoveryItem inAppPurchaseRecoveryItem, Context context) {
    inAppPurchaseRecoveryItem.mContext = context;
  }

  @Override
  public void injectMembers(InAppPurchaseRecoveryItem inAppPurchaseRecoveryItem) {
    injectMContext(inAppPurchaseRecoveryItem, (Context) this.mContext2.get());
  }
}
