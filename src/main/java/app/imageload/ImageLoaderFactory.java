/*
 * Marker interface with no members; SingletonImageLoader.setImageLoader has an overload that takes
 * it.
 */
package app.imageload;

public interface ImageLoaderFactory {
}
