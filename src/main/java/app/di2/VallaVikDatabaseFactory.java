/*
 * Opens VallaVikDB by passing a Context from its provider to DatabaseModule, which builds it with
 * destructive fallback, and turns a null result into a NullPointerException.
 */
package app.di2;

import android.content.Context;

import com.dorvira.alyac.database.privacy_image.database.VallaVikDatabase;

/**
 * Each get() opens a new VallaVikDatabase through Room's build(). Scope or cache the result
 * outside this class.
 */
public final class VallaVikDatabaseFactory implements dagger.internal.Factory {
    public final DatabaseModule module;
    public final javax.inject.Provider contextProvider;

    public VallaVikDatabaseFactory(DatabaseModule module, javax.inject.Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }


    public static VallaVikDatabaseFactory create(DatabaseModule module, javax.inject.Provider contextProvider) {
        return new VallaVikDatabaseFactory(module, contextProvider);
    }

    public static VallaVikDatabase provideVallaVikDatabase(DatabaseModule module, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideVallaVikDatabase(context));
    }

    @Override
    public VallaVikDatabase get() {
        // VallaVikCacheDaoFactory and PrivacyHiddenStorageDetectionDaoFactory both take a database
        // provider; if that provider is this factory unwrapped, each DAO they produce sits on its
        // own newly built database.
        return provideVallaVikDatabase(module, (Context) contextProvider.get());
    }
}
