// Stand-in for an InMobi SDK internal context supplier (the SDK's internals aren't served).
package com.inmobi.media;

import android.content.Context;

public final class q_2 {
    private q_2() {
    }

    /** The SDK is absent, so there is nothing to build for the context. */
    public static Object a(Context context) {
        return null;
    }
}
