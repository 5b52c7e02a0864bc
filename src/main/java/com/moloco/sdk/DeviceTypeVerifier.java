/*
 * Checks whether an int matches a DeviceType constant: true only when DeviceType.forNumber finds
 * one, false for anything else.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal.EnumVerifier;

public final class DeviceTypeVerifier implements EnumVerifier {
    public static final DeviceTypeVerifier INSTANCE = new DeviceTypeVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return DeviceType.forNumber(number) != null;
    }
}
