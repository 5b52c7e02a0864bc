/*
 * Sleep mode counterpart of the saving mode item. A ResponseDialog event makes doStartAction ask
 * the dialog center for the sleep mode dialog, forwarding the dialog type from the incoming
 * params. Any other event flips the sleep enabled flag. onEvent takes a dialog response addressed
 * to this class, stores the sleep value and notifies page fragments.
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
class BatterySleepModeSetting extends SuggestionItem {

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    @Override
    public final void doStartAction(Event event) {
        if (event != null && event.type == EventType.ResponseDialog) {
            ParamMap params = new ParamMap(getClass());
            params.put(ParamKey.DialogId, DialogType.BATTERY_SLEEP_MODE_SETTING);
            // The dialog type is copied through unchanged from the triggering event's params.
            params.put(ParamKey.BatterySavingModeDialogType, event.params.get(ParamKey.BatterySavingModeDialogType));
            EventBuses.postTo(EventType.RequestDialog, params, EventTarget.toDialogCenter);

        } else {
            // Any other event, null included, inverts the stored sleep flag.
            BatteryModePrefs.INSTANCE.setSleepModeEnabled(!BatteryModePrefs.INSTANCE.getSleepModeEnabled());
        }
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        if (event != null && event.type == EventType.OnBtnClicked) {
            // Enabled at call time selects the OFF label and disabled the ON label; other event
            // types or null give null.
            if(BatteryModePrefs.INSTANCE.getSleepModeEnabled()) {
                return "MD_710_Sleep_OFF_Auto_More";
            } else {
                return "MD_710_Sleep_ON_Auto_More";
            }
        }

        return null;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.BatterySleepModeSetting;
    }

    @Override
    public void onEvent(Event event) {
        if(event.type == EventType.ResponseDialog && event.hasSender()) {
            // Only a response naming this class as Requester and carrying BatterySleepModeValue is
            // applied; a response without that key changes nothing and posts nothing.
            if(event.params.get(ParamKey.Requester) != null && event.params.get(ParamKey.Requester).equals(getClass()) && event.params.containsKey(ParamKey.BatterySleepModeValue)) {
                BatteryModePrefs.INSTANCE.setSleepModeValue((Integer)event.params.get(ParamKey.BatterySleepModeValue));

                ParamMap params = new ParamMap(getClass());

                EventBuses.postTo(EventType.BatteryModeChanged, params, EventTarget.toPageFragments);
            }
        }
    }
}
