/*
 * Four-valued enum whose constants each carry an integer number from 0 to 3. getNumber returns
 * that number, and valueOf(int) maps a number back to its constant. The static lookup map returned
 * by internalGetValueMap delegates to that same valueOf, so both paths always agree.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.protobuf.Internal;

public enum LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$LicenseKeyRegistrationResult implements Internal.EnumLite {
    SUCCESS(0, 0),
    NOT_REGISTERED(1, 1),
    EXCEED_USERS(2, 2),
    EXPIRATION(3, 3);

    /**
     * Named copies of each constant's number, used as the case labels in valueOf.
     */
    public static final int EXCEED_USERS_VALUE = 2;
    public static final int EXPIRATION_VALUE = 3;
    public static final int NOT_REGISTERED_VALUE = 1;
    public static final int SUCCESS_VALUE = 0;
    private static Internal.EnumLiteMap<LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$LicenseKeyRegistrationResult> internalValueMap;
    private final int value;

    static {
        // Lookup object handed out by internalGetValueMap; it delegates to valueOf(int), so it
        // also returns null for unknown numbers.
        internalValueMap = new Internal.EnumLiteMap<LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$LicenseKeyRegistrationResult>() {
            public final LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$LicenseKeyRegistrationResult findValueByNumber(int number) {
                return LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$LicenseKeyRegistrationResult.valueOf(number);
            }
        };
    }

    /**
     * index is accepted but not stored; only value is kept and returned by getNumber.
     */
    private LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$LicenseKeyRegistrationResult(int index, int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Maps a number to its constant, e.g. 2 gives EXCEED_USERS; any other number, such as 4 or -1,
     * falls to the default case and returns null, so callers must handle null.
     */
    public static LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$LicenseKeyRegistrationResult valueOf(int value) {
        LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$LicenseKeyRegistrationResult licenseKeyRegistrationResult;
        switch (value) {
            case SUCCESS_VALUE /*0*/:
                licenseKeyRegistrationResult = SUCCESS;
                break;
            case NOT_REGISTERED_VALUE /*1*/:
                licenseKeyRegistrationResult = NOT_REGISTERED;
                break;
            case EXCEED_USERS_VALUE /*2*/:
                licenseKeyRegistrationResult = EXCEED_USERS;
                break;
            case EXPIRATION_VALUE /*3*/:
                licenseKeyRegistrationResult = EXPIRATION;
                break;
            default:
                licenseKeyRegistrationResult = null;
                break;
        }
        return licenseKeyRegistrationResult;
    }

    public static Internal.EnumLiteMap<LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$LicenseKeyRegistrationResult> internalGetValueMap() {
        return internalValueMap;
    }
}
