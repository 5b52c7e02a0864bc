package app.event2;

import app.actions.AdSlot;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;

/**
 * The key of the no-op item.
 */
public enum NullItemType implements ItemProvider {
    None;

    private SuggestionItem item;

    @Override
    public SuggestionItem createItem() {
        return new NullEventHandler();
    }

    @Override
    public synchronized SuggestionItem getItem() {
        if (item == null) {
            item = createItem();
        }
        return item;
    }

    @Override
    public AdSlot getCategory() {
        return AdSlot.UserInterface;
    }
}
