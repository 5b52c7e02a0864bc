/*
 * Settings page for the scheduled virus scan: an on/off switch, a time picker and a weekday
 * picker. onCreateView reads the switch state from the reservation action item and registers a
 * callback with it. It then loads the saved days and time from CommonPreferences, using 06:00 when
 * no day is saved, and fills the pickers and the day summary. The switch starts the on/off action.
 * Save writes the time and days back to preferences and schedules the scan through ScanScheduler.
 * Back press sends the reserveScanEnabled value loaded at creation to the same on/off action.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.navigation.BasePageFragment;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util4.LocaleUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;
import com.dorvira.alyac.ui.custom_views.WeekPickerLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

import java.lang.annotation.Annotation;
import java.text.DateFormatSymbols;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import nq.VirusReservCloseListener;

import app.toast.ToastUtils;

import app.settings.ActionRegistry;
import th.ScanScheduler;

import app.actions.StatefulItem;
import app.actions.UiStateListener;
import app.actions.UiState;
import xb.BackPressHandler;

import yd.ScanTime;

import app.prefs.CommonPreferences;

public class SettingVirusReservPageFragment extends BasePageFragment implements BackPressHandler, StatefulItem {
    @BindView(R.id.layout_custom_header_bar)    public CustomHeaderBarLayout layoutCustomHeaderBar;
    @BindView(R.id.timePicker)                  public TimePicker mTimePickerLayout;
    @BindView(R.id.right_switch)                SwitchCompatEx mSwitch;
    @BindView(R.id.selectedDayText)             TextView mSelectedDayText;
    @BindView(R.id.linear_layout_weekdays)      WeekPickerLayout mWeekPicker;
    @BindView(R.id.btnSave)                     PrimaryProcessButton mBtnSave;

    /**
     * Loaded from preferences in onCreateView and sent on back press. No other method in this
     * class writes it.
     */
    public boolean reserveScanEnabled;
    /**
     * Passed to the reservation item in onCreateView through setStateChangedCallback.
     */
    public final BlockTypeAction stateChangedCallback = new BlockTypeAction(this);

    @Override
    public final boolean handleBackPressed(AppCompatActivity activity) {
        // The reservation state is sent before the false result goes back to the BackPressHandler
        // caller.
        sendScanReservationState();
        return false;
    }

    public final void sendScanReservationState() {
        ParamMap params = new ParamMap(getClass());
        // IsChecked carries the flag loaded at creation, not the live switch state.
        params.put(ParamKey.IsChecked, reserveScanEnabled);
        ActionRegistry.AntiVirusScanReservationOnOff.getItem().startAction(new Event(EventType.OnBtnClicked, params));
    }

    @Override
    public void onEvent(Event e) {
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public String getCustomLabel(Event e, Annotation action) {
        return "";
    }

    @Override
    public Bundle getParameter(Event e, Annotation action) {
        return null;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        // This page reports no UI states of its own and ignores callbacks handed to it.
        return EnumSet.noneOf(UiState.class);
    }

    @Override
    public void setStateChangedCallback(UiStateListener callback) {
    }

    /**
     * Builds the day summary. An empty set gives the "none" text and all 7 days give the "every
     * day" text. Otherwise each value indexes getShortWeekdays(), which holds
     * SUNDAY(1)..SATURDAY(7) with index 0 empty. For example, {2, 4} under Locale.US gives
     * "Mon/Wed", in the set's iteration order.
     */
    public final void updateSelectedDayText(Set<Integer> selectedDaySet) {
        if(selectedDaySet.size() > 0) {
            if (selectedDaySet.size() == 7) {
                mSelectedDayText.setText(getString(R.string.text_antivirus_reservation_every_day));
            } else {
                DateFormatSymbols weekdaySymbol;
                // Day names use Korean symbols when LocaleUtils.isKorea is true, and US English
                // otherwise.
                if (LocaleUtils.isKorea()) {
                    weekdaySymbol = new DateFormatSymbols(Locale.KOREA);
                } else {
                    weekdaySymbol = new DateFormatSymbols(Locale.US);
                }

                StringBuffer buffer = new StringBuffer();
                // Counting appended names puts a "/" after every name except the last.
                int i = 0;
                for (int day : selectedDaySet) {
                    buffer.append(weekdaySymbol.getShortWeekdays()[day]);
                    i++;
                    if (i < selectedDaySet.size()) {
                        buffer.append("/");
                    }
                }

                mSelectedDayText.setText(getString(R.string.text_antivirus_reservation_every_week, buffer.toString()));
            }
        } else {
            mSelectedDayText.setText(getString(R.string.text_antivirus_reservation_none));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, v);

        // The reservation item must implement StatefulItem, or this cast throws.
        StatefulItem scanReservItem = (StatefulItem)ActionRegistry.AntiVirusScanReservationOnOff.getItem();

        mSwitch.setCheckedEx(scanReservItem.getUiState().contains(UiState.Selected));
        scanReservItem.setStateChangedCallback(stateChangedCallback);

        reserveScanEnabled = CommonPreferences.INSTANCE.getReserveScan();

        layoutCustomHeaderBar.setTitle(getString(R.string.page_title_antivirus_reserv_setting));
        layoutCustomHeaderBar.setOnClickClose(new VirusReservCloseListener(this));

        final int hour, minute;

        Set<Integer> selectedDaySet = CommonPreferences.INSTANCE.getScanReservedDayOfWeekAsSet();
        // The saved time is only used when at least one day is saved; otherwise the picker starts
        // at 06:00.
        if(!selectedDaySet.isEmpty()) {
            // ScanTime unpacks hour and minute from the single int stored in preferences.
            ScanTime time =  new ScanTime(CommonPreferences.INSTANCE.getScanReservedTime());

            hour = time.getHour();
            minute = time.getMinute();
        } else {
            hour = 6;
            minute = 0;
        }

        mTimePickerLayout.setHour(hour);
        mTimePickerLayout.setMinute(minute);
        mWeekPicker.setCheckedDays(selectedDaySet);
        // The summary is built from the same set given to the week picker, so both start
        // consistent.
        updateSelectedDayText(selectedDaySet);
        mWeekPicker.setOnCheckChangedListener(new WeekCheckChangedListener(this));

        // Enabled from the start, unlike the report page's send button.
        mBtnSave.setEnabled(true);
        mBtnSave.setColorType(PrimaryProcessButton.ColorType.Green);
        mBtnSave.setTitle(getString(R.string.text_save));

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_setting_virus_reserv_layout;
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_tab_setting;
    }

    @OnClick(R.id.btnSave)
    public void onSaveClicked() {
        // This local shadows the field and is read fresh from preferences, so a switch change made
        // on this page is taken into account.
        boolean reserveScanEnabled = CommonPreferences.INSTANCE.getReserveScan();

        // clear day of week if switch not enabled
        if(!reserveScanEnabled) {
            // With scanning off, the selections are cleared so an empty day set is saved below.
            mWeekPicker.clearSelections();
        }

        // Hour and minute are packed into one int by ScanTime.getValue before storing.
        CommonPreferences.INSTANCE.setScanReservedTime(new ScanTime(mTimePickerLayout.getHour(), mTimePickerLayout.getMinute()).getValue());
        CommonPreferences.INSTANCE.setScanReservedDayOfWeek(mWeekPicker.getCheckedDays());

        // The stored value is read back and split again with the static ScanTime helpers, so the
        // scheduler gets exactly what was saved.
        int mergedTime = CommonPreferences.INSTANCE.getScanReservedTime();
        ScanScheduler.INSTANCE.reserveScan(ScanTime.getHour(mergedTime), ScanTime.getMinute(mergedTime));

        ToastUtils.showToast(getActivity(), R.string.anti_virus_toast_reservation_complete);

        popBackStackFragment();
    }

    @OnClick(R.id.right_switch)
    public void onSwitchClicked() {
        // Unlike sendScanReservationState, this sends no IsChecked value; the action item decides
        // the new state itself.
        ActionRegistry.AntiVirusScanReservationOnOff.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(getClass())));
    }
}
