/*
 * Dialog that edits one end of the battery sleep-mode time range, the start or the end, as chosen
 * by a parameter of the opening event. bindInfo splits the stored range from BatteryModePrefs into
 * four fields and loads the chosen end into the time picker. On confirm, the picker's time
 * replaces that end, the other end stays as stored, and TimeRangeFormatter packs both into one int
 * that is sent as a ResponseDialog event.
 */
package battery.settings;

import android.content.Context;
import android.widget.TimePicker;

import com.dorvira.alyac.R;

import app.dialog.CustomDialog;
import app.dialog.DialogInfo;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.format.TimeRangeFormatter;
import app.prefs.BatteryModePrefs;
import event.bus.EventBuses;
import event.bus.EventTarget;

public class SleepModeDialog extends CustomDialog {

    public TimePicker timePicker;

    /**
     * Hold the stored range as read in bindInfo. On confirm, only the end that is not being edited
     * is read back from here.
     */
    public int beginHour, beginMinute, endHour, endMinute;
    /**
     * Stays START_TIME when the opening event has no BatterySavingModeDialogType parameter.
     */
    public Tab tab = Tab.START_TIME;

    public enum Tab {
        START_TIME, END_TIME
    }

    public SleepModeDialog(Context context) {
        super(context);
    }

    @Override
    public final void onNeutralClicked() { }

    @Override
    public final void onClickNegativeButton() { }

    @Override
    public final void onClickPositiveButton() {
        // Despite its name, this holds the whole packed range, not only its start.
        int beginValue;
        if (tab == Tab.START_TIME) {
            beginValue = TimeRangeFormatter.makeValue(timePicker.getHour(), timePicker.getMinute(), endHour, endMinute);
        }
        else {
            // For example, a stored range of 23:00 to 07:00 with the end changed to 06:30 sends
            // makeValue(23, 0, 6, 30).
            beginValue = TimeRangeFormatter.makeValue(beginHour, beginMinute, timePicker.getHour(), timePicker.getMinute());
        }

        final ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.Requester, eventSender);
        paramMap.put(ParamKey.BatterySleepModeValue, beginValue);
        EventBuses.postTo(EventType.ResponseDialog, paramMap, EventTarget.toItemActions);
    }

    @Override
    public final void bindInfo(DialogInfo dialogInfo) {
        timePicker = bodyView.findViewById(R.id.time_picker_layout);
        setContentPadding(dialogInfo.isContentScrollAble());

        if (event.params.containsKey(ParamKey.BatterySavingModeDialogType)) {
            // The cast expects a Tab, and a value of any other type throws ClassCastException.
            tab = (Tab) event.params.get(ParamKey.BatterySavingModeDialogType);
        }
        setTitle(tab == Tab.START_TIME ? R.string.battery_sleep_mode_dialog_tab_begin_time : R.string.battery_sleep_mode_dialog_tab_end_time);

        // Each getter takes one part out of the same packed preference value.
        beginHour = TimeRangeFormatter.getBeginHour(BatteryModePrefs.INSTANCE.getSleepModeValue());
        beginMinute = TimeRangeFormatter.getBeginMinute(BatteryModePrefs.INSTANCE.getSleepModeValue());
        endHour = TimeRangeFormatter.getEndHour(BatteryModePrefs.INSTANCE.getSleepModeValue());
        endMinute = TimeRangeFormatter.getEndMinute(BatteryModePrefs.INSTANCE.getSleepModeValue());

        int hour = tab == Tab.START_TIME ? beginHour : endHour;
        int minute = tab == Tab.START_TIME ? beginMinute : endMinute;

        // setHour and setMinute, like getHour and getMinute on confirm, need API level 23 or
        // newer.
        timePicker.setHour(hour);
        timePicker.setMinute(minute);
    }
}
