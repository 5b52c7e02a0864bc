/*
 * A single Provider class that builds one of six objects, chosen by a fixed providerIndex. It
 * pulls dependencies from the application component and from the owning ViewModelCImpl. get()
 * switches on the index and creates a new instance on every call, unless the caller wraps the
 * provider in DoubleCheck, as ViewModelCImpl does for index 1.
 */
package app.core2;

import android.content.Context;

import app.di2.ImageComparisonDaoFactory;
import app.di2.ImageComparisonRepositoryFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import app.hash.HashModelSource;
import app.home.DorriVanViewModel;
import ui.host.ImageComparisonLabels;
import ui.host.ImageComparisonPrefs;
import app.imagecompare4.ImageComparisonManager;
import app.imagecompare6.ImageCleanViewModel;
import app.imagecomparison.ImageComparisonDialogFactory;
import app.imagecomparison.ImageComparisonResInitializerFactory;
import app.telvator.CleanerViewModel;
import app.telvator.DetailViewModel;
import app.storage.di.StorageInfoFactory;
import app.storage.di.StorageInfoModule;
import app.storage.di.TotalAppSizeFactory;
import app.storage3.StorageInfoCalculator;
import app.storage3.StorageInfoViewModel;
import com.dorvira.alyac.database.image_comparison.database.ImageComparisonDatabase;
import dagger.internal.Provider;

/**
 * Creates the binding of {@link ViewModelCImpl} selected by the provider index.
 */
public final class SwitchingProvider implements Provider {
    /**
     * Source of the application-wide providers and modules that every case except case 2 reads.
     */
    public final DependencyComponent applicationCImpl;

    public final ViewModelCImpl viewModelCImpl;

    /**
     * Fixed at construction, and only 0 to 5 are valid.
     */
    public final int providerIndex;

    public SwitchingProvider(DependencyComponent applicationCImpl, ViewModelCImpl viewModelCImpl, int providerIndex) {
        this.applicationCImpl = applicationCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.providerIndex = providerIndex;
    }

    @Override
    public Object get() {
        switch (providerIndex) {
            // Reaches index 1 through viewModelCImpl's memoized provider, so the same resource
            // initializer is reused on each call.
            case 0: {
                ImageComparisonManager imageComparisonManager = (ImageComparisonManager) applicationCImpl.imageComparisonProvider.get();
                ImageComparisonPrefs imageComparisonDialog = ImageComparisonDialogFactory.provideImageComparisonDialog(applicationCImpl.dataSourceModule);
                ImageComparisonLabels resInitializer = (ImageComparisonLabels) viewModelCImpl.imageComparisonViewModelProvider.get();
                return new ImageCleanViewModel(imageComparisonManager, imageComparisonDialog, resInitializer);
            }
            case 1:
                // Its result is the object that case 0 casts to ImageComparisonLabels.
                return ImageComparisonResInitializerFactory.provideImageComparisonViewModelResInitializer(viewModelCImpl.imageComparisonModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.contextModule));

            case 2:
                return new DorriVanViewModel();
            case 3: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.contextModule);
                return new DetailViewModel(context);
            }
            case 4: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.contextModule);
                return new CleanerViewModel(context);
            }
            case 5: {
                // Reads the context module through viewModelCImpl.applicationCImpl. For providers
                // built by ViewModelCImpl, that is the same object as applicationCImpl.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelCImpl.applicationCImpl.contextModule);
                StorageInfoModule storageInfoModule = viewModelCImpl.storageInfoModule;
                StorageInfoCalculator storageInfoCalculator = StorageInfoFactory.provideStorageInfoManger(storageInfoModule, context, TotalAppSizeFactory.provideTotalAppSize(storageInfoModule));

                // Casts the scanCoroutineProvider result to ImageComparisonDatabase. A provider
                // that yields another type throws ClassCastException here.
                ImageComparisonDatabase imageComparisonDatabase = (ImageComparisonDatabase) applicationCImpl.scanCoroutineProvider.get();
                // The DAO is built from that database and then wrapped as a repository, and both
                // steps use the same databaseModule.
                HashModelSource hashModelSource = ImageComparisonRepositoryFactory.provideImageComparisonRepository(applicationCImpl.databaseModule,
                        ImageComparisonDaoFactory.provideImageComparisonDao(applicationCImpl.databaseModule, imageComparisonDatabase));

                return new StorageInfoViewModel(storageInfoCalculator, hashModelSource);
            }

            // Any other index, such as 6, throws an AssertionError carrying that index.
            default: throw new AssertionError(providerIndex);
        }
    }
}
