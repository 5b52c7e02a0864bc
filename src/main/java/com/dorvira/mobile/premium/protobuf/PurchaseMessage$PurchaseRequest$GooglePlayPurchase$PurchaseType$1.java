/*
 * Maps a wire number to a purchase-type constant by calling the enum's valueOf, so any unknown
 * number yields null rather than an exception.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.r;

final class PurchaseMessage$PurchaseRequest$GooglePlayPurchase$PurchaseType$1
        implements r<PurchaseMessage$PurchaseRequest$GooglePlayPurchase$PurchaseType> {
    public final PurchaseMessage$PurchaseRequest$GooglePlayPurchase$PurchaseType findValueByNumber(int n) {
        return PurchaseMessage$PurchaseRequest$GooglePlayPurchase$PurchaseType.valueOf(n);
    }
}
