/*
 * Lets the user turn scheduled scanning on or off and pick its weekdays and time. The constructor
 * snapshots the stored reserve-scan flag. The switch runs the reservation on/off action item,
 * whose state changes come back through ReserveScanStateListener, and weekday changes come through
 * ReserveScanWeekdayListener; both end in updateConfirmEnabled. Confirming posts the chosen time
 * and days as a dialog response, while close, negative and cancel put the snapshot flag back.
 */
package antivirus.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;
import com.dorvira.alyac.ui.custom_views.WeekPickerLayout;

import app.actions.StatefulItem;
import app.actions.UiState;
import app.dialog.CustomDialog;
import app.dialog.DialogInfo;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.model.TimeValue;
import app.prefs.CommonPreferences;
import app.settings.ActionRegistry;
import antivirus.scan2.AntiVirusManager;
import event.bus.EventBuses;
import event.bus.EventTarget;

public class ReserveScanDialog extends CustomDialog {
    public static final int defaultValue = 0;

    public LinearLayout emptyMessageLayout;
    public LinearLayout contentsLayout;
    public SwitchCompatEx switchView;
    public WeekPickerLayout weekPicker;
    public TimePicker timePicker;

    @NonNull public final ReserveScanStateListener stateListener = new ReserveScanStateListener(this);
    /**
     * Reserve-scan flag as stored when the dialog was built; restored by every exit except the
     * positive button.
     */
    public final boolean initialReserveScan;

    public ReserveScanDialog(@NonNull Context context) {
        super(context);
        initialReserveScan = CommonPreferences.INSTANCE.getReserveScan();
    }

    @Override
    public final void bindInfo(DialogInfo info) {
        View view = bodyView;
        emptyMessageLayout = view.findViewById(R.id.linear_layout_empty_message);
        contentsLayout = view.findViewById(R.id.contents_layout);
        LinearLayout switchLayout = view.findViewById(R.id.linear_layout_switch);
        switchView = view.findViewById(R.id.right_switch);
        weekPicker = view.findViewById(R.id.linear_layout_weekdays);
        timePicker = view.findViewById(R.id.timePicker);

        switchView.setOnClickListener(new ReserveScanSwitchClickListener(this));

        // The switch starts from the action item's Selected state, and stateListener keeps it
        // matched on later changes.
        final StatefulItem item = (StatefulItem) ActionRegistry.AntiVirusScanReservationOnOff.getItem();
        switchView.setCheckedEx(item.getUiState().contains(UiState.Selected));
        item.setStateChangedCallback(stateListener);

        final CommonPreferences preferences = CommonPreferences.INSTANCE;
        // The stored reserved time is decoded by TimeValue into hour and minute for the picker.
        final TimeValue value = new TimeValue(preferences.getScanReservedTime());

        timePicker.setHour(value.getHour());
        timePicker.setMinute(value.getMinute());
        weekPicker.setCheckedDays(preferences.getScanReservedDayOfWeekAsSet());
        weekPicker.setOnCheckChangedListener(new ReserveScanWeekdayListener(this));

        updateConfirmEnabled();
        updateContentVisibility();
        setContentPadding(false);
    }

    @Override
    public final void onCloseClicked() {
        AntiVirusManager.INSTANCE.setReserveScan(initialReserveScan);
    }

    @Override
    public final void onClickNegativeButton() {
        AntiVirusManager.INSTANCE.setReserveScan(initialReserveScan);
    }

    @Override
    public final void onClickPositiveButton() {
        int hour;
        int minute;
        // With reservation off the weekday selection is cleared, so an empty day set is sent
        // rather than stale days.
        if (!CommonPreferences.INSTANCE.getReserveScan()) {
            weekPicker.clearSelections();
        }
        hour = timePicker.getHour();
        minute = timePicker.getMinute();

        // Hour and minute are packed into a single value by TimeValue before posting.
        TimeValue value = new TimeValue(hour, minute);

        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.Requester, eventSender);
        params.put(ParamKey.HourAndMinute, value.getValue());
        params.put(ParamKey.Weekdays, weekPicker.getCheckedDays());
        EventBuses.postTo(EventType.ResponseDialog, params, EventTarget.toItemActions);
    }

    @Override
    public final void onNeutralClicked() {

    }

    public void onSwitchClicked() {
        final ParamMap params = new ParamMap(getClass());
        final Event event = new Event(EventType.OnBtnClicked, params);

        // startAction gets an OnBtnClicked event; updateContentVisibility then reads the stored
        // flag again to show either the settings or the empty message.
        ActionRegistry.AntiVirusScanReservationOnOff.getItem().startAction(event);
        updateContentVisibility();
    }

    public final void updateContentVisibility() {
        if (CommonPreferences.INSTANCE.getReserveScan()) {
            contentsLayout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the space of both layouts reserved when they swap.
            emptyMessageLayout.setVisibility(View.INVISIBLE);
        } else {
            contentsLayout.setVisibility(View.INVISIBLE);
            emptyMessageLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void updateConfirmEnabled() {
        int checkedDayCount = weekPicker.getCheckedDays().size();
        boolean isSwitchOn = switchView.isChecked();
        // Confirming is allowed when at least one day is checked or the switch is off; for
        // example, switch on with zero days gives false || false, so the button is disabled.
        positiveButton.setEnabled(checkedDayCount > 0 || !isSwitchOn);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        AntiVirusManager.INSTANCE.setReserveScan(initialReserveScan);
    }
}
