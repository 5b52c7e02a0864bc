package app.actions;

import com.dorvira.alyac.event.Event;

import app.page.AlyacHomeAction;

/**
 * Plain item whose action does nothing; only AlyacHomeAction instances count as special.
 */
public abstract class ActionItem extends PlainItem {
    @Override
    public void doStartAction(Event event) {
    }

    @Override
    public boolean isSpecialItem() {
        return this instanceof AlyacHomeAction;
    }
}
