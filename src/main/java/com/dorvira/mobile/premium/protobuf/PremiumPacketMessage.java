/*
 * Holder with a private constructor; registerAllExtensions leaves the given registry unchanged.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.i;

public final class PremiumPacketMessage {
    private PremiumPacketMessage() {
    }

    public static void registerAllExtensions(i registry) {
    }
}
