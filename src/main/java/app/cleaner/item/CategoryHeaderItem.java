/*
 * Header row in the item list: only the title is resolved from a string resource, the other texts
 * stay empty, and isCategorySub reports true.
 */
package app.cleaner.item;

import android.content.Context;

public final class CategoryHeaderItem implements DisplayItem {
    public final int titleResId;

    public CategoryHeaderItem(int titleResId) {
        this.titleResId = titleResId;
    }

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
        // Unlike ResourceItem there is no zero check here, so titleResId must name an existing
        // string.
        return context.getString(this.titleResId);
    }

    @Override
    public boolean isCategorySub(Context context) {
        return true;
    }
}
