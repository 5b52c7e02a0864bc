/*
 * Receives end-ad outcomes for the main activity. Both paths call onStateNotSaved and invalidate
 * the end ad; only the back-press path then posts the given action to the view pager's queue.
 */
package app.home;

import advertisement.EndAdListener;

import app.advertisement.AdvertisementManager;
import app.dispatch2.DispatchRunnable;

import com.dorvira.alyac.user_interface.MainActivity;

public final class MainEndAdCallback implements EndAdListener {
    public final MainActivity activity;
    public final DispatchRunnable endAdAction;

    public MainEndAdCallback(MainActivity activity, DispatchRunnable endAdAction) {
        this.activity = activity;
        this.endAdAction = endAdAction;
    }

    @Override
    public void endAdAfterFinish() {
        activity.onStateNotSaved();
        AdvertisementManager.INSTANCE.invalidEndAd();
    }

    @Override
    public void adsEndingOnBackPressed() {
        activity.onStateNotSaved();
        AdvertisementManager.INSTANCE.invalidEndAd();
        // Posting queues the action on the UI thread after current work instead of running it
        // inline.
        activity.viewPager.post(endAdAction);
    }
}
