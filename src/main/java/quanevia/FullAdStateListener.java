/*
 * Reacts to load-state changes of the full-screen ad: once loaded, it shows the ad; once shown, it
 * saves the fragment's next show count to QuaneViaPref. Every other state is ignored.
 */
package quanevia;

import app.ads.interstitial.IgaWorksInterstitial;
import app.ads.mediation.AdStateListener;
import app.ads.mediation.LoadState;
import app.prefs.QuaneViaPref;

import kotlin.jvm.internal.Intrinsics;

public final class FullAdStateListener implements AdStateListener {
    public final QuaneViaFragment controller;

    public FullAdStateListener(QuaneViaFragment controller) {
        this.controller = controller;
    }

    @Override
    public void onChanged(LoadState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        switch (state) {
            case LoadSuccess:
                IgaWorksInterstitial.Companion.showFullAd();
                return;
            case ShowSuccess:
                // The count is stored only after a successful show, so a load that never displays
                // leaves it unchanged.
                QuaneViaPref.INSTANCE.setShowFullAdCount(controller.getNextShowFullAdCount());
                return;
        }
    }
}
