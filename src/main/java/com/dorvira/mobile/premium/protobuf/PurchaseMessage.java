/*
 * Non-instantiable holder whose registerAllExtensions ignores its registry argument.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.i;

public final class PurchaseMessage {

    private PurchaseMessage() {
    }

    public static void registerAllExtensions(i registry) {
    }
}
