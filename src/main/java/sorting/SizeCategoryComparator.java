/*
 * Orders header items by the SizeCategory named by their ids, largest range first; an id that is
 * not recognized ranks as Under100.
 */
package sorting;

import app.list.item.TitledItem;

import java.util.Comparator;

public final class SizeCategoryComparator implements Comparator<TitledItem> {
    @Override
    public int compare(TitledItem lhs, TitledItem rhs) {
        return SizeSortOption.SizeCategory.fromName(lhs.getId())
                .compareTo(SizeSortOption.SizeCategory.fromName(rhs.getId()));
    }
}
