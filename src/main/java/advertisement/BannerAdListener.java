/*
 * Banner callback that AdManager.loadBannerAd hands to a provider; it reads and changes the
 * manager's banner fields directly. A view that loads is paused at once, and a failed load resets
 * the current provider to the first. A view with no parent is destroyed.
 */
package advertisement;

import androidx.fragment.app.Fragment;

public final class BannerAdListener implements AdViewListener {

    public final AdManager adManager;

    public BannerAdListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void success(AdView adView) {
        if (adView != null) {
            adManager.onPause(adView);
        }
        // A Fragment view that the user cannot see is paused again through its placement id, which
        // reaches the map entry rather than the view passed in.
        if (adView instanceof Fragment) {
            if (!((Fragment) adView).getUserVisibleHint()) {
                adManager.onPause(adView.getPlacementId());
            }
        }

    }

    @Override
    public void failed(AdView adView) {
        // Falls back to the first banner provider whenever banner providers are present
        if (!adManager.mBannerAsBaseAdvertisements.isEmpty()) {
            defaultAd();
        }
    }

    @Override
    public void alreadyLoaded(AdView adView) {
        if(adManager.mAdViews.get(adView.getPlacementId()) != null) {
            adManager.mAdViews.get(adView.getPlacementId()).onResume();
        }
    }

    /**
     * Only selects the first provider; it does not request another load.
     */
    @Override
    public void defaultAd() {
        if (!adManager.mBannerAsBaseAdvertisements.isEmpty()) {
            adManager.mBannerCurrentAsBaseAdvertisement = adManager.mBannerAsBaseAdvertisements.get(0);
        } else {
            return;
        }
    }

    @Override
    public void parentViewNotFound(AdView adView) {
        adView.onDestroy();
    }

}
