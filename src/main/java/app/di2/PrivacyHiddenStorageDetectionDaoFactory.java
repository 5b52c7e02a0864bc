/*
 * Yields the PrivacyDetectionDao of a VallaVikDatabase, taking the database from its provider on
 * each get() and passing it through DatabaseModule, whose null result would be turned into a
 * NullPointerException.
 */
package app.di2;

import app.privacy.cache.PrivacyDetectionDao;

import com.dorvira.alyac.database.privacy_image.database.VallaVikDatabase;

public final class PrivacyHiddenStorageDetectionDaoFactory implements dagger.internal.Factory {
    public final DatabaseModule module;
    public final javax.inject.Provider databaseProvider;

    public PrivacyHiddenStorageDetectionDaoFactory(DatabaseModule module, javax.inject.Provider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static PrivacyHiddenStorageDetectionDaoFactory create(DatabaseModule module, javax.inject.Provider databaseProvider) {
        return new PrivacyHiddenStorageDetectionDaoFactory(module, databaseProvider);
    }

    /**
     * The static form lets code that already holds a module and a database get the DAO without
     * creating a factory or provider.
     */
    public static PrivacyDetectionDao providePrivacyHiddenStorageDetectionDao(DatabaseModule module, VallaVikDatabase database) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePrivacyHiddenStorageDetectionDao(database));
    }

    @Override
    public PrivacyDetectionDao get() {
        return providePrivacyHiddenStorageDetectionDao(module, (VallaVikDatabase) databaseProvider.get());
    }
}
