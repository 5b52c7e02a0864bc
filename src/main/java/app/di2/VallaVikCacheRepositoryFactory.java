/*
 * Builds the OcrCacheDao by taking a Context and a VallaVikCacheDao from two providers and giving
 * both to DatabaseModule, which initialises KeystoreCrypto with the context before constructing
 * the repository.
 */
package app.di2;

import android.content.Context;

import renvolio.OcrCacheDao;
import app.privacy.cache.VallaVikCacheDao;

public final class VallaVikCacheRepositoryFactory implements dagger.internal.Factory {
    public final DatabaseModule module;
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider vallaVikCacheDaoProvider;

    public VallaVikCacheRepositoryFactory(
        DatabaseModule module,
        javax.inject.Provider contextProvider,
        javax.inject.Provider vallaVikCacheDaoProvider
    ) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.vallaVikCacheDaoProvider = vallaVikCacheDaoProvider;
    }

    public static VallaVikCacheRepositoryFactory create(
        DatabaseModule module,
        javax.inject.Provider contextProvider,
        javax.inject.Provider vallaVikCacheDao
    ) {
        return new VallaVikCacheRepositoryFactory(module, contextProvider, vallaVikCacheDao);
    }

    public static OcrCacheDao provideVallaVikCacheRepository(
        DatabaseModule module,
        Context context,
        VallaVikCacheDao vallaVikCacheDao) {
        // Both arguments reach the module unchecked here; a null one makes the module's parameter
        // check throw before KeystoreCrypto is touched.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideVallaVikCacheRepository(context, vallaVikCacheDao));
    }

    @Override
    public OcrCacheDao get() {
        // Java evaluates these arguments left to right, so contextProvider is asked before
        // vallaVikCacheDaoProvider, and both are fetched before the module initialises
        // KeystoreCrypto.
        return provideVallaVikCacheRepository(
            module,
            (Context) contextProvider.get(),
            (VallaVikCacheDao) vallaVikCacheDaoProvider.get()
        );
    }
}
