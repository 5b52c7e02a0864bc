/*
 * Holder class with a private constructor; registerAllExtensions adds nothing to the registry.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

public final class ProductInformationMessage {
    private ProductInformationMessage() {}

    public static void registerAllExtensions(ExtensionRegistryLite registry) {}
}
