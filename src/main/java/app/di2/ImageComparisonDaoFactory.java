/*
 * Produces the HashDao of an ImageComparisonDatabase by pairing a DatabaseModule with a provider
 * of that database; get() pulls the database on each call and hands it to the static method, which
 * runs the module method.
 */
package app.di2;

import app.cylator.db.HashDao;

import com.dorvira.alyac.database.image_comparison.database.ImageComparisonDatabase;

public final class ImageComparisonDaoFactory implements dagger.internal.Factory {
    public final DatabaseModule module;
    public final javax.inject.Provider databaseProvider;

    public ImageComparisonDaoFactory(DatabaseModule module, javax.inject.Provider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static ImageComparisonDaoFactory create(DatabaseModule module, javax.inject.Provider databaseProvider) {
        return new ImageComparisonDaoFactory(module, databaseProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module returns null, so
     * callers never receive a null DAO.
     */
    public static HashDao provideImageComparisonDao(DatabaseModule module, ImageComparisonDatabase database) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideImageComparisonDao(database));
    }

    @Override
    public HashDao get() {
        return provideImageComparisonDao(module, (ImageComparisonDatabase) databaseProvider.get());
    }
}
