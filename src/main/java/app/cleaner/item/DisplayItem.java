/*
 * Contract for a list row: four texts built from a Context, plus an optional text drawable and a
 * header flag, both with defaults.
 */
package app.cleaner.item;

import android.content.Context;

public interface DisplayItem {
    CharSequence getButtonText(Context context);

    CharSequence getStatusText(Context context);

    CharSequence getSummary(Context context);

    CharSequence getTitleText(Context context);

    default int getTextDrawable(Context context) {
        return 0;
    }

    default boolean hasTextDrawable(Context context) {
        // A drawable id of 0 means no drawable.
        return getTextDrawable(context) != 0;
    }

    default boolean isCategorySub(Context context) {
        return false;
    }
}
