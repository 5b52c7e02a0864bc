/*
 * Dagger members injector that sets the mContext field of an InAppPurchaseCheckItem. The provider
 * is kept in mContext2. Each injectMembers call takes a value from it, casts that to Context and
 * assigns it through the static injectMContext helper.
 */
package app.action.items;

import android.content.Context;

import dagger.MembersInjector;

public final class InAppPurchaseCheckItem_MembersInjector implements MembersInjector<InAppPurchaseCheckItem> {
  public final javax.inject.Provider mContext2;

  public InAppPurchaseCheckItem_MembersInjector(javax.inject.Provider provider) {
    this.mContext2 = provider;
  }

  public static MembersInjector create(javax.inject.Provider provider) {
    return new InAppPurchaseCheckItem_MembersInjector(provider);
  }

  public static void injectMContext(InAppPurchaseCheckItem inAppPurchaseCheckItem, Context context) {
    inAppPurchaseCheckItem.mContext = context;
  }

  @Override
  public void injectMembers(InAppPurchaseCheckItem inAppPurchaseCheckItem) {
    injectMContext(inAppPurchaseCheckItem, (Context) this.mContext2.get());
  }
}
