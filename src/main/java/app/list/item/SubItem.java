package app.list.item;

import androidx.annotation.Nullable;

import app.pushhistory.item.HeaderedItem;
import app.pushhistory.item.LeafItem;


/**
 * Child row that may point back to its header; the header stays null until set.
 */
public abstract class SubItem extends TitledItem implements HeaderedItem {
    private static final long serialVersionUID = 2519281529221244210L;
    private LeafItem header;

    public SubItem(String str) {
        super(str);
        // Draggable by default, like ExpandableHeaderItem.
        setDraggable(true);
    }

    @Override
    @Nullable
    public LeafItem getHeader() {
        return this.header;
    }

    @Override
    public void setHeader(LeafItem leafItem) {
        this.header = leafItem;
    }

    @Override
    public String toString() {
        return new StringBuilder("SubItem[").append(super.toString()).append("]").toString();
    }
}
