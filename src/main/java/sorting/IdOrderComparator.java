/*
 * Orders titled header items by the DateCategory whose name matches each item's id, following enum
 * declaration order, or the reverse order when reversed is set.
 */
package sorting;

import app.list.item.TitledItem;

import java.util.Comparator;

public final class IdOrderComparator implements Comparator<TitledItem> {

    public final boolean reversed;

    public IdOrderComparator(boolean reversed) {
        this.reversed = reversed;
    }

    @Override
    public int compare(TitledItem lhs, TitledItem rhs) {
        // Reversal swaps the operands instead of negating the result.
        if (reversed) {
            return SortOption.DateCategory.fromName(rhs.getId()).compareTo(
                    SortOption.DateCategory.fromName(lhs.getId()));
        } else {
            return SortOption.DateCategory.fromName(lhs.getId()).compareTo(
                    SortOption.DateCategory.fromName(rhs.getId()));
        }
    }
}
