/*
 * Restores the battery mode that was current before a special mode was applied, through
 * BatteryFeatureManager. It also reports which mode was cleared as an analytics label when
 * triggered from a notification.
 */
package app.action.items;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import analytics.ActionAnnotation;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.battery4.BatteryFeatureManager;
import app.event.EventType;
import intents.ActionType;

@ActionAnnotation
public class RestoreBatteryModeAction extends SuggestionItem {
    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public final void doStartAction(Event event) {
        BatteryFeatureManager.INSTANCE.restoreCurrentBatteryMode();
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        // Labels apply only to notification touches; any other event type returns null.
        if (event.type == EventType.OnNotificationTouched) {
            // The checks run charging, then saving, then sleep, so if charging and saving both
            // report applied, the charging label wins. With none applied the result is null.
            if (BatteryFeatureManager.INSTANCE.isAppliedChargingMode()) {
                return "NO_B_MD_Charge_Clear";
            }
            if (BatteryFeatureManager.INSTANCE.isAppliedSavingMode()) {
                return "NO_B_MD_Saver_Clear";
            }
            if (BatteryFeatureManager.INSTANCE.isAppliedSleepMode()) {
                return "NO_B_MD_Sleep_Clear";
            }
        }
        return null;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.RestoreBatteryMode;
    }
}
