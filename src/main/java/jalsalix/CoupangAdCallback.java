/*
 * Listens to an overlay ad on the ValreLix main screen. Only a move to the landing page has an
 * effect: it records the current time in milliseconds in AdTimePreferences. Closing and info
 * updates are ignored.
 */
package jalsalix;

import ads.ui.AdEventListener;
import ads.ui.AdOverlayAdInfo;

import app.prefs.AdTimePreferences;
import kotlin.jvm.internal.Intrinsics;

public final class CoupangAdCallback implements AdEventListener {
    @Override
    public final void onClosed() {
    }

    @Override
    public final void updateAdInfo(AdOverlayAdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
    }

    @Override
    public final void moveToLandingPage(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        AdTimePreferences.INSTANCE.setValreLixMainCoupangAdTime(System.currentTimeMillis());
    }
}
