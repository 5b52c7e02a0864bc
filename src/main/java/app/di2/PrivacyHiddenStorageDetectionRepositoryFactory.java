/*
 * Provides a DetectionCountStore, built by DatabaseModule as a DetectionCountRepository over the
 * PrivacyDetectionDao that get() takes from its provider.
 */
package app.di2;

import renvolio.DetectionCountStore;
import app.privacy.cache.PrivacyDetectionDao;

public final class PrivacyHiddenStorageDetectionRepositoryFactory implements dagger.internal.Factory {
    public final DatabaseModule module;
    public final javax.inject.Provider daoProvider;

    public PrivacyHiddenStorageDetectionRepositoryFactory(DatabaseModule module, javax.inject.Provider daoProvider){
        this.module = module;
        this.daoProvider = daoProvider;
    }

    public static PrivacyHiddenStorageDetectionRepositoryFactory create(DatabaseModule module, javax.inject.Provider daoProvider){
        return new PrivacyHiddenStorageDetectionRepositoryFactory(module, daoProvider);
    }

    public static DetectionCountStore providePrivacyHiddenStorageDetectionRepository(DatabaseModule module, PrivacyDetectionDao dao) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePrivacyHiddenStorageDetectionRepository(dao));
    };
    @Override
    public DetectionCountStore get() {
        // The raw provider's result is cast to PrivacyDetectionDao before the module sees it, so a
        // wrongly wired provider fails here with ClassCastException, while a null DAO passes the
        // cast and then fails the module's parameter check.
        return providePrivacyHiddenStorageDetectionRepository(module, (PrivacyDetectionDao) daoProvider.get());
    }
}
