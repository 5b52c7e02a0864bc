/*
 * Groups files for a date-based sort. When the sort field is last-modified, each file is placed in
 * a DateCategory by its modification time and headers are ordered by that category. Any other
 * field puts every file in DefaultCategory.Normal.
 */
package sorting;

import app.filecleaner.FileInfo;

import java.util.Comparator;

public class DateSortOption extends SortOption {

    public DateSortOption(SortField field) {
        super(field);
    }

    @Override
    public final Comparator getComparator() {
        if (sortField == SortField.FromLastModified) {
            return DateCategory.getHeaderItemComparator(true);
        } else {
            return DefaultCategory.getHeaderItemComparator();
        }
    }

    @Override
    public final TitledOption getCategory(FileInfo fileInfo) {
        if (sortField == SortField.FromLastModified) {
            return DateCategory.getMatched(fileInfo.lastModified);
        } else {
            return DefaultCategory.Normal;
        }
    }
}
