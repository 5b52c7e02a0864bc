// Stand-in for the Eltetec offerwall SDK (not served by Maven): sorts the offerwall server's error codes. The codes after which an offer leaves the list are those the mini offerwall handles (11, 21, 22, 23, 88); the server's codes for a reached daily limit and for a completed offer are not known here, and no stand-in loader reports them.
package com.eltetec.offerwall.common;

public final class ErrorCodes {
    private ErrorCodes() {
    }

    public static boolean isRemovableError(int code) {
        return code == 11 || code == 21 || code == 22 || code == 23 || code == 88;
    }

    public static boolean isDailyLimitError(int code) {
        return false;
    }

    public static boolean isCompletedError(int code) {
        return false;
    }
}
