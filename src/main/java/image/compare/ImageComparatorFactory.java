package image.compare;

import app.hash.HashModelSource;
import app.imagecompare4.ImageComparisonProvider;
import app.imagecompare4.MediaStoreFetcher;

import qh0.d_2;

/**
 * Resolves both dependencies again on every get() and hands them to the module, so nothing is
 * cached here.
 */
public final class ImageComparatorFactory implements qh0.b_2 {
    public final ImageComparatorModule module;
    public final yk0.a_2 imageComparisonListHashMergerProvider;
    public final yk0.a_2 hashModelSourceProvider;

    public ImageComparatorFactory(ImageComparatorModule imageComparatorModule, yk0.a_2 provider, yk0.a_2 provider2) {
        this.module = imageComparatorModule;
        this.imageComparisonListHashMergerProvider = provider;
        this.hashModelSourceProvider = provider2;
    }

    public static ImageComparatorFactory create(ImageComparatorModule imageComparatorModule, yk0.a_2 provider, yk0.a_2 provider2) {
        return new ImageComparatorFactory(imageComparatorModule, provider, provider2);
    }

    public static ImageComparisonProvider provideImageComparator(ImageComparatorModule imageComparatorModule, MediaStoreFetcher mediaStoreFetcher, HashModelSource hashModelSource) {
        // A null result from the module is rejected by this check.
        return d_2.checkNotNullFromProvides(imageComparatorModule.provideImageComparator(mediaStoreFetcher, hashModelSource));
    }

    @Override
    public ImageComparisonProvider get() {
        // These casts assume each provider yields exactly this type; a mismatched binding throws
        // ClassCastException here rather than at construction.
        MediaStoreFetcher mediaStoreFetcher = (MediaStoreFetcher) this.imageComparisonListHashMergerProvider.get();
        HashModelSource hashModelSource = (HashModelSource) this.hashModelSourceProvider.get();
        return provideImageComparator(this.module, mediaStoreFetcher, hashModelSource);
    }
}
