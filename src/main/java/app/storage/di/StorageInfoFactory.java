/*
 * A generated provider for StorageInfoCalculator. On each get it pulls a Context and a
 * StorageCalculator from its two providers, then passes them to StorageInfoModule to build the
 * calculator.
 */
package app.storage.di;

import android.content.Context;

import app.storage3.StorageInfoCalculator;

import app.storage4.StorageCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageInfoFactory implements Factory<StorageInfoCalculator> {
  public final StorageInfoModule module;

  public final Provider<Context> contextProvider;

  public final Provider<StorageCalculator> appSizeProvider;

  public StorageInfoFactory(StorageInfoModule module, Provider<Context> contextProvider,
      Provider<StorageCalculator> appSizeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appSizeProvider = appSizeProvider;
  }

  @Override
  public StorageInfoCalculator get() {
    // Both providers are queried on every get, so whatever scope they carry decides whether
    // dependencies are shared between calculators.
    return provideStorageInfoManger(module, contextProvider.get(), appSizeProvider.get());
  }

  public static StorageInfoFactory create(StorageInfoModule module,
      Provider<Context> contextProvider, Provider<StorageCalculator> appSizeProvider) {
    return new StorageInfoFactory(module, contextProvider, appSizeProvider);
  }

  public static StorageInfoCalculator provideStorageInfoManger(StorageInfoModule instance,
      Context context, StorageCalculator appSizeCalculator) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStorageInfoManger(context, appSizeCalculator));
  }
}
