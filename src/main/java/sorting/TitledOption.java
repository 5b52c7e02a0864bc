package sorting;

import android.content.Context;

/**
 * used to classify items by specific method.
 */
public interface TitledOption {
    /**
     * Comparators look up header item ids through fromName, which matches them against this name.
     */
    String name();

    String getTitle(Context context);
}
