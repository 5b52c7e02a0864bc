/*
 * Reacts to ad load-state changes for a StorageInfoFragment: once a load succeeds it shows the ad
 * through the fragment's adLoader, and once the ad is shown it records the next full-ad count and
 * the current time as the storage info interstitial time.
 */
package app.storage3;

import app.ads.mediation.AdStateListener;
import app.ads.mediation.LoadState;
import app.notify.AppUtils;
import app.prefs.AdTimePreferences;
import app.prefs.AppSettings;

public final class StorageInfoStateObserver implements AdStateListener {
    public final StorageInfoFragment fragment;

    public StorageInfoStateObserver(StorageInfoFragment storageInfoFragment) {
        this.fragment = storageInfoFragment;
    }

    @Override
    public final void onChanged(LoadState state) {
        StorageInfoFragment.Companion companion = StorageInfoFragment.Companion;
        // A null state fails here, before the switch runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        StorageInfoFragment storageInfoFragment = this.fragment;
        switch (state) {
            case LoadSuccess:
                storageInfoFragment.adLoader.show();
                return;
            case ShowSuccess:
                AppSettings.INSTANCE.setShowFullAdCount(AppUtils.Companion.getNextShowFullAdCount());
                AdTimePreferences.INSTANCE.setStorageInfoInterstitialAdTime(System.currentTimeMillis());
                return;
            // Other load states change nothing.
            default:
                return;
        }
    }
}
