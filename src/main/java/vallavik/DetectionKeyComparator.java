package vallavik;

import java.util.Comparator;

/**
 * Falls back to ascending detection key order when the primary comparator ties.
 */
public final class DetectionKeyComparator implements Comparator {
    public final Comparator primary;

    public DetectionKeyComparator(Comparator comparator) {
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
        if (compare != 0) {
            return compare;
        }
        // Unlike the other tie-breakers, obj comes first here, so keys sort ascending. This gives
        // a fixed order when risk and count are equal.
        return kotlin.comparisons.ComparisonsKt.compareValues(((CategoryCount) obj).getDetectionKey(), ((CategoryCount) obj2).getDetectionKey());
    }
}
