package app.event2;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;

/**
 * No-op item. It reports DeviceInfo2.None, ignores events and is never special.
 */
class NullEventHandler extends SuggestionItem {

    public NullEventHandler() {}

    @Override
    public ItemProvider getItemType() {
        return DeviceInfo2.None;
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
