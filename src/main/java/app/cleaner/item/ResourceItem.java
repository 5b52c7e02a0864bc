/*
 * Builds a list row from four string resource ids and resolves each through the given Context on
 * every call, keeping no text. Button, status and summary ids may be 0 for empty text, but the
 * title id is resolved without that check.
 */
package app.cleaner.item;

import android.content.Context;

// A resource id of 0 stands for an empty text
public final class ResourceItem implements DisplayItem {
    public final int buttonResId;
    public final int statusResId;
    public final int summaryResId;
    public final int titleResId;

    /**
     * Argument order is title, status, summary, button, which differs from the field order; since
     * all four are int, swapped ids still compile.
     */
    public ResourceItem(int titleResId, int statusResId, int summaryResId, int buttonResId) {
        this.titleResId = titleResId;
        this.statusResId = statusResId;
        this.summaryResId = summaryResId;
        this.buttonResId = buttonResId;
    }

    @Override
    public CharSequence getButtonText(Context context) {
        int i = this.buttonResId;
        return i == 0 ? "" : context.getString(i);
    }

    @Override
    public CharSequence getStatusText(Context context) {
        int i = this.statusResId;
        return i == 0 ? "" : context.getString(i);
    }

    @Override
    public CharSequence getSummary(Context context) {
        int i = this.summaryResId;
        if (i == 0) {
            return "";
        }
        return context.getString(this.summaryResId);
    }

    @Override
    public CharSequence getTitleText(Context context) {
        return context.getString(this.titleResId);
    }

    @Override
    public boolean isCategorySub(Context context) {
        return false;
    }
}
