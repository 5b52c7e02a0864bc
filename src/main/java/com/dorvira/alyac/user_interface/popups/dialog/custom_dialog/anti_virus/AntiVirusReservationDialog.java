/*
 * Dialog for turning a scheduled scan on or off and choosing its time of day and weekdays.
 * bindDialogData loads the switch from the registered on/off action item, and the time and
 * weekdays from CommonPreferences. Clicking the switch runs that action, and the positive button
 * posts the picked time and days as a ResponseDialog event to item actions. The on/off value read
 * in the constructor is written back through AntiVirusManager on negative, close and cancel, while
 * the neutral button does nothing.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.anti_virus;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;
import com.dorvira.alyac.ui.custom_views.WeekPickerLayout;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;

import app.dialog.DialogInfo;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import mr.WeekPickerCheckedListener;

import event.bus.EventTarget;
import event.bus.EventBuses;

import app.settings.ActionRegistry;
import antivirus.scan2.AntiVirusManager;

import app.actions.StatefulItem;
import app.actions.UiState;

import app.model.TimeValue;

import app.prefs.CommonPreferences;

public class AntiVirusReservationDialog extends CustomDialog {

    /**
     * Built with this dialog and handed to the on/off item in bindDialogData, so the item can
     * report state changes back here.
     */
    public final StateChangedCallback stateChangedCallback = new StateChangedCallback(this);

    @BindView(R.id.linear_layout_empty_message)
    LinearLayout mEmptyMessageLayout;
    @BindView(R.id.contents_layout)
    LinearLayout mContentsLayout;
    @BindView(R.id.linear_layout_switch)
    LinearLayout mSwitchLayout;
    @BindView(R.id.right_switch)
    SwitchCompatEx mSwitch;
    @BindView(R.id.linear_layout_weekdays)
    WeekPickerLayout mWeekPicker;
    @BindView(R.id.timePicker)
    TimePicker mTimePickerLayout;

    /**
     * The reserve-scan flag as it stood when the dialog was built. Negative, close and cancel
     * restore it.
     */
    public final boolean initialReserveScan;

    public AntiVirusReservationDialog(Context context) {
        super(context);

        // store initial on/off state
        initialReserveScan = CommonPreferences.INSTANCE.getReserveScan();
    }

    @Override
    public final void bindDialogData(DialogInfo dialogEvent) {

        // The switch mirrors whether the item's UI state contains Selected, rather than reading
        // the preference directly.
        StatefulItem item = (StatefulItem) ActionRegistry.AntiVirusScanReservationOnOff.getItem();
        mSwitch.setCheckedEx(item.getUiState().contains(UiState.Selected));
        item.setStateChangedCallback(stateChangedCallback);

        //시간설정
        final TimeValue timeProvider = new TimeValue(CommonPreferences.INSTANCE.getScanReservedTime());
        // TimeValue splits the stored reserved time into hour and minute. The positive button
        // builds a TimeValue back from the picker.
        mTimePickerLayout.setHour(timeProvider.getHour());
        mTimePickerLayout.setMinute(timeProvider.getMinute());

        //요일설정
        mWeekPicker.setCheckedDays(CommonPreferences.INSTANCE.getScanReservedDayOfWeekAsSet());
        // Weekday changes are delivered through a WeekPickerCheckedListener built with this
        // dialog.
        mWeekPicker.setOnCheckChangedListener(new WeekPickerCheckedListener(this));

        // Confirm enabling and content visibility are computed once here from the state just
        // loaded.
        updateConfirmEnabled();
        updateContentsVisibility();
        resetContentPadding(false);
    }

    @OnClick({R.id.right_switch})
    public void onSwitchClicked() {
        // handle the switching
        ActionRegistry.AntiVirusScanReservationOnOff.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(this.getClass())));
        // Visibility is refreshed after the action runs because it reads the reserve-scan
        // preference, not the switch.
        updateContentsVisibility(); // update
    }

    @Override
    public final void onClickNeutralButton() {
    }

    @Override
    public final void onClickPositiveButton() {
        // if the switch off, then ensure the no-days-set
        if (!CommonPreferences.INSTANCE.getReserveScan()) {
            // With scheduling off, the weekday selection is cleared before it is read below, so an
            // empty day set is posted.
            mWeekPicker.clearSelections();
        }

        // The picker's hour and minute are packed into one int by TimeValue and posted under
        // HourAndMinute.
        int timeMillis = new TimeValue(mTimePickerLayout.getHour(), mTimePickerLayout.getMinute()).getValue();

        //넘겨준다.
        ParamMap params = new ParamMap(this.getClass());
        params.put(ParamKey.Requester, requesterClass);
        params.put(ParamKey.HourAndMinute, timeMillis);
        params.put(ParamKey.Weekdays, mWeekPicker.getCheckedDays());
        // The time and weekdays are only posted to item actions here; this dialog does not store
        // them itself.
        EventBuses.postTo(EventType.ResponseDialog, params, EventTarget.toItemActions);
    }

    @Override
    public final void onClickNegativeButton() {
        // revert to the initial value
        AntiVirusManager.INSTANCE.setReserveScan(initialReserveScan);
    }

    @Override
    public final void onClickClose() {
        // revert to the initial value
        AntiVirusManager.INSTANCE.setReserveScan(initialReserveScan);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // revert to the initial value
        super.onCancel(dialog);
        // The superclass cancel handling runs first, then the flag is restored, the same as for
        // negative and close.
        AntiVirusManager.INSTANCE.setReserveScan(initialReserveScan);
    }

    public final void updateConfirmEnabled() {
        // 주 1일 선택필요조건 (only for on)
        boolean pickerEmpty = mWeekPicker.getCheckedDays().size() <= 0;
        boolean isSwitchOn = mSwitch.isChecked();
        // Confirm is disabled only when the switch is on and no weekday is checked. For example,
        // switch on with 0 days gives false, while switch off with 0 days gives true.
        positiveButton.setEnabled(!pickerEmpty || !isSwitchOn);
    }

    public final void updateContentsVisibility() {
        // Follows the stored preference rather than mSwitch. INVISIBLE keeps the hidden layout's
        // space in the parent.
        boolean eval = CommonPreferences.INSTANCE.getReserveScan();
        if (eval) {
            mContentsLayout.setVisibility(View.VISIBLE);
            mEmptyMessageLayout.setVisibility(View.INVISIBLE);
        } else {
            mContentsLayout.setVisibility(View.INVISIBLE);
            mEmptyMessageLayout.setVisibility(View.VISIBLE);
        }
    }

    public static final int DEFAULT_VALUE = 0;
}
