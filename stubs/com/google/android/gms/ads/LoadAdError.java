// Stand-in for the Google Mobile Ads SDK, which Maven Central doesn't serve: the error a load reports (this stand-in always reports no fill).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The request succeeded but no ad was returned. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
