/*
 * Dagger factory for ImageComparisonLabels. Each get() call pulls a Context from contextProvider
 * and hands it to ImageComparisonResInitializerModule. The result is then passed through
 * checkNotNullFromProvides, which throws if the module returns null.
 */
package app.imagecomparison;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ui.host.ImageComparisonLabels;

public final class ImageComparisonResInitializerFactory implements Factory<ImageComparisonLabels> {
    public final ImageComparisonResInitializerModule module;

    public final Provider<Context> contextProvider;

    public ImageComparisonResInitializerFactory(ImageComparisonResInitializerModule module,
        Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ImageComparisonLabels get() {
        // The Context is obtained at call time rather than at construction, so the factory can be
        // created before a Context is available.
        return provideImageComparisonViewModelResInitializer(module, contextProvider.get());
    }

    public static ImageComparisonResInitializerFactory create(
        ImageComparisonResInitializerModule module, Provider<Context> contextProvider) {
        return new ImageComparisonResInitializerFactory(module, contextProvider);
    }

    /**
     * The static form lets generated code call the module directly with an already-resolved
     * Context, bypassing the provider.
     */
    public static ImageComparisonLabels provideImageComparisonViewModelResInitializer(
        ImageComparisonResInitializerModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideImageComparisonViewModelResInitializer(context));
    }
}
