/*
 * Declares one injection method that fills a StorageContainerFragment's dependencies.
 */
package app.storage3;

public interface StorageInfoPageInjector {
    void injectStorageInfoContainerPageFragment(StorageContainerFragment page);
}
