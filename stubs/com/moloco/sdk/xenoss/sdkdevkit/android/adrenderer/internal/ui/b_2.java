// Stand-in for a Moloco ad renderer's clickable view (the SDK's internals aren't served).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import android.view.View;

public final class b_2 {
    /** Click on the ad renderer's view; there is no ad here, so nothing happens. */
    public static void a(b_2 target, View view) {
    }

    /** Click on the ad renderer's view carrying its click-through address; there is no ad here, so nothing happens. */
    public static void a(b_2 target, String clickUrl, View view) {
    }
}
