// Stand-in for a Moloco ad SDK native-ad parser supplier (the SDK's internals aren't served).
package com.moloco.sdk.internal.publisher.nativead.parser;

import android.content.Context;

public final class c_2 {
    private c_2() {
    }

    /** The SDK is absent, so there is no parser to build. */
    public static Object a(Context context) {
        return null;
    }
}
