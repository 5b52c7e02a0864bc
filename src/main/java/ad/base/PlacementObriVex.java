/*
 * Base for display ads tied to a placement; each one exposes an optional view, can be destroyed
 * and converts its display size into an SDK-specific object. The size comes from the placement
 * resolver when that resolver implements AdSizeProvider.
 */
package ad.base;

import android.view.View;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ad.BaseAd;
import placement.PlacementResolver;

public abstract class PlacementObriVex extends BaseAd {

    public PlacementObriVex(@NotNull AdvertisementPlacementId placementId){
        super(placementId);
    }

    @Override
    @Nullable
    public abstract View getAdView();
    @Override
    public abstract void destroy();

    @NotNull
    public final DisplayAdSize getAdSize(){
        PlacementResolver resolver = getPlacementIdValues();

        // Any resolver that does not implement AdSizeProvider, null included, falls back to
        // DA_320_268.
        if(resolver instanceof AdSizeProvider){
            return ((AdSizeProvider) resolver).getSize(getPlacementId());
        }
        else{
            return DisplayAdSize.DA_320_268;
        }
    }

    @NotNull
    public abstract Object convertToSdkAdSize();
}
