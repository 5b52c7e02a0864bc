/*
 * Declares one injection method that fills a StorageVideoFragment's dependencies.
 */
package app.storage3;

public interface VideoDetailPageInjector {
    void injectStorageVideoInfoDetailsPageFragment(StorageVideoFragment page);
}
