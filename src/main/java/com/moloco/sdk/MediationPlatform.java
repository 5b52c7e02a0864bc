/*
 * Lists mediation platforms with fixed wire numbers, where 0 means no platform is set.
 */
package com.moloco.sdk;

public enum MediationPlatform {
    MAX(3),
    LEVELPLAY(4),
    PLATFORM_NOT_SET(0);

    private final int value;

    MediationPlatform(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number other than 0, 3 or 4, so forNumber(5) is null and callers must
     * check.
     */
    public static MediationPlatform forNumber(int value) {
        if (value == 0) {
            return PLATFORM_NOT_SET;
        }
        if (value == 3) {
            return MAX;
        }
        if (value != 4) {
            return null;
        }
        return LEVELPLAY;
    }

    public int getNumber() {
        return this.value;
    }

    @Deprecated
    public static MediationPlatform valueOf(int value) {
        return forNumber(value);
    }
}
