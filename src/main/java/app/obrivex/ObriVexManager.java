/*
 * Keeps one AdPresenter per ad placement in a process-wide map, so an ad can be loaded before its
 * screen exists and shown later. preload starts the load and stores the presenter, attach connects
 * a layout to it, and clear removes and destroys it.
 */
package app.obrivex;

import android.content.Context;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.view.ObriVexLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import ad.AdFallbackChain;

public final class ObriVexManager {

  @NotNull
  public static final ObriVexManager INSTANCE = new ObriVexManager();

  /**
   * Maps AdvertisementPlacementId to AdPresenter and is shared through this static field by every
   * caller.
   */
  public static final LinkedHashMap presenters = new LinkedHashMap();

  /**
   * 1. 광고 로드 요청.
   * 2. AdPresenter 생성 후 presenters 에 넣기.
   */
  public final void preload(@NotNull Context context, @NotNull AdFallbackChain obriVex) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(obriVex, "obriVex");

    AdvertisementPlacementId placementId = obriVex.getPlacementId();
    // Any presenter already stored for this placement is removed and destroyed, so a second
    // preload replaces the first instead of leaving its chain alive.
    clear(placementId);
    Map map = presenters;
    AdPresenter presenter = new AdPresenter(obriVex);
    // Loading starts before the presenter is put in the map. Callbacks fired during load are still
    // captured in the presenter's loadState.
    obriVex.load(context, presenter);
    map.put(placementId, presenter);
  }

  public final boolean attach(@NotNull AdvertisementPlacementId placementId, @NotNull ObriVexLayout layout) {
    Intrinsics.checkNotNullParameter(placementId, "placementId");
    Intrinsics.checkNotNullParameter(layout, "layout");

    AdPresenter presenter = (AdPresenter) presenters.get(placementId);
    // Returns false when nothing was preloaded for this placement, and the layout is left
    // untouched.
    if (presenter == null) {
      return false;
    }
    presenter.attach(layout);
    return true;
  }

  public final void clear(@NotNull AdvertisementPlacementId placementId) {
    Intrinsics.checkNotNullParameter(placementId, "placementId");


    // After removal, attach returns false for this placement until it is preloaded again.
    AdPresenter presenter = (AdPresenter) presenters.remove(placementId);
    if (presenter != null) {
      presenter.destroy();
    }
  }
}
