/*
 * Action item whose type is the shortcut notification. Starting it hands the same event,
 * unchanged, to the bring-app-to-front action, so both share one behavior.
 */
package shortcut.action;

import com.dorvira.alyac.event.Event;

import app.actions.ActionItem;
import app.actions.ItemProvider;

import analytics.ActionAnnotation;

import intents.ActionType;

@ActionAnnotation
public class BringAppShortcutAction extends ActionItem {
    @Override
    public final void doStartAction(Event event) {
        ActionType.BringAppToFront.getItem().startAction(event);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.BringAppInShortcutNotification;
    }
}
