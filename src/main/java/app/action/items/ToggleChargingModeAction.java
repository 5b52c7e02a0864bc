/*
 * Suggestion action that toggles the battery charging mode through BatteryFeatureManager and
 * labels button clicks for analytics.
 */
package app.action.items;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import analytics.ActionAnnotation;
import app.battery4.BatteryFeatureManager;
import app.event.EventType;
import intents.ActionType;

@ActionAnnotation
public class ToggleChargingModeAction extends SuggestionItem {

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(Event event) {
        BatteryFeatureManager.INSTANCE.toggleChargingMode();
    }

    @Override
    public String getCustomLabel(Event event, Annotation analyticsAnnotation) {
        // Only OnBtnClicked events get a label. The label reflects whether charging mode is
        // applied at the moment it is read: the OFF label while it is applied, the ON label
        // otherwise.
        if (event.type == EventType.OnBtnClicked) {
            return BatteryFeatureManager.INSTANCE.isAppliedChargingMode() ? "MD_701_Charge_OFF_Manual_All" : "MD_701_Charge_ON_Manual_All";
        } else {
            return null;
        }
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ToggleBatteryChargingMode;
    }

    @Override
    public void onEvent(Event event) {

    }
}
