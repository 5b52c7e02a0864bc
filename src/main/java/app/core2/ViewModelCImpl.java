/*
 * View-model-scoped component that connects SwitchingProviders to Hilt's ViewModel map. The
 * constructor stores the two modules, then builds one memoized provider for index 1 and five plain
 * providers for indexes 0 and 2 to 5. All of them share this component and the application
 * component. getHiltViewModelMap keys the five plain providers by lazy class key names, so Hilt's
 * factory can find the provider for a requested ViewModel class.
 */
package app.core2;

import java.util.Map;

import app.home.LazyClassKeys;
import app.imagecompare6.LazyKeyNameHolder;
import app.imagecomparison.ImageComparisonResInitializerModule;
import app.telvator.QLazyKeyHolder;
import app.telvator.R0LazyKeyHolder;
import app.storage.di.StorageInfoModule;
import app.storage3.MainLazyClassKeys;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

public final class ViewModelCImpl extends ViewModelComponent {
  public final DependencyComponent applicationCImpl;

  public final ImageComparisonResInitializerModule imageComparisonModule;

  public final StorageInfoModule storageInfoModule;

  /**
   * Wrapped in DoubleCheck, so the index-1 object is made on the first get and the same object is
   * returned afterwards. Case 0 of SwitchingProvider reads it, so every ImageCleanViewModel from
   * this component shares one instance.
   */
  public final Provider imageComparisonViewModelProvider;

  public final SwitchingProvider imageComparisonDialogProvider;

  public final SwitchingProvider imageComparisonDetailProvider;

  public final SwitchingProvider imageComparisonListProvider;

  public final SwitchingProvider selvezaProvider;

  public final SwitchingProvider storageProvider;

  public ViewModelCImpl(DependencyComponent applicationCImpl,
      ActivityRetainedComponent activityRetainedCImpl,
      StorageInfoModule storageInfoModule,
      ImageComparisonResInitializerModule imageComparisonModule) {
    this.applicationCImpl = applicationCImpl;
    this.imageComparisonModule = imageComparisonModule;
    this.storageInfoModule = storageInfoModule;

      imageComparisonViewModelProvider = DoubleCheck.provider(new SwitchingProvider(applicationCImpl, ViewModelCImpl.this, 1));

      // Field names do not describe what each index builds. Index 0 builds ImageCleanViewModel, 2
      // builds DorriVanViewModel, 3 builds DetailViewModel, 4 builds CleanerViewModel and 5
      // builds StorageInfoViewModel.
      imageComparisonDialogProvider = new SwitchingProvider(applicationCImpl, ViewModelCImpl.this, 0);
      imageComparisonDetailProvider = new SwitchingProvider(applicationCImpl, ViewModelCImpl.this,2);
      imageComparisonListProvider = new SwitchingProvider(applicationCImpl, ViewModelCImpl.this,3);
      selvezaProvider = new SwitchingProvider(applicationCImpl, ViewModelCImpl.this,4);
      storageProvider = new SwitchingProvider(applicationCImpl, ViewModelCImpl.this,5);
  }

  @Override
  public Map getHiltViewModelMap() {
    // ImmutableMap.of takes five key–provider pairs and throws IllegalArgumentException on a
    // duplicate key. LazyClassKeyMap lets lookups by class resolve against these string keys.
    return LazyClassKeyMap.of(com.google.common.collect.ImmutableMap.of(LazyKeyNameHolder.lazyClassKeyName, imageComparisonDialogProvider, LazyClassKeys.lazyClassKeyName, imageComparisonDetailProvider, QLazyKeyHolder.lazyClassKeyName, imageComparisonListProvider, R0LazyKeyHolder.lazyClassKeyName, selvezaProvider, MainLazyClassKeys.lazyClassKeyName, storageProvider));
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // No assisted-injection ViewModels are registered, so this map is always empty.
    return com.google.common.collect.ImmutableMap.of();
  }
}
