/*
 * Looks up a PurchaseResult by number through valueOf(int), so numbers outside 0 to 3 give null.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.r;

final class SafecareMessage$SafecarePurchaseResponse$PurchaseResult$1 implements
            r<SafecareMessage$SafecarePurchaseResponse$PurchaseResult> {
          public SafecareMessage$SafecarePurchaseResponse$PurchaseResult findValueByNumber(int number) {
            return SafecareMessage$SafecarePurchaseResponse$PurchaseResult.valueOf(number);
          }
        }
