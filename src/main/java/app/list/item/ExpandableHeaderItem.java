/*
 * Header row that owns a lazily created list of SubItem children and keeps its own expanded flag.
 * It reports expansion level 0 and starts expanded, draggable, visible and not selectable.
 * Children are added and removed through this class, and getSubItems returns the live list, or
 * null before the first add.
 */
package app.list.item;

import java.util.ArrayList;
import java.util.List;


import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IHeader;

public abstract class ExpandableHeaderItem extends TitledItem implements IExpandable, IHeader {
    private static final long serialVersionUID = -1882711111814491060L;
    private boolean mExpanded = false;
    private List<SubItem> mSubItems;

    public ExpandableHeaderItem(String str) {
        super(str);
        setDraggable(true);
        setHidden(false);
        // The field starts false, so this call is what makes a new header expanded; it goes to
        // this class's override, not to TitledItem's.
        setExpanded(true);
        setSelectable(false);
    }

    public void addSubItem(SubItem subItem) {
        if (this.mSubItems == null) {
            this.mSubItems = new ArrayList();
        }
        this.mSubItems.add(subItem);
    }

    @Override
    public int getExpansionLevel() {
        return 0;
    }

    @Override
    public List<SubItem> getSubItems() {
        return this.mSubItems;
    }

    public final boolean hasSubItems() {
        List<SubItem> list = this.mSubItems;
        return list != null && list.size() > 0;
    }

    @Override
    public boolean isExpanded() {
        return this.mExpanded;
    }

    public boolean removeSubItem(SubItem subItem) {
        // List.remove uses BaseItem.equals, so this removes the first child whose id matches, even
        // if it is a different instance.
        return subItem != null && this.mSubItems != null && this.mSubItems.remove(subItem);
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ExpandableHeaderItem[");
        builder.append(super.toString());
        builder.append("//SubItems");
        return builder.append(this.mSubItems).append("]").toString();
    }

    public boolean removeSubItem(int position) {
        List<SubItem> list = this.mSubItems;
        // Out-of-range positions return false instead of throwing: with three children, position 3
        // or -1 gives false.
        if (list == null || position < 0 || position >= list.size()) {
            return false;
        }
        this.mSubItems.remove(position);
        return true;
    }
}
