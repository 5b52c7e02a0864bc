/*
 * Lets the user choose the battery charging mode among AC, USB or both with a radio group. Binding
 * checks the button that matches the stored preference. A positive click maps the checked button
 * back to 0, 1 or 2 and posts it, with the requesting class, as a ResponseDialog event to the item
 * actions target.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.battery;

import android.content.Context;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;

import app.dialog.DialogInfo;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import event.bus.EventTarget;
import event.bus.EventBuses;

import app.prefs.BatteryModePrefs;

public class BatteryChargingModeSettingDialog extends CustomDialog {
	@BindView(R.id.radio_group_battery_charging_mode_setting)
	RadioGroup mRadioGroup;

	public BatteryChargingModeSettingDialog(Context context) {
		super(context);
	}

	@Override
	public final void bindDialogData(DialogInfo dialogEvent) {
		int currentCheckId;

		// Charging mode values: 0 = AC, 1 = USB, otherwise both
		if(BatteryModePrefs.INSTANCE.getChargingModeValue() == 0) {
			currentCheckId = R.id.radio_battery_charging_mode_type_ac;
		} else if(BatteryModePrefs.INSTANCE.getChargingModeValue() == 1) {
			currentCheckId = R.id.radio_battery_charging_mode_type_usb;
		} else {
			currentCheckId = R.id.radio_battery_charging_mode_type_both;
		}

		mRadioGroup.check(currentCheckId);
	}

	@Override
	public final void onClickNeutralButton() { }

	@Override
	public final void onClickPositiveButton() {
		ParamMap eventParams = new ParamMap(getClass());
		eventParams.put(ParamKey.Requester, requesterClass);

		// Starting at 2 means a group with no checked button (id -1) also sends the both value.
		int batteryChargingModeType = 2;

		if(mRadioGroup.getCheckedRadioButtonId() == R.id.radio_battery_charging_mode_type_ac) {
			batteryChargingModeType = 0;
		} else if(mRadioGroup.getCheckedRadioButtonId() == R.id.radio_battery_charging_mode_type_usb) {
			batteryChargingModeType = 1;
		}

		eventParams.put(ParamKey.BatteryChargingModeValue, batteryChargingModeType);

		// The neutral and negative buttons post nothing, so only this button reports a choice.
		EventBuses.postTo(EventType.ResponseDialog,
				eventParams,
				EventTarget.toItemActions);
	}

	@Override
	public final void onClickNegativeButton() { }
}
