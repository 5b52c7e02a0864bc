package app.di2;

import renvolio.DetectionCountStore;
import app.privacy.cache.PrivacyDetectionDao;

/**
 * Each get() builds a new DetectionCountRepository around the DAO the provider returns. Nothing is
 * kept between calls.
 */
public final class PrivacyHiddenStorageDetectionRepositoryFactory implements qh0.b_2 {
    public final DatabaseModule module;
    public final yk0.a_2 daoProvider;

    public PrivacyHiddenStorageDetectionRepositoryFactory(DatabaseModule module, yk0.a_2 daoProvider){
        this.module = module;
        this.daoProvider = daoProvider;
    }

    public static PrivacyHiddenStorageDetectionRepositoryFactory create(DatabaseModule module, yk0.a_2 daoProvider){
        return new PrivacyHiddenStorageDetectionRepositoryFactory(module, daoProvider);
    }

    /**
     * Static form for callers that already hold the DAO. It bypasses daoProvider.
     */
    public static DetectionCountStore providePrivacyHiddenStorageDetectionRepository(DatabaseModule module, PrivacyDetectionDao dao) {
        return qh0.d_2.checkNotNullFromProvides(module.providePrivacyHiddenStorageDetectionRepository(dao));
    };
    @Override
    public DetectionCountStore get() {
        return providePrivacyHiddenStorageDetectionRepository(module, (PrivacyDetectionDao) daoProvider.get());
    }
}
