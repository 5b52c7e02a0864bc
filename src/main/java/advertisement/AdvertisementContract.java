/*
 * Operations each ad provider offers: setup and teardown, and banner loading into a holder with a
 * check for an earlier load. It also covers end ads, prepared for an activity and loaded later
 * with weakly held references.
 */
package advertisement;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

import placement.PlacementResolver;

public interface AdvertisementContract {

    void initialize(Context context);

    void finish();

    boolean alreadyLoadBannerAdvertisement(AdHolder holder, AdViewListener listener);

    PlacementResolver getPlacementValues();

    void loadBannerAd(AdHolder holder, AdViewListener listener);

    void prepareEndAd(final Activity activity);

    void loadEndAd(WeakReference<Activity> activityWeakReference, AdViewListener listener, WeakReference<EndAdListener> endAdListenerWeakReference);
}
