package app.di2;

import app.hash.HashModelSource;
import app.cylator.db.HashDao;

/**
 * Each get() fetches a DAO from imageComparisonDaoProvider and wraps it in a new
 * HashModelRepository.
 */
public final class ImageComparisonRepositoryFactory implements qh0.b_2 {
    public final DatabaseModule module;
    public final yk0.a_2 imageComparisonDaoProvider;

    public ImageComparisonRepositoryFactory(DatabaseModule module, yk0.a_2 imageComparisonDaoProvider) {
        this.module = module;
        this.imageComparisonDaoProvider = imageComparisonDaoProvider;
    }

    public static ImageComparisonRepositoryFactory create(DatabaseModule module, yk0.a_2 imageComparisonDaoProvider) {
        return new ImageComparisonRepositoryFactory(module, imageComparisonDaoProvider);
    }

    /**
     * Static form for callers that already hold the DAO. It skips the provider entirely.
     */
    public static HashModelSource provideImageComparisonRepository(DatabaseModule module, HashDao imageComparisonDao) {
        return qh0.d_2.checkNotNullFromProvides(module.provideImageComparisonRepository(imageComparisonDao));
    }

    @Override
    public HashModelSource get() {
        return provideImageComparisonRepository(module, (HashDao) imageComparisonDaoProvider.get());
    }
}
