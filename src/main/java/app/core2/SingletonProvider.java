/*
 * Serves many bindings from one Provider class: the int id fixed at construction picks which
 * object get() builds. DependencyComponent supplies the modules, the application context and the
 * other providers each case reads. Several cases read other providers, so their results depend on
 * what those providers yield. get() keeps nothing between calls, and an id outside 0 to 12 makes
 * it throw AssertionError.
 */
package app.core2;

import app.di2.ImageComparisonDaoFactory;
import app.di2.ImageComparisonDatabaseFactory;
import app.di2.ImageComparisonRepositoryFactory;
import app.di2.VallaVikDatabaseFactory;
import app.di2.SelvezaDatabaseFactory;
import app.di2.WhiteAppSelvezaDaoFactory;
import app.di3.DefaultSafeCleanGroupModule;
import app.di3.SafeCleanGroupModule;
import app.home.BaseCardPageClassesProvider;
import app.home.MenuTestItemsProvider;
import app.imagecomparison.ImageComparisonManagerFactory;
import app.selveza.whitelist.SelvezaWhiteAppDao;
import app.quarorex.SelvezaDataSource;
import app.quarorex.SelvezaLocalDataSource;
import app.quarorex.WhiteAppSelvezaRepositoryImpl;
import app.talvizo.SelvezaRepositoryImpl;
import app.talvizo.WhiteAppRepository;
import image.compare.ImageComparatorFactory;
import image.compare.ListHashMergerFactory;
import selveza.SelvezaWhiteListViewModel;

import com.dorvira.alyac.database.image_comparison.database.ImageComparisonDatabase;
import com.dorvira.alyac.database.selveza.database.SelvezaDatabase;

public final class SingletonProvider implements dagger.internal.Provider {
  public final DependencyComponent dependencyComponent;

  /**
   * Fixed per instance; valid values are 0 through 12.
   */
  public final int providerId;

  public SingletonProvider(DependencyComponent dependencyComponent, int providerId) {
    this.dependencyComponent = dependencyComponent;
    this.providerId = providerId;
  }

  @Override
  public Object get() {
    switch (providerId) {
      case 0:
      // Ids 0 and 1 both read scanModule, for the regular and the default group arrays.
      return SafeCleanGroupModule.provideSafeCleanGroupArray(dependencyComponent.scanModule);
      case 1:
      return DefaultSafeCleanGroupModule.provideDefaultSafeCleanGroupArray(dependencyComponent.scanModule);
      case 2:
      // Ids 2 and 12 both read fragmentModule.
      return BaseCardPageClassesProvider.provideBaseCardViewPageFragment(dependencyComponent.fragmentModule);
      case 3:
      // The casts set what each provider must return. Here selvezaRepositoryProvider must yield a
      // WhiteAppRepository.
      return new SelvezaWhiteListViewModel((WhiteAppRepository) dependencyComponent.selvezaRepositoryProvider.get());
      case 4:
      // Both arguments must be SelvezaDataSource instances, and their order matters.
      return new SelvezaRepositoryImpl((SelvezaDataSource) dependencyComponent.scanSettingsProvider.get(),(SelvezaDataSource) dependencyComponent.hiddenStorageProvider.get());
      case 5:
      // clipboardProvider must yield a SelvezaWhiteAppDao, or this cast throws
      // ClassCastException.
      return new WhiteAppSelvezaRepositoryImpl((SelvezaWhiteAppDao) dependencyComponent.clipboardProvider.get(),dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(dependencyComponent.contextModule));
      case 6:
      // registrationProvider must yield the SelvezaDatabase built by id 7.
      return WhiteAppSelvezaDaoFactory.provideWhiteAppSelvezaDao(dependencyComponent.databaseModule,(SelvezaDatabase) dependencyComponent.registrationProvider.get());
      case 7:
      // Needs the application context from contextModule as well as databaseModule.
      return SelvezaDatabaseFactory.provideSelvezaDatabase(dependencyComponent.databaseModule,dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(dependencyComponent.contextModule));
      case 8:
      // Reads only the application context, with no module or provider.
      return new SelvezaLocalDataSource(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(dependencyComponent.contextModule));
      case 9:
      // Takes the same inputs as id 7 but uses a different database factory.
      return VallaVikDatabaseFactory.provideVallaVikDatabase(dependencyComponent.databaseModule,dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(dependencyComponent.contextModule));
      case 10:
      // Builds inside-out: the ImageComparisonDatabase from scanCoroutineProvider gives a DAO, the
      // DAO gives a repository, and that repository plus a hash merger from settingsModule give
      // the comparator. The manager then takes dataSourceModule, the context and the comparator. A
      // non-database value from scanCoroutineProvider throws ClassCastException.
      return ImageComparisonManagerFactory.provideImageComparisonManager(dependencyComponent.dataSourceModule,dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(dependencyComponent.contextModule),ImageComparatorFactory.provideImageComparator(dependencyComponent.settingsModule,ListHashMergerFactory.provideImageComparisonListHashMerger(dependencyComponent.settingsModule),ImageComparisonRepositoryFactory.provideImageComparisonRepository(dependencyComponent.databaseModule,ImageComparisonDaoFactory.provideImageComparisonDao(dependencyComponent.databaseModule,(ImageComparisonDatabase) dependencyComponent.scanCoroutineProvider.get()))));
      case 11:
      // Takes the same inputs as ids 7 and 9, using the image comparison database factory.
      return ImageComparisonDatabaseFactory.provideImageComparisonDatabase(dependencyComponent.databaseModule,dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(dependencyComponent.contextModule));
      case 12:
      return MenuTestItemsProvider.provideMenuTestActionItemList(dependencyComponent.fragmentModule);
      // Reached by any id not listed, such as -1 or 13; the AssertionError carries the id.
      default: throw new AssertionError(providerId);
    }
  }
}
