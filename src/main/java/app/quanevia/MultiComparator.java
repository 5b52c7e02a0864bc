package app.quanevia;

import android.graphics.Rect;
import android.util.Size;

import app.media.DispatchFunction2;

import java.util.Comparator;

/**
 * Comparator whose behaviour is chosen by mode. target must have the type that mode casts it to,
 * or compare throws ClassCastException.
 */
public final class MultiComparator implements Comparator {
    public final int mode;
    public final Object target;

    public MultiComparator(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Mode 0 hands both elements to a two-argument function and uses its Number result
                // as the ordering.
                return ((Number) ((DispatchFunction2) this.target).invoke(obj, obj2)).intValue();
            case 1:
                // the first selector whose values differ decides the order
                kotlin.jvm.functions.Function1[] selectors = (kotlin.jvm.functions.Function1[]) this.target;
                // Stays 0 when the selector array is empty or every selector yields equal values,
                // so those elements compare as equal.
                int result = 0;
                for (kotlin.jvm.functions.Function1 selector : selectors) {
                    int compareValues = kotlin.comparisons.ComparisonsKt.compareValues((Comparable) selector.invoke(obj), (Comparable) selector.invoke(obj2));
                    if (compareValues != 0) {
                        result = compareValues;
                        break;
                    }
                }
                return result;
            // Score is |dw| + |dh| against the target. With a 100x100 target, 90x110 and 120x100
            // both score 20 and tie.
            case 2:
                // sizes closer to the target rectangle come first
                return (Math.abs(((Size) obj).getWidth() - ((Rect) this.target).width()) + Math.abs(((Size) obj).getHeight() - ((Rect) this.target).height())) - (Math.abs(((Size) obj2).getWidth() - ((Rect) this.target).width()) + Math.abs(((Size) obj2).getHeight() - ((Rect) this.target).height()));
            default:
                // Any mode other than 0, 1 or 2 ends up here; the codec score order it once used is
                // a private part of the player library.
                throw new IllegalArgumentException("Unknown mode: " + this.mode);
        }
    }
}
