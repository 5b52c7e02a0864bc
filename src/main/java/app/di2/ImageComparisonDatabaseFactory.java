/*
 * Opens the image comparison Room database: get() asks the context provider for a Context, and the
 * static method passes it to DatabaseModule and null-checks the result.
 */
package app.di2;

import android.content.Context;

import com.dorvira.alyac.database.image_comparison.database.ImageComparisonDatabase;

public final class ImageComparisonDatabaseFactory implements dagger.internal.Factory {
    public final DatabaseModule module;
    public final javax.inject.Provider contextProvider;

    public ImageComparisonDatabaseFactory(DatabaseModule module, javax.inject.Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ImageComparisonDatabaseFactory create(DatabaseModule module, javax.inject.Provider contextProvider) {
        return new ImageComparisonDatabaseFactory(module, contextProvider);
    }

    public static ImageComparisonDatabase provideImageComparisonDatabase(DatabaseModule module, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideImageComparisonDatabase(context));
    }

    @Override
    public ImageComparisonDatabase get() {
        // The provider is raw, so the cast to Context is checked only at run time and throws
        // ClassCastException if the provider yields another type.
        return provideImageComparisonDatabase(module, (Context) contextProvider.get());
    }
}
