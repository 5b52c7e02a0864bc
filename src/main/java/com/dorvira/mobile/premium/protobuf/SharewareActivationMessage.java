/*
 * Outer holder class with no instances and no extensions to register.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.i;

public final class SharewareActivationMessage {
    private SharewareActivationMessage() {
    }

    public static void registerAllExtensions(i extensionRegistry) {
    }
}
