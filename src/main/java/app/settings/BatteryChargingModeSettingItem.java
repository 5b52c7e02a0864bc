/*
 * Suggestion item for the battery charging mode, stored in BatteryModePrefs. A ResponseDialog
 * event asks the dialog center to show the charging mode dialog. Any other event, null included,
 * flips the mode. getCustomLabel picks the click analytics label from the current mode.
 */
package app.settings;

import com.dorvira.alyac.event.Event;

import analytics.ActionAnnotation;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.prefs.BatteryModePrefs;
import event.bus.EventTarget;
import event.bus.EventBuses;

import java.lang.annotation.Annotation;

@ActionAnnotation
class BatteryChargingModeSettingItem extends SuggestionItem {
    public BatteryChargingModeSettingItem() {
    }

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    /**
     * Left empty, so bus events have no effect on this item.
     */
    @Override
    public void onEvent(Event event) {
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.BatteryChargingModeSetting;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        // A null event, or any type other than OnBtnClicked, gives null and so no custom label.
        if(event != null && event.type == EventType.OnBtnClicked) {
            // The label reflects the mode at the moment of the call: enabled gives the OFF label,
            // disabled the ON label.
            if(BatteryModePrefs.INSTANCE.getChargingModeEnabled()) {
                return "MD_705_Charge_OFF_Auto_More";
            }

            return "MD_705_Charge_ON_Auto_More";
        }

        return null;
    }

    @Override
    public final void doStartAction(Event event) {
        if(event != null && event.type == EventType.ResponseDialog) {
            ParamMap patamMap = new ParamMap(this.getClass());
            patamMap.put(ParamKey.DialogId, DialogType.BATTERY_CHARGING_MODE_SETTING);
            EventBuses.postTo(EventType.RequestDialog, patamMap, EventTarget.toDialogCenter);
        } else {
            BatteryModePrefs.INSTANCE.setChargingModeEnabled(!BatteryModePrefs.INSTANCE.getChargingModeEnabled());
        }

    }
}
