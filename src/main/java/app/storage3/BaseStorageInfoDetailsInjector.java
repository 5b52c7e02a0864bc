/*
 * Declares the component hook that injects a StorageInfoDetailsFragment's dependencies.
 */
package app.storage3;

public interface BaseStorageInfoDetailsInjector {
    void injectBaseStorageInfoDetailsPageFragment(StorageInfoDetailsFragment storageInfoDetailsFragment);
}
