/*
 * Hands out the VallaVikCacheDao of a VallaVikDatabase: get() takes the database from
 * databaseProvider, and the static method calls DatabaseModule and rejects a null DAO.
 */
package app.di2;

import app.privacy.cache.VallaVikCacheDao;

import com.dorvira.alyac.database.privacy_image.database.VallaVikDatabase;

public final class VallaVikCacheDaoFactory implements dagger.internal.Factory {
    public final DatabaseModule module;
    public final javax.inject.Provider databaseProvider;

    public VallaVikCacheDaoFactory(DatabaseModule module, javax.inject.Provider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static VallaVikCacheDaoFactory create(DatabaseModule module, javax.inject.Provider databaseProvider) {
        return new VallaVikCacheDaoFactory(module, databaseProvider);
    }

    public static VallaVikCacheDao provideVallaVikCacheDao(DatabaseModule module, VallaVikDatabase database) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideVallaVikCacheDao(database));
    }

    @Override
    public VallaVikCacheDao get() {
        // Whether this DAO and the PrivacyDetectionDao share one database object depends on
        // databaseProvider returning the same instance each time.
        return provideVallaVikCacheDao(module, (VallaVikDatabase) databaseProvider.get());
    }

}
