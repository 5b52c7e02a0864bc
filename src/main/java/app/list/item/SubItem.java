/*
 * Draggable child item that records the header it belongs to; the header is null until setHeader
 * is called, and toString wraps the TitledItem text in "SubItem[...]".
 */
package app.list.item;

import androidx.annotation.Nullable;

import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;


public abstract class SubItem extends TitledItem implements ISectionable {
    private static final long serialVersionUID = 2519281529221244210L;
    private IHeader header;

    public SubItem(String str) {
        super(str);
        setDraggable(true);
    }

    @Override
    @Nullable
    public IHeader getHeader() {
        return this.header;
    }

    @Override
    public void setHeader(IHeader leafItem) {
        this.header = leafItem;
    }

    @Override
    public String toString() {
        return new StringBuilder("SubItem[").append(super.toString()).append("]").toString();
    }
}
