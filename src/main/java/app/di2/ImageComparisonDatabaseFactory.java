package app.di2;

import android.content.Context;

import com.dorvira.alyac.database.image_comparison.database.ImageComparisonDatabase;

/**
 * Every get() ends in Room's build(), so each call opens a new ImageComparisonDatabase. Scope or
 * cache the result outside this class.
 */
public final class ImageComparisonDatabaseFactory implements qh0.b_2 {
    public final DatabaseModule module;
    public final yk0.a_2 contextProvider;

    public ImageComparisonDatabaseFactory(DatabaseModule module, yk0.a_2 contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * No checks are done here. A null module only fails at get(), with NullPointerException.
     */
    public static ImageComparisonDatabaseFactory create(DatabaseModule module, yk0.a_2 contextProvider) {
        return new ImageComparisonDatabaseFactory(module, contextProvider);
    }

    public static ImageComparisonDatabase provideImageComparisonDatabase(DatabaseModule module, Context context) {
        return qh0.d_2.checkNotNullFromProvides(module.provideImageComparisonDatabase(context));
    }

    @Override
    public ImageComparisonDatabase get() {
        return provideImageComparisonDatabase(module, (Context) contextProvider.get());
    }
}
