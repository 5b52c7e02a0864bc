/*
 * A generated provider that yields a StorageCalculator through
 * StorageInfoModule.provideTotalAppSize.
 */
package app.storage.di;

import app.storage4.StorageCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TotalAppSizeFactory implements Factory<StorageCalculator> {
  public final StorageInfoModule module;

  public TotalAppSizeFactory(StorageInfoModule module) {
    this.module = module;
  }

  @Override
  public StorageCalculator get() {
    // The module creates a new StorageCalculator on each call, so unscoped gets never share one.
    return provideTotalAppSize(module);
  }

  public static TotalAppSizeFactory create(StorageInfoModule module) {
    return new TotalAppSizeFactory(module);
  }

  public static StorageCalculator provideTotalAppSize(StorageInfoModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTotalAppSize());
  }
}
