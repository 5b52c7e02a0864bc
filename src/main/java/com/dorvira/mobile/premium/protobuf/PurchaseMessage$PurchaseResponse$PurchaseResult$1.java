/*
 * Resolves a wire number to a result constant through the enum's valueOf, returning null for
 * numbers outside 0 to 3.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.r;

final class PurchaseMessage$PurchaseResponse$PurchaseResult$1
implements r<PurchaseMessage$PurchaseResponse$PurchaseResult> {
    public final PurchaseMessage$PurchaseResponse$PurchaseResult findValueByNumber(int n) {
        return PurchaseMessage$PurchaseResponse$PurchaseResult.valueOf(n);
    }
}
