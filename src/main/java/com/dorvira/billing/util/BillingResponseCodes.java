package com.dorvira.billing.util;

/**
 * Readable names of the in-app billing service's response codes, for logs.
 */
public final class BillingResponseCodes {
    private static final String[] DESCRIPTIONS = {
            "0:OK",
            "1:User Canceled",
            "2:Service Unavailable",
            "3:Billing Unavailable",
            "4:Item unavailable",
            "5:Developer Error",
            "6:Error",
            "7:Item Already Owned",
            "8:Item not owned",
    };

    private BillingResponseCodes() {
    }

    /** The code with its name, e.g. "7:Item Already Owned"; an unknown code is named as such. */
    public static String describe(int code) {
        if (code >= 0 && code < DESCRIPTIONS.length) {
            return DESCRIPTIONS[code];
        }
        return code + ":Unknown";
    }
}
