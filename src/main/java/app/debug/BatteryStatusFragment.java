/*
 * Debug page that copies BatteryMonitor's singleton state into two number fields and a switch, and
 * writes user edits back. onCreateView binds the views and attaches DebugSwitchClickListener and
 * ApplyClickListener, which call back into onCheckedDebugSwitch and onClickApply. Both of those
 * change BatteryMonitor first and then call updateBatteryInfo, so the screen ends showing what the
 * monitor reports rather than what was typed.
 */
package app.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;

import java.lang.annotation.Annotation;
import java.util.Objects;

import app.navigation.BasePageFragment;
import app.trigger.BatteryMonitor;

public class BatteryStatusFragment extends BasePageFragment {
    public EditText batteryPercentInput;
    public EditText batteryTempInput;
    public SwitchCompatEx debugModeSwitch;

    /**
     * The fields are set from the monitor each time. The (int) casts drop the fraction, so a
     * temperature of 36.7 shows as 36 and is stored as 36.0 on the next apply unless it is edited.
     */
    public final void updateBatteryInfo() {
        this.debugModeSwitch.setCheckedEx(BatteryMonitor.getInstance().isDebugMode());
        this.batteryTempInput.setText(String.valueOf((int) BatteryMonitor.getInstance().getCurrentBatteryTemperature(true)));
        this.batteryPercentInput.setText(String.valueOf((int) BatteryMonitor.getInstance().getCurrentBatteryPercentage()));
    }

    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    public int getLayoutResId() {
        return R.layout.test_fragment_battery_status_layout;
    }

    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    public int getTitleStringId() {
        return R.string.title_test_show_battery_status;
    }

    /**
     * This toggles the monitor's flag instead of reading the switch, so the monitor holds the
     * state. The refresh then sets the switch to match it.
     */
    public void onCheckedDebugSwitch() {
        BatteryMonitor.getInstance().setDebugMode(!BatteryMonitor.getInstance().isDebugMode());
        updateBatteryInfo();
    }

    public void onClickApply() {
        try {
            // The temperature is stored before the percentage is parsed. With temperature 40 and
            // percentage "abc", the 40 is kept and the percentage stays unchanged. An unparsable
            // temperature skips both values. Any exception is swallowed.
            BatteryMonitor.getInstance().setDebugTemperature(Float.valueOf(Float.parseFloat(this.batteryTempInput.getText().toString())));
            BatteryMonitor.getInstance().setDebugBatteryPercentage(Float.valueOf(Float.parseFloat(this.batteryPercentInput.getText().toString())));
        } catch (Exception unused) {
        }
        // Re-reading the monitor replaces rejected input with the current values.
        updateBatteryInfo();
    }

    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // This throws if the base class inflated no view, because every lookup below needs it.
        Objects.requireNonNull(onCreateView);
        this.batteryTempInput = (EditText) onCreateView.findViewById(R.id.edit_battery_debug_temperature);
        this.batteryPercentInput = (EditText) onCreateView.findViewById(R.id.edit_battery_debug_percentage);
        SwitchCompatEx switchCompatEx = (SwitchCompatEx) onCreateView.findViewById(R.id.switch_battery_debug_mode);
        this.debugModeSwitch = switchCompatEx;
        // The three fields must be assigned before updateBatteryInfo runs, because it writes to
        // all of them.
        switchCompatEx.setOnClickListener(new DebugSwitchClickListener(this));
        onCreateView.findViewById(R.id.button_battery_debug_apply).setOnClickListener(new ApplyClickListener(this));
        updateBatteryInfo();
        return onCreateView;
    }

    public void onEvent(Event event) {
    }
}
