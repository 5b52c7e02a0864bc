// Stand-in for an AppLovin SDK internal result callback of the SDK version the code was written against (not served).
package com.applovin.impl;

public final class e6_2 {
    /** The SDK's internal request is absent, so there is nothing to hand the result to. */
    public static void e(e6_2 owner, boolean success, r2 result, Exception exception) {
    }
}
