/*
 * Edits one end of the battery sleep mode time range with a time picker. A tab passed in the event
 * params decides the title and whether the begin or the end time is shown. Binding decodes the
 * stored range into four fields. A positive click packs the picked time with the other stored end
 * and posts it, with the requesting class, as a ResponseDialog event to the item actions target.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.battery;

import android.content.Context;
import android.widget.TimePicker;

import butterknife.BindView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;

import app.dialog.DialogInfo;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import event.bus.EventTarget;
import event.bus.EventBuses;

import app.format.TimeRangeFormatter;

import app.prefs.BatteryModePrefs;

public class BatterySleepModeSettingDialog extends CustomDialog {
	@BindView(R.id.time_picker_layout)
	TimePicker mTimePicker;

	/**
	 * Stays START_TIME unless the event params carry this key. Its value must be a SleepTimeTab,
	 * or the cast throws.
	 */
	public SleepTimeTab currentTab = SleepTimeTab.START_TIME;
	/**
	 * All four are set in bindDialogData and read in onClickPositiveButton, so binding must run
	 * before the positive button is used.
	 */
	public int beginHour;
	public int beginMinute;
	public int endHour;
	public int endMinute;

	public BatterySleepModeSettingDialog(Context context) {
		super(context);
	}

	@Override
	public final void bindDialogData(DialogInfo dialogEvent) {
		resetContentPadding(dialogEvent.isContentScrollAble());

		if(event.params.containsKey(ParamKey.BatterySavingModeDialogType)) {
			 currentTab = (SleepTimeTab) event.params.get(ParamKey.BatterySavingModeDialogType);
		}

		setTitle(currentTab == SleepTimeTab.START_TIME ? R.string.battery_sleep_mode_dialog_tab_begin_time : R.string.battery_sleep_mode_dialog_tab_end_time);

		// The same stored value is decoded once for each of the four components.
		beginHour = TimeRangeFormatter.getBeginHour(BatteryModePrefs.INSTANCE.getSleepModeValue());
		beginMinute = TimeRangeFormatter.getBeginMinute(BatteryModePrefs.INSTANCE.getSleepModeValue());

		endHour = TimeRangeFormatter.getEndHour(BatteryModePrefs.INSTANCE.getSleepModeValue());
		endMinute = TimeRangeFormatter.getEndMinute(BatteryModePrefs.INSTANCE.getSleepModeValue());

		// Example: on the END_TIME tab, with a stored range decoding to 23:00 to 07:30, the picker
		// opens at 7:30.
		int hour = currentTab == SleepTimeTab.START_TIME ? beginHour : endHour;
		int minute = currentTab == SleepTimeTab.START_TIME ? beginMinute : endMinute;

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
			sleepModeValue = TimeRangeFormatter.makeValue(mTimePicker.getHour(), mTimePicker.getMinute(), endHour, endMinute);
		} else {
			sleepModeValue = TimeRangeFormatter.makeValue(beginHour, beginMinute, mTimePicker.getHour(), mTimePicker.getMinute());
		}

		// Only the positive button sends the range; the neutral and negative buttons leave the
		// stored range unchanged.
		ParamMap eventParams = new ParamMap(getClass());
		eventParams.put(ParamKey.Requester, requesterClass);
		eventParams.put(ParamKey.BatterySleepModeValue, sleepModeValue);

		EventBuses.postTo(EventType.ResponseDialog,
				eventParams,
				EventTarget.toItemActions);
	}

	@Override
	public final void onClickNegativeButton() { }

	/**
	 * Chooses which end of the sleep range the dialog edits; the caller passes it in the event
	 * params.
	 */
	public enum SleepTimeTab {
		START_TIME, END_TIME
	}
}
