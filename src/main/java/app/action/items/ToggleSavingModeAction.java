/*
 * Suggestion action that toggles the battery saving mode through BatteryFeatureManager and labels
 * button clicks for analytics.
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
public class ToggleSavingModeAction extends SuggestionItem {

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(Event event) {
        BatteryFeatureManager.INSTANCE.toggleSavingMode();
    }

    @Override
    public String getCustomLabel(Event event, Annotation analyticsAnnotation) {
        // Only OnBtnClicked events are labelled. The label shows whether saving mode is applied
        // when it is read: the OFF label while it is applied, the ON label otherwise.
        if (event.type == EventType.OnBtnClicked) {
            return BatteryFeatureManager.INSTANCE.isAppliedSavingMode() ? "MD_711_Save_OFF_Manual_All" : "MD_711_Save_ON_Manual_All";
        } else {
            return null;
        }
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ToggleBatterySavingMode;
    }

    @Override
    public void onEvent(Event event) {

    }
}
