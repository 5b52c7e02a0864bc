/*
 * Dagger factory for ImageComparisonManager. It stores the module and two providers. On get(), it
 * resolves a Context and an ImageComparisonProvider and then passes both to
 * ImageComparisonModule.provideImageComparisonManager. The static create and provide methods let
 * generated components build the factory or call the module directly.
 */
package app.imagecomparison;

import android.content.Context;

import app.imagecompare4.ImageComparisonManager;
import app.imagecompare4.ImageComparisonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageComparisonManagerFactory implements Factory<ImageComparisonManager> {
    public final ImageComparisonModule module;

    public final Provider<Context> contextProvider;

    public final Provider<ImageComparisonProvider> imageComparatorProvider;

    public ImageComparisonManagerFactory(ImageComparisonModule module,
        Provider<Context> contextProvider,
        Provider<ImageComparisonProvider> imageComparatorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.imageComparatorProvider = imageComparatorProvider;
    }

    @Override
    public ImageComparisonManager get() {
        // Both providers are resolved fresh on every get() call. Combined with the module's use of
        // new, this gives a distinct manager per call, unless scoping is applied elsewhere.
        return provideImageComparisonManager(module, contextProvider.get(), imageComparatorProvider.get());
    }

    public static ImageComparisonManagerFactory create(ImageComparisonModule module,
        Provider<Context> contextProvider, Provider<ImageComparisonProvider> imageComparatorProvider) {
        return new ImageComparisonManagerFactory(module, contextProvider, imageComparatorProvider);
    }

    /**
     * Wraps the module call in checkNotNullFromProvides, so a null manager fails immediately
     * instead of being injected.
     */
    public static ImageComparisonManager provideImageComparisonManager(ImageComparisonModule instance,
        Context context, ImageComparisonProvider imageComparator) {
        return Preconditions.checkNotNullFromProvides(instance.provideImageComparisonManager(context, imageComparator));
    }
}
