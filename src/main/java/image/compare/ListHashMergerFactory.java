/*
 * Dagger factory whose get asks ImageComparatorModule for a MediaStoreFetcher, so each call
 * returns a new instance.
 */
package image.compare;

import app.imagecompare4.MediaStoreFetcher;

import dagger.internal.Preconditions;

public final class ListHashMergerFactory implements dagger.internal.Factory {
    public final ImageComparatorModule module;

    public ListHashMergerFactory(ImageComparatorModule imageComparatorModule) {
        this.module = imageComparatorModule;
    }

    public static ListHashMergerFactory create(ImageComparatorModule imageComparatorModule) {
        return new ListHashMergerFactory(imageComparatorModule);
    }

    public static MediaStoreFetcher provideImageComparisonListHashMerger(ImageComparatorModule imageComparatorModule) {
        // The null check only throws if the module returns null; the module shown never does,
        // because it always constructs a new fetcher.
        return Preconditions.checkNotNullFromProvides(imageComparatorModule.provideImageComparisonListHashMerger());
    }

    @Override
    public MediaStoreFetcher get() {
        return provideImageComparisonListHashMerger(this.module);
    }
}
