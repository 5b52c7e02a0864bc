/*
 * Base for an ad provider that can collect a signal string on a worker thread and can tell whether
 * it serves any adapter class from a given set.
 */
package ad.adapter;

import android.content.Context;

import androidx.annotation.WorkerThread;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public abstract class GfpAdapterRegistry extends BaseAdProvider {
  @WorkerThread
  public abstract void collectSignals(@NotNull Context context, @NotNull SignalCallback callback);

  public final boolean checkAdapters$library_core_externalRelease(@NotNull final Set< ? extends Class< ? extends GfpAdAdapter>> adapterClasses) {
    // Returns true at the first class identical to one of the seven adapter classes this provider
    // reports, and false for an empty set. The match is by reference, so a subclass of one of
    // those adapters does not count.
    for(Class<? extends GfpAdAdapter> clazz : adapterClasses){
      if(clazz == getBannerAdAdapter() ||
              clazz == (Class<?>) getVideoAdAdapter() ||
              clazz == getNativeAdAdapter() ||
              clazz == getNativeSimpleAdAdapter() ||
              clazz == getCombinedAdAdapter() ||
              clazz == getRewardedAdAdapter() ||
              clazz == (Class<?>) getInterstitialAdAdapter()){
        return true;
      }
    }
    return false;
  }
}
