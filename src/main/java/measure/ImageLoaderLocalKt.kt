/*
 * Holds one top-level ImageLoaderCompositionLocal instance that all callers share.
 */
package measure

@zk0.f_2
val localImageLoader: ImageLoaderCompositionLocal = ImageLoaderCompositionLocal()
