package app.actions;

import com.dorvira.alyac.event.Event;

import page.HomeAction;

/**
 * Plain item whose action does nothing; only HomeAction instances count as special.
 */
public abstract class ActionItem extends PlainItem {
    @Override
    public void doStartAction(Event event) {
    }

    @Override
    public boolean isSpecialItem() {
        return this instanceof HomeAction;
    }
}
