/*
 * Base list item whose identity is its string id: equals and hashCode both use only mID, so any
 * two BaseItem instances with the same id compare equal, whatever their subclass.
 */
package app.list.item;

import java.io.Serializable;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

public abstract class BaseItem<VH extends RecyclerView.ViewHolder> extends AbstractFlexibleItem<VH> implements Serializable {
    private static final long serialVersionUID = -6882745111884490060L;
    private String mID;

    public BaseItem(String str) {
        this.mID = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BaseItem) {
            // mID must be non-null here and in hashCode, or a NullPointerException follows.
            return this.mID.equals(((BaseItem) obj).mID);
        }
        return false;
    }

    public String getId() {
        return this.mID;
    }

    @Override
    public int hashCode() {
        return this.mID.hashCode();
    }

    /**
     * Changing the id changes hashCode, so do it only while the item is outside hash-based
     * collections.
     */
    public void setId(String str) {
        this.mID = str;
    }

    @Override
    public String toString() {
        return "id=" + this.mID;
    }
}
