// Stand-in for a Moloco ad SDK internal media callback (the SDK's internals aren't served).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import client.core.SharedPreferencesChangeListener;

import kotlin.Unit;

public final class d_2 {
    private d_2() {
    }

    /** The SDK's media player is absent, so the value is not handed on. */
    public static Object a(SharedPreferencesChangeListener listener, int value) {
        return Unit.INSTANCE;
    }
}
