/*
 * Non-instantiable holder whose only method, registerAllExtensions, leaves the given registry
 * untouched.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

public final class LicenseKeyRegistraionMessage {
    private LicenseKeyRegistraionMessage() {
    }

    public static void registerAllExtensions(final ExtensionRegistryLite registry) {
    }
}
