// Stand-in for an InMobi ad SDK internal native-ad image click handler (the SDK's internals aren't served); there is no ad here to open.
package com.inmobi.media;

import android.view.View;

import com.inmobi.media.ads.network.inmobiJson.model.Image;

public final class Nj {
    /** Click on a native ad's image; no ad is loaded, so nothing opens. */
    public static void a(Nj target, Image image, View view) {
    }
}
