package com.moloco.sdk;

/**
 * Which client config is set; 0 means none is set.
 */
public enum ClientConfigsCase {
    ANDROID_CONFIG(1),
    IOS_CONFIG(2),
    CLIENTCONFIGS_NOT_SET(0);
    private final int value;
    private ClientConfigsCase(int value) {
        this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ClientConfigsCase valueOf(int value) {
        return forNumber(value);
    }

    public static ClientConfigsCase forNumber(int value) {
        switch (value) {
            case 1: return ANDROID_CONFIG;
            case 2: return IOS_CONFIG;
            case 0: return CLIENTCONFIGS_NOT_SET;
            // Unknown numbers return null instead of throwing, so callers must check for null.
            default: return null;
        }
    }
    public int getNumber() {
        return this.value;
    }
};
