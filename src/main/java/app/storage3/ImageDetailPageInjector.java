/*
 * Declares one injection method that fills a StorageImageDetailsPage's dependencies.
 */
package app.storage3;

public interface ImageDetailPageInjector {
    void injectStorageImageInfoDetailsPageFragment(StorageImageDetailsPage page);
}
