package vallavik;

import app.detection.DetectedImage;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

/**
 * Falls back to the last modified value, newest first, when the primary comparator ties.
 */
public final class SecondaryKeyComparator implements Comparator {
    public final Comparator primary;
    public final Function1 lastModifiedOf;

    public SecondaryKeyComparator(Comparator comparator, Function1 function1) {
        this.primary = comparator;
        this.lastModifiedOf = function1;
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
        // Any non-zero primary result wins. The last modified value only breaks ties.
        if (compare != 0) {
            return compare;
        }
        DetectedImage second = (DetectedImage) obj2;
        Function1 lastModified = this.lastModifiedOf;
        // obj2 is passed first, so larger last modified values sort earlier. The accessor must
        // return a Comparable value.
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) lastModified.invoke(second),
                (Comparable) lastModified.invoke((DetectedImage) obj));
    }
}
