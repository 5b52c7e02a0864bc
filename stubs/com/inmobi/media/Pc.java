// Stand-in for an InMobi ad SDK internal native-ad listener (the SDK's internals aren't served).
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

import kotlin.Unit;

public class Pc {
    /** The SDK is absent, so no native ad ever loads and nothing is reported. */
    public static Object a(Pc listener, AdMetaInfo info, InMobiNative ad) {
        return Unit.INSTANCE;
    }

    /** The SDK is absent, so a failed request is not reported anywhere. */
    public static Object a(Pc listener, InMobiAdRequestStatus status, InMobiNative ad) {
        return Unit.INSTANCE;
    }

    /** The SDK is absent, so the event is not reported anywhere. */
    public static Object a(Pc listener, xk_2 event, InMobiNative ad) {
        return Unit.INSTANCE;
    }
}
