/*
 * Reacts to ad load-state changes for the progress fragment. A finished load schedules the
 * fragment's show-ad task one second later on its handler, and a successful show advances the
 * full-screen ad count and records the current time as this interstitial's last show.
 */
package draleno;

import app.ads.mediation.LoadState;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.AdTimePreferences;

import app.prefs.AppSettings;

import app.notify.AppUtils;

public final class AdStateListener implements app.ads.mediation.AdStateListener {
    public final DraleNoProgressFragment presenter;

    public AdStateListener(DraleNoProgressFragment draleNoProgressFragment) {
        this.presenter = draleNoProgressFragment;
    }

    @Override
    public void onChanged(LoadState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        if (state == LoadState.LoadSuccess) {
            // The 1000 ms delay gives the fragment one second before the show task runs; other
            // states, such as failures, fall through and do nothing.
            this.presenter.mHandler.postDelayed(this.presenter.mShowAd, 1000L);
        } else if (state == LoadState.ShowSuccess) {
            AppSettings.INSTANCE.setShowFullAdCount(AppUtils.Companion.getNextShowFullAdCount());
            AdTimePreferences.INSTANCE.setDraleNoInterstitialAdTime(System.currentTimeMillis());
        }
    }
}
