/*
 * Runs the page where a scheduled virus scan is set up, with an on/off switch, a time picker and a
 * weekday picker. The shared on/off item from ActionRegistry drives the switch through
 * stateCallback, which is registered in onCreateView and cleared in onDestroyView. Switch taps and
 * weekday changes go back to that item as OnBtnClicked events. Saving writes the time and days to
 * CommonPreferences, schedules the scan with AntiVirusManager and closes the page, while back and
 * close only resend the on/off state.
 */
package app.settings2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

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
import java.util.Objects;
import java.util.Set;

import antivirus.scan2.AntiVirusManager;
import app.actions.HasUiState;
import app.actions.StatefulItem;
import app.actions.UiState;
import app.actions.UiStateListener;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.model.TimeValue;
import app.navigation.BasePageFragment;
import app.prefs.CommonPreferences;
import app.settings.ActionRegistry;
import app.toast.ToastUtils;
import app.util4.LocaleUtils;

public class ScanReservationFragment extends BasePageFragment implements HasUiState, StatefulItem {
    public CustomHeaderBarLayout layoutCustomHeaderBar;
    public TimePicker mTimePickerLayout;
    public SwitchCompatEx switchView;
    public TextView selectedDayText;
    public WeekPickerLayout weekPicker;

    public PrimaryProcessButton saveButton;

    public final ReserveScanStateListener stateCallback;

    /**
     * Snapshot of the reserve-scan preference taken in onCreateView and not updated afterwards, so
     * saveReservation resends the state the page opened with.
     */
    public boolean reserveEnabled;

    /**
     * Does nothing; together with getUiState below returning an empty set, the fragment reports no
     * UI state of its own.
     */
    @Override
    public void setStateChangedCallback(UiStateListener callback) {
    }

    @Override
    public EnumSet<UiState> getUiState() {
        return EnumSet.noneOf(UiState.class);
    }

    @Override
    public final boolean handleBackPressed(AppCompatActivity activityRef) {
        saveReservation();
        return false;
    }

    public final void saveReservation() {
        ParamMap paramMap = new ParamMap(this.getClass());
        // Unlike onSwitchClicked, this event carries an explicit IsChecked value.
        paramMap.put(ParamKey.IsChecked, reserveEnabled);
        Event event = new Event(EventType.OnBtnClicked, paramMap);
        ActionRegistry.AntiVirusScanReservationOnOff.getItem().startAction(event);
    }


    public void onSaveClicked() {
        // When reserve scan is off, the days are cleared first so the stored weekday set is empty.
        if (!CommonPreferences.INSTANCE.getReserveScan()) {
            this.weekPicker.clearSelections();
        }

        Integer minute = mTimePickerLayout.getMinute();
        Integer hour = mTimePickerLayout.getHour();
        TimeValue time = new TimeValue(hour, minute);
        CommonPreferences.INSTANCE.setScanReservedTime(time.getValue());
        CommonPreferences.INSTANCE.setScanReservedDayOfWeek(weekPicker.getCheckedDays());

        // Reads the stored value back and decodes hour and minute, so the scheduled scan uses
        // exactly what was saved.
        var tmp = CommonPreferences.INSTANCE.getScanReservedTime();
        AntiVirusManager.INSTANCE.reserveScan(TimeValue.getHour(tmp), TimeValue.getMinute(tmp));
        ToastUtils.showToast(getActivity(), R.string.anti_virus_toast_reservation_complete);
        this.popBackStackFragment();
    }

    public void onSwitchClicked() {
        ParamMap paramMap = new ParamMap(this.getClass());
        // No IsChecked parameter is sent; the switch is updated afterwards through stateCallback
        // when the item's state changes.
        Event event = new Event(EventType.OnBtnClicked, paramMap);
        ActionRegistry.AntiVirusScanReservationOnOff.getItem().startAction(event);
    }

    public final void updateDaysText(Set<Integer> days) {
        // Zero days shows the none text and all 7 show the every-day text; otherwise short weekday
        // names are joined with '/'. Keys are Calendar day numbers: with US symbols, {2, 4}
        // becomes "Mon/Wed", in the set's iteration order.
        if (days.size() > 0) {
            if (days.size() == 7) {
                selectedDayText.setText(getString(R.string.text_antivirus_reservation_every_day));
            } else {
                DateFormatSymbols symbols = LocaleUtils.isKorea() ? new DateFormatSymbols(Locale.KOREA) : new DateFormatSymbols(Locale.US);
                StringBuffer days_list = new StringBuffer();
                int i = 0;
                for (int day : days) {
                    days_list.append(symbols.getShortWeekdays()[day]);
                    i++;
                    // A separator goes after every name but the last.
                    if (i < days.size()) {
                        days_list.append("/");
                    }
                }
                selectedDayText.setText(getString(R.string.text_antivirus_reservation_every_week, days_list.toString()));
            }
        } else {
            selectedDayText.setText(getString(R.string.text_antivirus_reservation_none));
        }
    }

    @Override
    public String getCustomLabel(Event event, Annotation joinPoint) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation joinPoint) {
        return null;
    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_setting_virus_reserv_layout;
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_tab_setting;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The base class must return an inflated view; the findViewById calls below rely on it.
        Objects.requireNonNull(view);
        layoutCustomHeaderBar = view.findViewById(R.id.layout_custom_header_bar);
        mTimePickerLayout = view.findViewById(R.id.timePicker);
        switchView = view.findViewById(R.id.right_switch);
        selectedDayText = view.findViewById(R.id.selectedDayText);
        weekPicker = view.findViewById(R.id.linear_layout_weekdays);
        saveButton = view.findViewById(R.id.btnSave);

        switchView.setOnClickListener(new SwitchClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));

        var tmp = (StatefulItem) ActionRegistry.AntiVirusScanReservationOnOff.getItem();
        // The switch starts from the shared item's Selected state, not from the preference.
        switchView.setCheckedEx(tmp.getUiState().contains(UiState.Selected));

        // Must be undone in onDestroyView, since the item outlives this view and would otherwise
        // call into released views.
        tmp.setStateChangedCallback(stateCallback);

        var pref = CommonPreferences.INSTANCE;
        reserveEnabled = pref.getReserveScan();

        layoutCustomHeaderBar.setTitle(getString(R.string.page_title_antivirus_reserv_setting));
        layoutCustomHeaderBar.setOnClickClose(new BackNavigationAction(this));

        var regist = pref.getScanReservedDayOfWeekAsSet();
        // Defaults to 06:00 when no weekday is stored; the stored time is used only when at least
        // one day is stored.
        int hour = 6;
        int minute = 0;
        if (!regist.isEmpty()) {
            var time = pref.getScanReservedTime();
            var tmpTime = new TimeValue(time);
            hour = tmpTime.getHour();
            minute = tmpTime.getMinute();
        }

        mTimePickerLayout.setHour(hour);
        mTimePickerLayout.setMinute(minute);

        weekPicker.setCheckedDays(regist);
        updateDaysText(regist);

        // Attached after the initial days are set, so any change callbacks from setCheckedDays
        // here don't reach WeekdayCheckListener.
        weekPicker.setOnCheckChangedListener(new WeekdayCheckListener(this));

        saveButton.setEnabled(true);
        saveButton.setColorType(PrimaryProcessButton.ColorType.Green);
        saveButton.setTitle(getString(R.string.text_save));

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    /**
     * Clears the callback set in onCreateView before the views go away.
     */
    @Override
    public void onDestroyView() {
        ((StatefulItem) ActionRegistry.AntiVirusScanReservationOnOff.getItem()).setStateChangedCallback(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public ScanReservationFragment() {
        super();
        // Built once per fragment, so the same listener instance is registered on each
        // onCreateView.
        this.stateCallback = new ReserveScanStateListener(this);
    }
}
