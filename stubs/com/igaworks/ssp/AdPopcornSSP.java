// Stand-in for the AdPopcorn SSP SDK (com.igaworks.ssp), which Maven Central doesn't serve: the SDK entry point; its start-up needs no server, so it finishes at once.
package com.igaworks.ssp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdPopcornSSP {
    private AdPopcornSSP() {
    }

    public static void init(Context context, String appKey, SdkInitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
        }
    }
}
