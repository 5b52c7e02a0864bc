package adapter;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

/**
 * The list adapter of the issue and storage pages: headers with their sub items, shown or hidden
 * as a whole through showAllHeaders and hideAllHeaders.
 */
public class HeaderAdapter extends FlexibleAdapter<IFlexible> {

    public HeaderAdapter(List items) {
        super(items);
    }

    /**
     * listeners is the object that gets the item callbacks it implements, such as
     * FlexibleAdapter.OnItemClickListener.
     */
    public HeaderAdapter(List items, Object listeners, boolean stableIds) {
        super(items, listeners, stableIds);
    }
}
