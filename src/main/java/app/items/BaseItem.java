/*
 * Base for setting items, with no-op start and event hooks. Only BackgroundMemoryCleaningItem
 * instances report themselves as special items.
 */
package app.items;

import app.actions.SuggestionItem;

import com.dorvira.alyac.event.Event;

public abstract class BaseItem extends SuggestionItem {

    @Override
    public boolean isSpecialItem() {
        return this instanceof BackgroundMemoryCleaningItem;
    }

    @Override
    public void doStartAction(Event event) {
    }
    @Override
    public void onEvent(Event event) {

    }
}
