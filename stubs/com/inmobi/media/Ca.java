// Stand-in for an InMobi ad SDK internal ad unit (the SDK's internals aren't served).
package com.inmobi.media;

import kotlin.Unit;

public class Ca {
    /** The SDK is absent, so the item is not handed on to any ad unit. */
    public static Object a(Ca unit, Nf source, pi_2 item) {
        return Unit.INSTANCE;
    }
}
