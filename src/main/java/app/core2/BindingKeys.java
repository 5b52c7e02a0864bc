/*
 * Fills a seven-slot SparseArray once, when the class loads, with data binding variable ids 0 to 6
 * and their names. SparseArray.get returns null for any other id.
 */
package app.core2;

import android.util.SparseArray;

/** Data binding variable ids mapped to their names. */
public abstract class BindingKeys {

    public static final SparseArray<String> InnerBrLookupKeys =
            new SparseArray<>(7);


    static {
        InnerBrLookupKeys.put(0, "_all");
        InnerBrLookupKeys.put(1, "id");
        InnerBrLookupKeys.put(2, "imageFile");
        InnerBrLookupKeys.put(3, "item");
        InnerBrLookupKeys.put(4, "model");
        InnerBrLookupKeys.put(5, "position");
        InnerBrLookupKeys.put(6, "viewModel");
    }

}
