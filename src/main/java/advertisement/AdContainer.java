/*
 * Wraps the ViewGroup that hosts an ad. It can record its placement id, redraw its background and
 * ask that no ad be built.
 */
package advertisement;

import android.view.ViewGroup;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

public interface AdContainer {
    void setAdvertisementPlacementId(AdvertisementPlacementId adPlacementId);

    void drawBackground();

    ViewGroup getInstance();

    AdvertisementPlacementId getAdvertisementPlacementId();

    boolean isHideOnMdpi();
}
