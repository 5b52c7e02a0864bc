package com.moloco.sdk;

import protolite.EnumVerifier;

public final class DeviceTypeVerifier implements EnumVerifier {
    public static final DeviceTypeVerifier INSTANCE = new DeviceTypeVerifier();

    @Override // protolite.EnumVerifier
    public boolean isInRange(int number) {
        // Any number for which DeviceType.forNumber yields null is out of range.
        return DeviceType.forNumber(number) != null;
    }
}
