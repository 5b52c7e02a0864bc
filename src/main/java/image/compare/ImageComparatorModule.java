/*
 * Supplies the image-comparison objects: a new MediaStoreFetcher on each call, and a
 * MediaImageComparer built from a fetcher and a HashModelSource.
 */
package image.compare;

import app.hash.HashModelSource;
import app.imagecompare4.ImageComparisonProvider;
import app.imagecompare4.MediaImageComparer;
import app.imagecompare4.MediaStoreFetcher;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ImageComparatorModule {
    @NotNull
    public final ImageComparisonProvider provideImageComparator(@NotNull MediaStoreFetcher imageComparisonListHashMerger, @NotNull HashModelSource imageComparisonRepository) {
        // Both arguments are checked before the comparer is constructed, so a null fails here
        // rather than inside MediaImageComparer.
        Intrinsics.checkNotNullParameter(imageComparisonListHashMerger, "imageComparisonListHashMerger");
        Intrinsics.checkNotNullParameter(imageComparisonRepository, "imageComparisonRepository");
        return new MediaImageComparer(imageComparisonListHashMerger, imageComparisonRepository);
    }

    @NotNull
    public final MediaStoreFetcher provideImageComparisonListHashMerger() {
        return new MediaStoreFetcher();
    }
}
