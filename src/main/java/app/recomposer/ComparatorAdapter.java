/*
 * Turns a two-argument function into a Comparator whose result is the function's numeric return
 * narrowed to int.
 */
package app.recomposer;

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import java.util.Comparator;

import app.functions.Function2;

/** Adapts a two-argument function returning a number to a {@link Comparator}. */
public final class ComparatorAdapter implements Comparator {
    public final Function2 function;
    /**
     * Only selects which companion object is touched before the call; both branches invoke the
     * function the same way and return the same value.
     */
    public final int kind;

    @Override
    public final int compare(Object obj, Object obj2) {
        int intValue;
        switch (kind) {
            case 0:
                AndroidComposeViewAccessibilityDelegateCompat.Companion unused = AndroidComposeViewAccessibilityDelegateCompat.Companion;
                // intValue narrows non-int results: a Double of -0.5 becomes 0 and compares as
                // equal. A null return throws NullPointerException.
                intValue = ((Number) function.invoke(obj, obj2)).intValue();
                return intValue;
            default:
                SelectionRegistrarImpl.Companion unused2 = SelectionRegistrarImpl.Companion;
                intValue = ((Number) function.invoke(obj, obj2)).intValue();
                return intValue;
        }
    }

    public ComparatorAdapter(Function2 function2, int i) {
        this.kind = i;
        this.function = function2;
    }
}
