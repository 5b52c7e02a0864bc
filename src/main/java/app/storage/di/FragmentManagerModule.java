/*
 * Supplies the StorageInfoNavigator, creating a new one on each call.
 */
package app.storage.di;

import org.jetbrains.annotations.NotNull;

import app.storage3.StorageInfoNavigator;

public final class FragmentManagerModule {
    @NotNull
    public final StorageInfoNavigator provideStorageFragmentManager() {
        return new StorageInfoNavigator();
    }
}
