/*
 * Base item that by default is not special, ignores events and has no item type, so nothing is
 * registered for it.
 */
package app.actions;

import com.dorvira.alyac.event.Event;

public abstract class PlainItem extends SuggestionItem {
    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public ItemProvider getItemType() {
        return null;
    }
}
