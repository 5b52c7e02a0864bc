/*
 * Dagger module that constructs the image-comparison objects. ImageComparisonPrefs needs no
 * inputs, while ImageComparisonManager is built from a Context and an ImageComparisonProvider.
 */
package app.imagecomparison;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import app.imagecompare4.ImageComparisonManager;
import app.imagecompare4.ImageComparisonProvider;

import kotlin.jvm.internal.Intrinsics;

import ui.host.ImageComparisonPrefs;

public final class ImageComparisonModule {
    @NotNull
    public final ImageComparisonPrefs provideImageComparisonDialog() {
        // Returns a new instance on every call, with no caching here.
        return new ImageComparisonPrefs();
    }

    @NotNull
    public final ImageComparisonManager provideImageComparisonManager(@NotNull Context context, @NotNull ImageComparisonProvider imageComparator) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageComparator, "imageComparator");
        // Both arguments are null-checked above, so the manager is always constructed with
        // non-null dependencies.
        return new ImageComparisonManager(context, imageComparator);
    }
}
