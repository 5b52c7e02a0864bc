package ad.media

import ads.vast.VastLoader

object LoaderFactory {
  /**
   * Always returns a VastLoader as AdSlot; null options pass through unchanged.
   */
  fun create(options: PreOptimizationOptions? = null): AdSlot {
    return VastLoader(options = options)
  }
}
