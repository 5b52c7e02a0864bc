package internal;

import android.util.SparseArray;

/** Data binding variable ids of the shared module mapped to their names. */
public final class BrIdNames {
    public static final SparseArray<String> names = new SparseArray<>(1);

    static {
        names.put(0, "_all");
    }

    private BrIdNames() {
    }
}
