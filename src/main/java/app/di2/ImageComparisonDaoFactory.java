package app.di2;

import app.cylator.db.HashDao;

import com.dorvira.alyac.database.image_comparison.database.ImageComparisonDatabase;

/**
 * Resolves the database from databaseProvider on every get() and asks the module for its DAO. No
 * result is cached here.
 */
public final class ImageComparisonDaoFactory implements qh0.b_2 {
    public final DatabaseModule module;
    public final yk0.a_2 databaseProvider;

    public ImageComparisonDaoFactory(DatabaseModule module, yk0.a_2 databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static ImageComparisonDaoFactory create(DatabaseModule module, yk0.a_2 databaseProvider) {
        return new ImageComparisonDaoFactory(module, databaseProvider);
    }

    public static HashDao provideImageComparisonDao(DatabaseModule module, ImageComparisonDatabase database) {
        return qh0.d_2.checkNotNullFromProvides(module.provideImageComparisonDao(database));
    }

    @Override
    public HashDao get() {
        // Throws ClassCastException if the provider yields something other than an
        // ImageComparisonDatabase.
        return provideImageComparisonDao(module, (ImageComparisonDatabase) databaseProvider.get());
    }
}
