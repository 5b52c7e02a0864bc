/*
 * Sets the battery level for saving mode in 5 percent steps with a number picker. The stored
 * percentage is divided by 5 to pick the picker value. On a positive click the picker value is
 * multiplied by 5 and posted, with the requesting class, as a ResponseDialog event to the item
 * actions target.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.battery;

import android.content.Context;

import butterknife.BindView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;
import com.shawnlin.numberpicker.NumberPicker;

import app.font.FontStyle;

import app.dialog.DialogInfo;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import event.bus.EventTarget;
import event.bus.EventBuses;

import app.prefs.BatteryModePrefs;

public class BatterySavingModeSettingDialog extends CustomDialog {
	/**
	 * Label i is shown for picker value i + 1. With the range 1 to 8, only the first eight labels,
	 * 5% to 40%, can appear.
	 */
	public final String[] percentLabels = {
			"5%", "10%",
			"15%", "20%",
			"25%", "30%",
			"35%", "40%",
			"45%", "50%"
	};

	@BindView(R.id.number_picker_dialog_battery_saving_mode)
	NumberPicker mNumberPicker;

	public BatterySavingModeSettingDialog(Context context) {
		super(context);
	}

	@Override
	public final void bindDialogData(DialogInfo dialogEvent) {

		mNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		// Changing these bounds changes which labels are shown and which percentages can be sent.
		mNumberPicker.setMinValue(1);
		mNumberPicker.setMaxValue(8);
		mNumberPicker.setDisplayedValues(percentLabels);
		// Picker value n stands for n * 5 percent
		mNumberPicker.setValue(BatteryModePrefs.INSTANCE.getSavingModeApplyValue() / 5);

		mNumberPicker.setTypeface(FontStyle.Regular.getTypeface(getContext()));
	}

	@Override
	public final void onClickNeutralButton() { }

	@Override
	public final void onClickPositiveButton() {
		ParamMap eventParams = new ParamMap(getClass());
		eventParams.put(ParamKey.Requester, requesterClass);
		// A stored 23 opens as value 4 (integer division) showing "20%", so confirming sends 20.
		eventParams.put(ParamKey.BatterySavingModeValue, mNumberPicker.getValue() * 5);

		EventBuses.postTo(EventType.ResponseDialog,
				eventParams,
				EventTarget.toItemActions);
	}

	@Override
	public final void onClickNegativeButton() { }
}
