// Stand-in for an InMobi ad SDK internal click handler (the SDK's internals aren't served); no ad view exists to click.
package com.inmobi.media;

import android.view.View;

public final class Em {
    private Em() {
    }

    public static void a(Fm target, View view) {
    }
}
