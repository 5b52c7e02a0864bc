/*
 * Handles the battery saving mode suggestion item, choosing its work by the type of the incoming
 * event. A ResponseDialog event asks the dialog center for the saving mode dialog. The apply and
 * restore events store a value in BatteryModePrefs, and any other event flips the enabled flag.
 * When the dialog answers, onEvent accepts only a response whose Requester is this class, stores
 * the chosen apply value and tells page fragments that the battery mode changed.
 */
package app.settings;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import analytics.ActionAnnotation;
import app.dialog3.DialogType;
import event.bus.EventBuses;
import event.bus.EventTarget;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.prefs.BatteryModePrefs;

import java.lang.annotation.Annotation;

@ActionAnnotation
class BatterySavingModeSetting extends SuggestionItem {

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    @Override
    public final void doStartAction(Event event) {
        // The request map is built with this class, and onEvent later accepts only a
        // ResponseDialog whose Requester equals this class.
        if (event != null && event.type == EventType.ResponseDialog) {
            ParamMap params = new ParamMap(getClass());
            params.put(ParamKey.DialogId, DialogType.BATTERY_SAVING_MODE_SETTING);

            EventBuses.postTo(EventType.RequestDialog, params, EventTarget.toDialogCenter);
        } else if (event != null  && event.type == EventType.BatteryModeApplyValue) {
            // The value is written only when the key is present, so a missing key leaves the
            // stored apply value unchanged; the cast requires an Integer.
            if (event.params.containsKey(ParamKey.BatterySavingModeValue)) {
                BatteryModePrefs.INSTANCE.setSavingModeApplyValue((Integer)event.params.get(ParamKey.BatterySavingModeValue));
            }
        } else if (event != null  && event.type == EventType.BatteryModeRestoreValue) {
            if (event.params.containsKey(ParamKey.BatterySavingModeValue)) {
                // Same rule as the apply branch, but the value goes to the restore slot.
                BatteryModePrefs.INSTANCE.setSavingModeRestoreValue((Integer)event.params.get(ParamKey.BatterySavingModeValue));
            }
        } else {
            // Any other event, null included, inverts the stored flag: true becomes false and
            // false becomes true.
            BatteryModePrefs.INSTANCE.setSavingModeEnabled(!BatteryModePrefs.INSTANCE.getSavingModeEnabled());
        }
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        // Reads the flag as it stands when called: enabled selects the OFF label and disabled the
        // ON label; null or any other event type gives null.
        if (event != null && event.type == EventType.OnBtnClicked) {
            if(BatteryModePrefs.INSTANCE.getSavingModeEnabled()) {
                return "MD_715_Save_OFF_Auto_More";
            } else {
                return "MD_715_Save_ON_Auto_More";
            }
        }

        return null;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.BatterySavingModeSetting;
    }

    @Override
    public void onEvent(Event event) {
        // Both a sender and a matching Requester are required, so responses to dialogs opened by
        // other items are ignored; the value is stored before BatteryModeChanged is posted.
        if(event.type == EventType.ResponseDialog && event.hasSender()) {
            if(event.params.get(ParamKey.Requester) != null && event.params.get(ParamKey.Requester).equals(getClass()) && event.params.containsKey(ParamKey.BatterySavingModeValue)) {
                BatteryModePrefs.INSTANCE.setSavingModeApplyValue((Integer)event.params.get(ParamKey.BatterySavingModeValue));

                ParamMap params = new ParamMap(getClass());

                EventBuses.postTo(EventType.BatteryModeChanged, params, EventTarget.toPageFragments);
            }
        }
    }

}
