/*
 * Groups files for sorting by size or by date. With the file-size field, each file goes into a
 * SizeCategory by its size and headers are ordered largest bucket first. With last-modified it
 * defers to DateCategory, and with any other field every file lands in DefaultCategory.Normal.
 * Header ordering relies on item ids that equal the constant names, because SizeCategoryComparator
 * looks ids up with fromName.
 */
package sorting;

import android.content.Context;

import com.dorvira.alyac.R;
import com.google.common.collect.Range;

import app.filecleaner.FileInfo;
import app.list.item.TitledItem;

import java.util.Comparator;

public class SizeSortOption extends SortOption {
    public enum SizeCategory implements TitledOption {

        /**
         * Declared largest to smallest, and enum compareTo follows declaration order, so Over2048
         * sorts first. Bounds use 1024-based multiples; Over2048 starts at 2147483648.
         */
        Over2048(Range.atLeast(2048L * 1024 * 1024), R.string.storage_info_detail_sort_by_size_category_over_2GB),
        From1024to2048(Range.closedOpen(1024L * 1024 * 1024, 2048L * 1024 * 1024),
                R.string.storage_info_detail_sort_by_size_category_1GB_to_2GB),
        /**
         * Ranges are closed below and open above, so a boundary value belongs to the larger
         * bucket: 1073741824 (1024 * 1024 * 1024) matches From1024to2048, not Fro500to1024.
         */
        Fro500to1024(Range.closedOpen(500L * 1024 * 1024, 1024L * 1024 * 1024),
                R.string.storage_info_detail_sort_by_size_category_500MB_to_1GB),
        From100To500(Range.closedOpen(100L * 1024 * 1024, 500L * 1024 * 1024),
                R.string.storage_info_detail_sort_by_size_category_100MB_to_500MB),
        Under100(Range.closedOpen(0L, 100L * 1024 * 1024), R.string.storage_info_detail_sort_by_size_category_under_100MB);

        private final Range<Long> mRange;
        private final int mTitleResourceId;

        SizeCategory(Range<Long> condition, int titleResourceId) {
            mRange = condition;
            mTitleResourceId = titleResourceId;
        }

        public static SizeCategory fromName(String name) {
            for (SizeCategory category : values()) {
                if (category.name().equals(name)) {
                    return category;
                }
            }
            // A name that is not recognized, or a null name, falls back to Under100, so it sorts
            // with the smallest bucket.
            return SizeCategory.Under100;
        }

        public static Comparator<TitledItem> getHeaderItemComparator() {
            return new SizeCategoryComparator();
        }

        /**
         * Ranges do not overlap, so at most one matches: 314572800 (300 * 1024 * 1024) lies in
         * [104857600, 524288000) and gives From100To500.
         */
        public static SizeCategory getMatched(long size) {
            for (SizeCategory category : values()) {
                if (category.contains(size)) {
                    return category;
                }
            }
            // Reached only for negative sizes, which no range covers; those files go under
            // Under100.
            return SizeCategory.Under100;
        }

        public boolean contains(long size) {
            return mRange.contains(size);
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(mTitleResourceId);
        }
    }

    public SizeSortOption(SortField field) {
        super(field);
    }

    @Override
    public final Comparator getComparator() {
        // The comparator is chosen by the same field test as getCategory below, so headers are
        // ordered by the same kind of category that grouped them.
        if (sortField == SortField.FromFileSize) {
            return SizeCategory.getHeaderItemComparator();
        } else if (sortField == SortField.FromLastModified) {
            return DateCategory.getHeaderItemComparator(true);
        } else {
            return DefaultCategory.getHeaderItemComparator();
        }
    }

    @Override
    public final TitledOption getCategory(FileInfo fileInfo) {
        if (sortField == SortField.FromFileSize) {
            return SizeCategory.getMatched(fileInfo.size);
        } else if (sortField == SortField.FromLastModified) {
            return DateCategory.getMatched(fileInfo.lastModified);
        } else {
            return DefaultCategory.Normal;
        }
    }
}
