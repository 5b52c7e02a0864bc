/*
 * Dialog for choosing a charging mode of AC, USB or both. bindInfo checks the radio button that
 * matches the value stored in BatteryModePrefs. The positive button sends the chosen code to item
 * actions as a ResponseDialog event, tagged with the requester. The dialog never writes the
 * preference itself.
 */
package battery.settings;

import android.content.Context;
import android.widget.RadioGroup;

import com.dorvira.alyac.R;

import app.dialog.CustomDialog;
import app.dialog.DialogInfo;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.prefs.BatteryModePrefs;
import event.bus.EventBuses;
import event.bus.EventTarget;

public class ChargingModeDialog extends CustomDialog {

    /**
     * Null until bindInfo looks it up, and onClickPositiveButton reads it.
     */
    public RadioGroup radioGroup;

    public ChargingModeDialog(Context context) {
        super(context);
    }

    /**
     * The neutral and negative buttons do nothing in this class and post no event.
     */
    @Override
    public final void onNeutralClicked() { }

    @Override
    public final void onClickNegativeButton() { }

    @Override
    public final void onClickPositiveButton() {
        final ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.Requester, eventSender);
        // 0: AC, 1: USB, 2: both
        paramMap.put(ParamKey.BatteryChargingModeValue, radioGroup.getCheckedRadioButtonId() == R.id.radio_battery_charging_mode_type_ac ?
                0 :
                radioGroup.getCheckedRadioButtonId() == R.id.radio_battery_charging_mode_type_usb ?
                        1 :
                        2);
        // This event goes only to the toItemActions target.
        EventBuses.postTo(EventType.ResponseDialog, paramMap, EventTarget.toItemActions);
    }

    @Override
    public final void bindInfo(DialogInfo dialogInfo) {
        radioGroup = bodyView.findViewById(R.id.radio_group_battery_charging_mode_setting);
        // Any stored value other than 0 or 1 checks the both button, which matches the 2 sent back
        // for any choice that is not AC or USB.
        radioGroup.check(BatteryModePrefs.INSTANCE.getChargingModeValue() == 0 ?
                R.id.radio_battery_charging_mode_type_ac :
                BatteryModePrefs.INSTANCE.getChargingModeValue() == 1 ?
                        R.id.radio_battery_charging_mode_type_usb :
                        R.id.radio_battery_charging_mode_type_both);
    }
}
