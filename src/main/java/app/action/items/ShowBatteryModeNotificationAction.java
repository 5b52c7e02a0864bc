/*
 * Suggestion action that asks BatteryFeatureManager for the battery mode notification. It passes
 * true when ModeManager reports a currently applied mode and false when it reports none. It uses
 * no context and no event data, and onEvent does nothing.
 */
package app.action.items;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.battery4.BatteryFeatureManager;
import intents.ActionType;
import app.modes.ModeManager;

public class ShowBatteryModeNotificationAction extends SuggestionItem {

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(Event event) {
        BatteryFeatureManager.INSTANCE.requestBatteryModeNotification(ModeManager.INSTANCE.getCurrentApplied() != null);
    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowBatteryModeNotification;
    }
}
