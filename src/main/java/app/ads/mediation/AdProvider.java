/*
 * Contract for one ad source: load reports states for a placement to the listener, and a false
 * show becomes ShowFail in PlacementLoader.
 */
package app.ads.mediation;

import android.app.Activity;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import org.jetbrains.annotations.NotNull;

public interface AdProvider {
    @NotNull
    String getAdName();

    void load(@NotNull Activity activity, @NotNull AdvertisementPlacementId placementId, @NotNull AdStateListener listener);

    boolean show(@NotNull Activity activity);
}
