/*
 * Declares the component hook that injects an AudioStorageInfoFragment's dependencies.
 */
package app.storage3;

public interface StorageAudioInfoDetailsInjector {
    void injectStorageAudioInfoDetailsPageFragment(AudioStorageInfoFragment audioStorageInfoFragment);
}
