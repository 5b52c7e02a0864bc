package app.di2;

import app.privacy.cache.PrivacyDetectionDao;

import com.dorvira.alyac.database.privacy_image.database.VallaVikDatabase;

/**
 * Asks databaseProvider for the database on every get(). Whether that is a shared instance depends
 * on the provider, not on this class.
 */
public final class PrivacyHiddenStorageDetectionDaoFactory implements qh0.b_2 {
    public final DatabaseModule module;
    public final yk0.a_2 databaseProvider;

    public PrivacyHiddenStorageDetectionDaoFactory(DatabaseModule module, yk0.a_2 databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static PrivacyHiddenStorageDetectionDaoFactory create(DatabaseModule module, yk0.a_2 databaseProvider) {
        return new PrivacyHiddenStorageDetectionDaoFactory(module, databaseProvider);
    }

    public static PrivacyDetectionDao providePrivacyHiddenStorageDetectionDao(DatabaseModule module, VallaVikDatabase database) {
        return qh0.d_2.checkNotNullFromProvides(module.providePrivacyHiddenStorageDetectionDao(database));
    }

    @Override
    public PrivacyDetectionDao get() {
        // The cast fails with ClassCastException if the provider yields another type.
        return providePrivacyHiddenStorageDetectionDao(module, (VallaVikDatabase) databaseProvider.get());
    }
}
