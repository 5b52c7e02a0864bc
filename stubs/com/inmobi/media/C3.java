// Stand-in for an InMobi ad SDK internal view holder (the SDK's internals aren't served); no ad view exists to click.
package com.inmobi.media;

import android.view.View;

public class C3 {
    /** The SDK's click handler for its own view; with no SDK view there is nothing to do. */
    public static void a(C3 target, View view) {
    }
}
