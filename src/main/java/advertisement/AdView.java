/*
 * Lifecycle contract for one ad view; AdManager forwards pause, resume, start, stop and destroy to
 * it.
 */
package advertisement;

import android.view.View;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

public interface AdView {
    Class<? extends BaseAdvertisement> getAdvertisementClass();

    void requestAdView();

    void onPause();

    void onResume();

    void destroy();

    View getView();

    AdvertisementPlacementId  getPlacementId();

    void releaseView();

    void onStart();

    void onStop();

    void onDestroy();
}
