// Stand-in for a Moloco ad SDK native-ad click handler (the SDK's internals aren't served).
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class c_2 {
    private c_2() {
    }

    /** The native ad's click runs the ad's click callback. */
    public static void a(Function0 onClick, View view) {
        onClick.invoke();
    }
}
