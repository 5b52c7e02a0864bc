/*
 * Dagger factory that produces ImageComparisonPrefs by delegating to
 * ImageComparisonModule.provideImageComparisonDialog.
 */
package app.imagecomparison;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ui.host.ImageComparisonPrefs;

public final class ImageComparisonDialogFactory implements Factory<ImageComparisonPrefs> {
    public final ImageComparisonModule module;

    public ImageComparisonDialogFactory(ImageComparisonModule module) {
        this.module = module;
    }

    @Override
    public ImageComparisonPrefs get() {
        // Each get() call invokes the module again, and that module method constructs a new
        // ImageComparisonPrefs each time.
        return provideImageComparisonDialog(module);
    }

    public static ImageComparisonDialogFactory create(ImageComparisonModule module) {
        return new ImageComparisonDialogFactory(module);
    }

    public static ImageComparisonPrefs provideImageComparisonDialog(ImageComparisonModule instance) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideImageComparisonDialog());
    }
}
