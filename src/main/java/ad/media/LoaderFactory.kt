package ad.media

import ads.vast.VastLoader

object LoaderFactory {
  /**
   * Always returns a VastLoader as VastParser; null options pass through unchanged.
   */
  fun create(options: PreOptimizationOptions? = null): VastParser {
    return VastLoader(config = options)
  }
}
