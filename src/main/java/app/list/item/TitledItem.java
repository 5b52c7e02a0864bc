/*
 * Adds display state to BaseItem: title, subtitle, icon, and checked, enabled and expanded flags,
 * each a plain field with a getter and setter. A new item is enabled, unchecked and collapsed,
 * with an empty title and subtitle and no icon.
 */
package app.list.item;

import android.graphics.drawable.Drawable;

/**
 * BaseItem is used without a type argument, so view holder types go unchecked at this level.
 */
public abstract class TitledItem extends BaseItem {
    private static final long serialVersionUID = -6882745111884490060L;
    private boolean mChecked;
    private boolean mEnabled = true;
    /**
     * ExpandableHeaderItem overrides isExpanded and setExpanded with its own field, so that
     * subclass never reads or writes this one.
     */
    private boolean mExpanded = false;
    private Drawable mIcon;
    private CharSequence mSubtitle = "";
    private CharSequence mTitle = "";

    public TitledItem(String str) {
        super(str);
    }

    public boolean getChecked() {
        return this.mChecked;
    }

    public Drawable getIcon() {
        return this.mIcon;
    }

    public CharSequence getSubtitle() {
        return this.mSubtitle;
    }

    public CharSequence getTitle() {
        return this.mTitle;
    }

    @Override
    public boolean isEnabled() {
        return this.mEnabled;
    }

    public boolean isExpanded() {
        return this.mExpanded;
    }

    public void setChecked(boolean checked) {
        this.mChecked = checked;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
    }

    public void setIcon(Drawable drawable) {
        this.mIcon = drawable;
    }

    public void setSubtitle(CharSequence charSequence) {
        this.mSubtitle = charSequence;
    }

    public void setTitle(CharSequence charSequence) {
        this.mTitle = charSequence;
    }

    @Override
    public String toString() {
        // For id a1 and title Wi-Fi this gives "SimpleItem[id=a1, mTitle=Wi-Fi]".
        StringBuilder builder = new StringBuilder("SimpleItem[");
        builder.append(super.toString());
        builder.append(", mTitle=");
        builder.append(this.mTitle);
        builder.append("]");
        return builder.toString();
    }
}
