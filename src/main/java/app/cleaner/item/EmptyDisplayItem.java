/*
 * Blank list row: every text, the title included, is empty and the row is not a header, so no
 * resource is read and the Context goes unused.
 */
package app.cleaner.item;

import android.content.Context;

public final class EmptyDisplayItem implements DisplayItem {

    @Override
    public CharSequence getButtonText(Context context) {
        return "";
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return "";
    }

    @Override
    public CharSequence getSummary(Context context) {
        return "";
    }

    @Override
    public CharSequence getTitleText(Context context) {
        return "";
    }

    @Override
    public boolean isCategorySub(Context context) {
        return false;
    }
}
