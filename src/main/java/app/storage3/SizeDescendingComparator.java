/*
 * Swapping the arguments to compareValues turns its ascending size order into a descending one;
 * non-StorageInfo arguments fail the cast.
 */
package app.storage3;

import java.util.Comparator;

import app.storage4.StorageInfo;

// Orders storage entries by size, largest first.
public final class SizeDescendingComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((StorageInfo) second).getSize(), ((StorageInfo) first).getSize());
    }
}
