package app.event2;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;

/**
 * No-op item. It reports the key it stands for (NullItemType.None by default), ignores events and
 * is never special.
 */
public class NullEventHandler extends SuggestionItem {
    private ItemProvider itemType;

    public NullEventHandler() {}

    /** The item of a key that has no item class of its own. */
    public NullEventHandler(ItemProvider itemType) {
        this.itemType = itemType;
    }

    @Override
    public ItemProvider getItemType() {
        // Null while the SuggestionItem constructor runs, before the field is set.
        return itemType != null ? itemType : NullItemType.None;
    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public final void doStartAction(Event event) {

    }

    @Override
    public final boolean isSpecialItem() {
        return false;
    }
}
