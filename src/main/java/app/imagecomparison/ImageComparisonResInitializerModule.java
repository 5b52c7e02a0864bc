/*
 * Dagger module that builds a new ImageComparisonLabels from the supplied Context, rejecting a
 * null Context first.
 */
package app.imagecomparison;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import ui.host.ImageComparisonLabels;

public final class ImageComparisonResInitializerModule {
    @NotNull
    public final ImageComparisonLabels provideImageComparisonViewModelResInitializer(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ImageComparisonLabels(context);
    }
}
