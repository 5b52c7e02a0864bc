package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.battery;

import android.content.Context;
import android.widget.TimePicker;

import butterknife.BindView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;

import jr.DialogEvent;

import mg.EventParamKey;
import mg.EventParams;
import mg.EventType;

import ng.BusStop;
import ng.EventBus;

import xt.BatteryTimeFormatter;

import zi.ProtectionSettings;

public class BatterySleepModeSettingDialog extends CustomDialog {
	@BindView(R.id.time_picker_layout)
	TimePicker mTimePicker;

	/**
	 * Stays START_TIME when the event carries no dialog type.
	 */
	public SleepTimeTab currentTab = SleepTimeTab.START_TIME;
	public int beginHour;
	public int beginMinute;
	public int endHour;
	public int endMinute;

	public BatterySleepModeSettingDialog(Context context) {
		super(context);
	}

	@Override
	public final void bindDialogData(DialogEvent dialogEvent) {
		resetContentPadding(dialogEvent.isContentScrollAble());

		if(event.params.containsKey(EventParamKey.BatterySavingModeDialogType)) {
			 // A value of any other type under this key throws ClassCastException.
			 currentTab = (SleepTimeTab) event.params.get(EventParamKey.BatterySavingModeDialogType);
		}

		setTitle(currentTab == SleepTimeTab.START_TIME ? R.string.battery_sleep_mode_dialog_tab_begin_time : R.string.battery_sleep_mode_dialog_tab_end_time);

		// All four fields are decoded from one stored sleep mode value. They are kept so the
		// positive button can rebuild it with the unedited end unchanged.
		beginHour = BatteryTimeFormatter.getBeginHour(ProtectionSettings.INSTANCE.getSleepModeValue());
		beginMinute = BatteryTimeFormatter.getBeginMinute(ProtectionSettings.INSTANCE.getSleepModeValue());

		endHour = BatteryTimeFormatter.getEndHour(ProtectionSettings.INSTANCE.getSleepModeValue());
		endMinute = BatteryTimeFormatter.getEndMinute(ProtectionSettings.INSTANCE.getSleepModeValue());

		int hour = currentTab == SleepTimeTab.START_TIME ? beginHour : endHour;
		int minute = currentTab == SleepTimeTab.START_TIME ? beginMinute : endMinute;

		// The picker opens on the stored time for whichever end this tab edits.
		mTimePicker.setHour(hour);
		mTimePicker.setMinute(minute);
	}

	@Override
	public final void onClickNeutralButton() { }

	@Override
	public final void onClickPositiveButton() {
		int sleepModeValue;

		// Only the edited end of the range comes from the picker; the other end keeps its stored value
		if(currentTab == SleepTimeTab.START_TIME) {
			sleepModeValue = BatteryTimeFormatter.makeValue(mTimePicker.getHour(), mTimePicker.getMinute(), endHour, endMinute);
		} else {
			sleepModeValue = BatteryTimeFormatter.makeValue(beginHour, beginMinute, mTimePicker.getHour(), mTimePicker.getMinute());
		}

		EventParams eventParams = new EventParams(getClass());
		eventParams.put(EventParamKey.Requester, requesterClass);
		eventParams.put(EventParamKey.BatterySleepModeValue, sleepModeValue);

		// Posted to item actions with the requester class. This method does not store the new
		// value itself.
		EventBus.postTo(EventType.ResponseDialog,
				eventParams,
				BusStop.toItemActions);
	}

	@Override
	public final void onClickNegativeButton() { }

	/**
	 * Which end of the sleep window the dialog edits. It also selects the title.
	 */
	public enum SleepTimeTab {
		START_TIME, END_TIME
	}
}
