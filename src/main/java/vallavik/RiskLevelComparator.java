package vallavik;

import java.util.Comparator;

/**
 * Orders categories by risk priority, highest first.
 */
public final class RiskLevelComparator implements Comparator {
    /**
     * Compares two values using the comparator's ordering.
     *
     * @param obj first value to compare
     * @param obj2 second value to compare
     * @return negative when obj comes first, zero for equal order, or positive when obj2 comes first
     */
    @Override
    public final int compare(Object obj, Object obj2) {
        // obj2 is passed first, so higher priority sorts earlier.
        return kotlin.comparisons.ComparisonsKt.compareValues(((CategoryCount) obj2).getRiskLevel().getPriority(),
                ((CategoryCount) obj).getRiskLevel().getPriority());
    }
}
