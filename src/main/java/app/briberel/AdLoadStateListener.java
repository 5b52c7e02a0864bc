/*
 * Shows the full-screen interstitial ad as soon as the ad mediation layer reports LoadSuccess.
 * Every other load state is ignored.
 */
package app.briberel;

import app.ads.mediation.AdStateListener;
import app.ads.mediation.LoadState;
import app.ads.interstitial.IgaWorksInterstitial;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadStateListener implements AdStateListener {
    @Override
    public void onChanged(LoadState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        if (state == LoadState.LoadSuccess) {
            IgaWorksInterstitial.Companion.showFullAd();
        }
    }
}
