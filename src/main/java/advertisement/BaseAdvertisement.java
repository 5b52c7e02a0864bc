/*
 * Shared banner logic for ad providers: loadBannerAd builds and requests a new view only when
 * AdManager has none for the placement. The constructor calls initialize before subclass field
 * initializers run.
 */
package advertisement;

import android.content.Context;
import android.view.View;

public abstract class BaseAdvertisement implements AdvertisementContract {

    public abstract AdView getAdView(AdHolder holder, AdViewListener adViewListener);

    public BaseAdvertisement(Context context) {
        initialize(context);
    }

    /**
     * Returns true only if the placement is registered and its container still has a child. A
     * registered placement with an empty container still fires alreadyLoaded but returns false. An
     * unregistered placement is destroyed in AdManager first, which does nothing when absent.
     */
    @Override
    public boolean alreadyLoadBannerAdvertisement(AdHolder holder, AdViewListener adViewListener) {
        if(holder.getContainer() != null && AdManager.INSTANCE.isAlreadyLoadAd(holder.getPlacementId())) {
            adViewListener.alreadyLoaded(getAdView(holder, adViewListener));
            return holder.getContainer().getInstance().getChildCount() > 0;
        }

        AdManager.INSTANCE.onDestroy(holder.getPlacementId());
        return false;
    }

    public boolean isVisibleParentView(AdHolder holder) {
        return holder.getContainer().getInstance().getVisibility() == View.VISIBLE;
    }

    @Override
    public void loadBannerAd(AdHolder holder, AdViewListener adViewListener) {
        if(holder.getContainer() != null) {
            if(!alreadyLoadBannerAdvertisement(holder, adViewListener)) {
                // Done only on a fresh request, so a reused container keeps its background.
                holder.getContainer().getInstance().setBackground(null);
                getAdView(holder, adViewListener).requestAdView();
            }
        }
    }
}
