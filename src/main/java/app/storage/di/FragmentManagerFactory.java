/*
 * A generated provider that yields a StorageInfoNavigator by delegating to FragmentManagerModule.
 * The static method lets callers use the module without a factory instance.
 */
package app.storage.di;

import app.storage3.StorageInfoNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentManagerFactory implements Factory<StorageInfoNavigator> {
  public final FragmentManagerModule module;

  public FragmentManagerFactory(FragmentManagerModule module) {
    this.module = module;
  }

  @Override
  public StorageInfoNavigator get() {
    // The module builds a new navigator on each call, so every get returns a fresh instance.
    return provideStorageFragmentManager(module);
  }

  public static FragmentManagerFactory create(FragmentManagerModule module) {
    return new FragmentManagerFactory(module);
  }

  public static StorageInfoNavigator provideStorageFragmentManager(FragmentManagerModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStorageFragmentManager());
  }
}
