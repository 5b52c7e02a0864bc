package app.di2;

import app.privacy.cache.VallaVikCacheDao;

import com.dorvira.alyac.database.privacy_image.database.VallaVikDatabase;

/**
 * Fetches the database from databaseProvider on every get() and returns its privacy image cache
 * DAO. No instance is held here.
 */
public final class VallaVikCacheDaoFactory implements qh0.b_2 {
    public final DatabaseModule module;
    public final yk0.a_2 databaseProvider;

    public VallaVikCacheDaoFactory(DatabaseModule module, yk0.a_2 databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    /**
     * No checks are done here. A null module only fails at get(), with NullPointerException.
     */
    public static VallaVikCacheDaoFactory create(DatabaseModule module, yk0.a_2 databaseProvider) {
        return new VallaVikCacheDaoFactory(module, databaseProvider);
    }

    public static VallaVikCacheDao provideVallaVikCacheDao(DatabaseModule module, VallaVikDatabase database) {
        return qh0.d_2.checkNotNullFromProvides(module.provideVallaVikCacheDao(database));
    }

    @Override
    public VallaVikCacheDao get() {
        return provideVallaVikCacheDao(module, (VallaVikDatabase) databaseProvider.get());
    }

}
