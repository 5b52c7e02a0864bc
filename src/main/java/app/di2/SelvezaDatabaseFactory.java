package app.di2;

import android.content.Context;

import com.dorvira.alyac.database.selveza.database.SelvezaDatabase;

/**
 * Each get() opens a new SelvezaDatabase through Room's build(). Any sharing of one instance has
 * to happen outside this class.
 */
public final class SelvezaDatabaseFactory implements qh0.b_2 {
    public final DatabaseModule module;
    public final yk0.a_2 contextProvider;

    public SelvezaDatabaseFactory(DatabaseModule module, yk0.a_2 contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SelvezaDatabaseFactory create(DatabaseModule module, yk0.a_2 contextProvider) {
        return new SelvezaDatabaseFactory(module, contextProvider);
    }

    /**
     * Static form for callers that already hold a Context. It skips contextProvider.
     */
    public static SelvezaDatabase provideSelvezaDatabase(DatabaseModule module, Context context) {
        return qh0.d_2.checkNotNullFromProvides(module.provideSelvezaDatabase(context));
    }

    @Override
    public SelvezaDatabase get() {
        return provideSelvezaDatabase(module, (Context) contextProvider.get());
    }
}
