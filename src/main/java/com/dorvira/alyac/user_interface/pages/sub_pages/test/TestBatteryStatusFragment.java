/*
 * Offers a debug page that switches BatteryMonitor's debug mode and sets the debug temperature and
 * percentage it holds. Views are filled from BatteryMonitor after binding and after each change.
 * The screen therefore shows the monitor's current state rather than what was typed or tapped.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import app.navigation.BasePageFragment;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;

import java.lang.annotation.Annotation;

import app.trigger.BatteryMonitor;

public class TestBatteryStatusFragment extends BasePageFragment {

    @BindView(R.id.switch_battery_debug_mode)
    SwitchCompatEx mDebugSwitch;

    @BindView(R.id.edit_battery_debug_temperature)
    EditText mTemperatureEdit;

    @BindView(R.id.edit_battery_debug_percentage)
    EditText mPercentageEdit;

    @Override
    public int getLayoutResId() {
        return R.layout.test_fragment_battery_status_layout;
    }

    @Override
    public int getTitleStringId() {
        return R.string.title_test_show_battery_status;
    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must precede updateBatteryViews, whose fields stay null until binding.
        ButterKnife.bind(this, view);

        updateBatteryViews();

        return view;
    }

    @OnClick(R.id.switch_battery_debug_mode)
    public void onCheckedDebugSwitch() {
        // Toggles from the monitor's own flag, not the switch's checked state, so the two cannot
        // drift apart. updateBatteryViews then sets the switch to match.
        BatteryMonitor.getInstance().setDebugMode(!BatteryMonitor.getInstance().isDebugMode());

        updateBatteryViews();
    }

    @OnClick(R.id.button_battery_debug_apply)
    public void onClickApply() {
        try {
            // If the temperature text fails to parse, the percentage is never tried; if only the
            // percentage fails, the new temperature is kept. Either exception is swallowed.
            BatteryMonitor.getInstance().setDebugTemperature(Float.valueOf(mTemperatureEdit.getText().toString()));
            BatteryMonitor.getInstance().setDebugBatteryPercentage(Float.valueOf(mPercentageEdit.getText().toString()));
        } catch (Exception e) {
        }

        updateBatteryViews();
    }

    public final void updateBatteryViews() {
        mDebugSwitch.setCheckedEx(BatteryMonitor.getInstance().isDebugMode());

        // The int cast truncates toward zero, so a reading of 36.7 displays as 36.
        mTemperatureEdit.setText(String.valueOf((int) BatteryMonitor.getInstance().getCurrentBatteryTemperature(true)));

        mPercentageEdit.setText(String.valueOf((int) BatteryMonitor.getInstance().getCurrentBatteryPercentage()));
    }
}
