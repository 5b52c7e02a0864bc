/*
 * Callback that receives a completed purchase as an AYPurchaseUpdateItem.
 */
package com.dorvira.alyac.inapp.listener;

import com.dorvira.alyac.database.types.AYPurchaseUpdateItem;

public interface InAppPurchaseListener {
	public void purchaseComplete(AYPurchaseUpdateItem purchaseData);
}
