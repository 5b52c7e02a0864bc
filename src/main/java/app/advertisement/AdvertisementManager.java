/*
 * Single-instance facade that hands ad work to AdManager.INSTANCE, except the lifecycle overloads
 * taking an AdView, which call that view directly. Its methods fall into general setup, end-ad
 * handling and lifecycle forwarding, where the lifecycle calls are overloaded by view, placement
 * id, holder or no argument. It keeps no state of its own, so any order rules come from AdManager.
 * Only the no-argument onDestroy guards against exceptions.
 */
package app.advertisement;

import android.app.Activity;
import android.content.Context;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import java.lang.ref.WeakReference;

import advertisement.AdHolder;
import advertisement.AdManager;
import advertisement.AdView;
import advertisement.AdvertisementProvider;
import advertisement.EndAdListener;

import app.log.Logger2;
import app.task3.Initializable;

public enum AdvertisementManager implements Initializable {
    INSTANCE;

    public void activeAdvertisement(Context context, AdvertisementProvider advertisementProvider) {
        AdManager.INSTANCE.initialize(context, advertisementProvider);
    }

    public void activeEndAd(Activity activity) {
        AdManager.INSTANCE.initializeEndAd(activity);
    }

    /**
     * Satisfies Initializable without doing any work, so initializing this enum sets up no ads; ad
     * setup happens only through activeAdvertisement and the end-ad methods.
     */
    @Override
    public void initialize() {
        // nothing to do
    }

    public void invalidEndAd() {
        AdManager.INSTANCE.invalidEndAd();
    }

    public boolean isAvailableEndAd() {
        return AdManager.INSTANCE.isAvailableEndAd();
    }

    public void loadBannerAd(AdHolder adHolder) {
        AdManager.INSTANCE.loadBannerAd(adHolder);
    }

    /**
     * Activity and listener arrive as weak references and are passed on as they are, so this
     * facade never keeps either of them reachable.
     */
    public void loadEndAd(WeakReference<Activity> activity, WeakReference<EndAdListener> listenerWeakReference) {
        AdManager.INSTANCE.loadEndAd(activity, listenerWeakReference);
    }

    /**
     * The AdView overloads skip AdManager and act on the given view, so they only affect that one
     * view instance.
     */
    public void onDestroy(AdView adView) {
        adView.onDestroy();
    }

    public void onPause(AdView adView) {
        adView.onPause();
    }

    public void onResume(AdView adView) {
        adView.onResume();
    }

    public void onStart(AdView adView) {
        adView.onStart();
    }

    public void onStop(AdView adView) {
        adView.onStop();
    }

    public void prepareEndAd(Activity activity, AdvertisementProvider advertisementProvider) {
        AdManager.INSTANCE.prepareEndAd(activity, advertisementProvider);
    }

    public void releaseEndAd() {
        AdManager.INSTANCE.releaseEndAd();
    }

    public void onDestroy(AdvertisementPlacementId placementId) {
        AdManager.INSTANCE.onDestroy(placementId);
    }

    public void onPause(AdvertisementPlacementId placementId) {
        AdManager.INSTANCE.onPause(placementId);
    }

    public void onResume(AdvertisementPlacementId placementId) {
        AdManager.INSTANCE.onResume(placementId);
    }

    public void onStart(AdvertisementPlacementId placementId) {
        AdManager.INSTANCE.onStart(placementId);
    }

    public void onStop(AdvertisementPlacementId placementId) {
        AdManager.INSTANCE.onStop(placementId);
    }

    /**
     * Only forwarding call wrapped in a catch: any exception from AdManager's global teardown is
     * logged and swallowed so the caller's own destroy path keeps running.
     */
    public void onDestroy() {
        try {
            AdManager.INSTANCE.onDestroy();
        } catch (Exception e) {
            Logger2.exception(e);
        }
    }

    public void onResume(AdHolder adHolder) {
        AdManager.INSTANCE.onResume(adHolder);
    }


}
