/*
 * Holds one static sparse array, filled at class load with 0 mapped to "_all".
 */
package app.core;

import android.util.SparseArray;

public abstract class ScopeLabels {

    public static final SparseArray labels = new SparseArray(1);

    static {
        labels.put(0, "_all");
    }
}
