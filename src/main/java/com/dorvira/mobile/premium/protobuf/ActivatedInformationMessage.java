/*
 * Outer holder class that cannot be instantiated; its registerAllExtensions leaves the given
 * registry unchanged.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

public final class ActivatedInformationMessage {
    private ActivatedInformationMessage() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
