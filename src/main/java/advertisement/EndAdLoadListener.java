/*
 * End-ad callback built by AdManager.loadEndAd, holding the activity and listener weakly. On
 * failure it moves the manager's current end provider to the next in the list and retries. After
 * the last provider it resets to the first and tells the listener no end ad follows.
 */
package advertisement;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class EndAdLoadListener implements AdViewListener {

    public final AdManager adManager;
    public final WeakReference<EndAdListener> listenerRef;
    public final WeakReference<Activity> activityRef;

    public EndAdLoadListener(AdManager adManager, WeakReference<Activity> activityRef, WeakReference<EndAdListener> listenerRef) {
        this.adManager = adManager;
        this.activityRef = activityRef;
        this.listenerRef = listenerRef;
    }

    @Override
    public void success(AdView adView) {
    }

    @Override
    public void failed(AdView adView) {
        // Example: with list [A, B, C] and B current, the index is 2, so C is tried next. With C
        // current it is 3, not below 3, so defaultAd runs. A current provider missing from the
        // list gives -1 + 1 = 0, the first.
        if (!adManager.mEndAsBaseAdvertisements.isEmpty()) {
            Integer integer = adManager.mEndAsBaseAdvertisements.indexOf(adManager.mEndCurrentAsBaseAdvertisement) + 1;
            if (integer < adManager.mEndAsBaseAdvertisements.size()) {
                adManager.mEndCurrentAsBaseAdvertisement = adManager.mEndAsBaseAdvertisements.get(integer);
                adManager.loadEndAd(activityRef, listenerRef);
            } else {
                defaultAd();
            }
        }
    }

    @Override
    public void alreadyLoaded(AdView adView) {
        adManager.onResume(adView);
    }

    @Override
    public void defaultAd() {
        // Needs a non-empty end list, which failed checks before calling this.
        adManager.mEndCurrentAsBaseAdvertisement = adManager.mEndAsBaseAdvertisements.get(0);
        if (listenerRef.get() != null) {
            listenerRef.get().adsEndingOnBackPressed();
        }
    }

    @Override
    public void parentViewNotFound(AdView adView) {
        adManager.onDestroy(adView);
    }
}
