package vallavik;

import java.util.Comparator;

/**
 * Falls back to descending count order when the primary comparator ties.
 */
public final class CountTieComparator implements Comparator {
    public final Comparator primary;

    public CountTieComparator(Comparator comparator) {
        this.primary = comparator;
    }

    /**
     * Compares two values using the comparator's ordering.
     *
     * @param obj first value to compare
     * @param obj2 second value to compare
     * @return negative when obj comes first, zero for equal order, or positive when obj2 comes first
     */
    @Override
    public final int compare(Object obj, Object obj2) {
        int compare = this.primary.compare(obj, obj2);
        // The count is checked only when the primary comparator reports a tie.
        if (compare != 0) {
            return compare;
        }
        // obj2 is passed first, so larger counts sort earlier among equal primary results.
        return kotlin.comparisons.ComparisonsKt.compareValues(((CategoryCount) obj2).getCount(), ((CategoryCount) obj).getCount());
    }
}
