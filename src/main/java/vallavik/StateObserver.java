/*
 * Listens for rewarded-ad state changes for the prepare fragment and acts only on Close, and only
 * while the fragment is added. On Close it starts the scan if a full ad had been requested,
 * clearing that flag first so the scan starts once. It then preloads the next full ad.
 */
package vallavik;

import ads.reward.AdStateListener;
import ads.reward.RewardedAdManager;

import kotlin.jvm.internal.Intrinsics;

public final class StateObserver implements AdStateListener {
    public final VallaVikPrepareFragment host;

    public StateObserver(VallaVikPrepareFragment vallaVikPrepareFragment) {
        this.host = vallaVikPrepareFragment;
    }

    @Override // ads.reward.AdStateListener
    public void onChanged(RewardedAdManager.RewardedAdState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        VallaVikPrepareFragment vallaVikPrepareFragment = this.host;
        if (vallaVikPrepareFragment.isAdded()) {
            // States other than Close map to 0 and fall through the switch with no action.
            switch (StateSwitchMapping.$EnumSwitchMapping$0[state.ordinal()]) {
                case 1:
                    if (vallaVikPrepareFragment.isFullAdRequested) {
                        vallaVikPrepareFragment.isFullAdRequested = false;
                        vallaVikPrepareFragment.startScan();
                    }
                    RewardedAdManager.Companion.loadFullAd();
                    break;
            }
        }
    }
}
