/*
 * Opens the SelvezaDB Room database by handing a Context from its provider to DatabaseModule, then
 * fails with NullPointerException if the module returned null.
 */
package app.di2;

import android.content.Context;

import com.dorvira.alyac.database.selveza.database.SelvezaDatabase;

/**
 * Each get() opens a new SelvezaDatabase through Room's build(). Any sharing of one instance has
 * to happen outside this class.
 */
public final class SelvezaDatabaseFactory implements dagger.internal.Factory {
    public final DatabaseModule module;
    public final javax.inject.Provider contextProvider;

    public SelvezaDatabaseFactory(DatabaseModule module, javax.inject.Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SelvezaDatabaseFactory create(DatabaseModule module, javax.inject.Provider contextProvider) {
        return new SelvezaDatabaseFactory(module, contextProvider);
    }

    public static SelvezaDatabase provideSelvezaDatabase(DatabaseModule module, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSelvezaDatabase(context));
    }

    @Override
    public SelvezaDatabase get() {
        // contextProvider is queried on every call and its result cast to Context, so a provider
        // of another type fails here with ClassCastException before any database is built.
        return provideSelvezaDatabase(module, (Context) contextProvider.get());
    }
}
