/*
 * Holder with no instances; registerAllExtensions accepts a registry and adds nothing to it.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.i;

public final class ActivatedTypeMessage {
    private ActivatedTypeMessage() {
    }

    public static void registerAllExtensions(i registry) {
    }
}
