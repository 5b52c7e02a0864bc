/*
 * Keeps the scan reservation on/off item in step with the weekday picker. Each day toggle
 * refreshes the day text, and the item is switched on or off only when the day set and the
 * reserve-scan preference disagree.
 */
package app.settings2;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.CheckableTextView;

import app.widget.CheckableTextCheckedChangeListener;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.prefs.CommonPreferences;
import app.settings.ActionRegistry;

public final class WeekdayCheckListener implements CheckableTextCheckedChangeListener {
    public final ScanReservationFragment fragment;

    public WeekdayCheckListener(ScanReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CheckableTextView view, boolean checked) {
        ScanReservationFragment fragment = this.fragment;
        fragment.updateDaysText(fragment.weekPicker.getCheckedDays());
        Event event;
        // Example: reserve scan is off and the user checks Monday, so one day is set and IsChecked
        // true is sent; unchecking the last day while it is on sends false. Any other combination
        // sends nothing.
        if (fragment.weekPicker.getCheckedDays().size() > 0 && !CommonPreferences.INSTANCE.getReserveScan()) {
            ParamMap params = new ParamMap(WeekdayCheckListener.class);
            params.put(ParamKey.IsChecked, true);
            event = new Event(EventType.OnBtnClicked, params);
            ActionRegistry.AntiVirusScanReservationOnOff.getItem().startAction(event);
        } else if (fragment.weekPicker.getCheckedDays().size() == 0 && CommonPreferences.INSTANCE.getReserveScan()) {
            ParamMap params = new ParamMap(WeekdayCheckListener.class);
            params.put(ParamKey.IsChecked, false);
            event = new Event(EventType.OnBtnClicked, params);
            ActionRegistry.AntiVirusScanReservationOnOff.getItem().startAction(event);
        }
    }
}
