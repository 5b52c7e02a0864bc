/*
 * Produces the SelvezaWhiteAppDao by taking a SelvezaDatabase from databaseProvider on each get()
 * and asking DatabaseModule for its DAO, throwing NullPointerException on a null result.
 */
package app.di2;

import app.selveza.whitelist.SelvezaWhiteAppDao;

import com.dorvira.alyac.database.selveza.database.SelvezaDatabase;

public final class WhiteAppSelvezaDaoFactory implements dagger.internal.Factory {
    public final DatabaseModule module;
    public final javax.inject.Provider databaseProvider;

    public WhiteAppSelvezaDaoFactory(DatabaseModule module, javax.inject.Provider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static WhiteAppSelvezaDaoFactory create(DatabaseModule module, javax.inject.Provider databaseProvider) {
        return new WhiteAppSelvezaDaoFactory(module, databaseProvider);
    }

    public static SelvezaWhiteAppDao provideWhiteAppSelvezaDao(DatabaseModule module, SelvezaDatabase database) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideWhiteAppSelvezaDao(database));
    }

    @Override
    public SelvezaWhiteAppDao get() {
        // If databaseProvider is a bare SelvezaDatabaseFactory, every call here opens another
        // SelvezaDB database object before taking the DAO from it.
        return provideWhiteAppSelvezaDao(module, (SelvezaDatabase) databaseProvider.get());
    }
}
