/*
 * Supplies a HashModelSource built over a HashDao: get() takes a DAO from its provider and the
 * static method has DatabaseModule wrap it, rejecting a null result.
 */
package app.di2;

import app.hash.HashModelSource;
import app.cylator.db.HashDao;

public final class ImageComparisonRepositoryFactory implements dagger.internal.Factory {
    public final DatabaseModule module;
    public final javax.inject.Provider imageComparisonDaoProvider;

    public ImageComparisonRepositoryFactory(DatabaseModule module, javax.inject.Provider imageComparisonDaoProvider) {
        this.module = module;
        this.imageComparisonDaoProvider = imageComparisonDaoProvider;
    }

    public static ImageComparisonRepositoryFactory create(DatabaseModule module, javax.inject.Provider imageComparisonDaoProvider) {
        return new ImageComparisonRepositoryFactory(module, imageComparisonDaoProvider);
    }

    public static HashModelSource provideImageComparisonRepository(DatabaseModule module, HashDao imageComparisonDao) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideImageComparisonRepository(imageComparisonDao));
    }

    @Override
    public HashModelSource get() {
        // Each call asks the provider for a DAO and builds a new repository, so repository reuse
        // depends on the scope around this factory.
        return provideImageComparisonRepository(module, (HashDao) imageComparisonDaoProvider.get());
    }
}
