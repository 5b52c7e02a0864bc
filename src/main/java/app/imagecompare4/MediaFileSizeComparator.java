/*
 * Sorts MediaStoreImage items by file size, largest first: passing second before first reverses
 * natural order, so sizes 5 and 9 sort as 9, 5.
 */
package app.imagecompare4;

import app.imagecompare5.MediaStoreImage;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class MediaFileSizeComparator implements Comparator {
    @Override
    public final int compare(final Object first, final Object second) {
        return ComparisonsKt.compareValues(
                ((MediaStoreImage) second).getFileSize(),
                ((MediaStoreImage) first).getFileSize()
        );
    }
}
