/*
 * Dagger factory that produces an ImageComparisonProvider: get takes a MediaStoreFetcher and a
 * HashModelSource from its two providers and passes them to
 * ImageComparatorModule.provideImageComparator.
 */
package image.compare;

import app.hash.HashModelSource;
import app.imagecompare4.ImageComparisonProvider;
import app.imagecompare4.MediaStoreFetcher;

import dagger.internal.Preconditions;

public final class ImageComparatorFactory implements dagger.internal.Factory {
    public final ImageComparatorModule module;
    /**
     * Whatever its name suggests, this provider's value is cast to MediaStoreFetcher, the first
     * argument of provideImageComparator.
     */
    public final javax.inject.Provider imageComparisonListHashMergerProvider;
    public final javax.inject.Provider hashModelSourceProvider;

    public ImageComparatorFactory(ImageComparatorModule imageComparatorModule, javax.inject.Provider provider, javax.inject.Provider provider2) {
        this.module = imageComparatorModule;
        this.imageComparisonListHashMergerProvider = provider;
        this.hashModelSourceProvider = provider2;
    }

    public static ImageComparatorFactory create(ImageComparatorModule imageComparatorModule, javax.inject.Provider provider, javax.inject.Provider provider2) {
        return new ImageComparatorFactory(imageComparatorModule, provider, provider2);
    }

    public static ImageComparisonProvider provideImageComparator(ImageComparatorModule imageComparatorModule, MediaStoreFetcher mediaStoreFetcher, HashModelSource hashModelSource) {
        // checkNotNullFromProvides throws if the module returns null, so a caller never receives a
        // null comparator.
        return Preconditions.checkNotNullFromProvides(imageComparatorModule.provideImageComparator(mediaStoreFetcher, hashModelSource));
    }

    @Override
    public ImageComparisonProvider get() {
        // Each get calls both providers and the module again, and with the module shown, every
        // call builds a new MediaImageComparer.
        MediaStoreFetcher mediaStoreFetcher = (MediaStoreFetcher) this.imageComparisonListHashMergerProvider.get();
        HashModelSource hashModelSource = (HashModelSource) this.hashModelSourceProvider.get();
        return provideImageComparator(this.module, mediaStoreFetcher, hashModelSource);
    }
}
